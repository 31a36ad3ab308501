// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package api;

import binder.BinderProxy;

public class ServiceProxy extends BinderProxy {
}
