// Declares library internals that merged app classes name in branches no job reaches:
// the Facebook login SDK's device-code dialog. No behaviour.
package com.facebook.login;

public class DeviceAuthDialog {
    public void c0() {
        throw new UnsupportedOperationException();
    }
}
