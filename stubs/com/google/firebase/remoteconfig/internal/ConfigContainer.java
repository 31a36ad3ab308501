// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
