// Declares library internals that merged app classes name in branches no job reaches:
// a processed class of Material's date picker. No behaviour.
package com.google.android.material.datepicker;

public class n_2 {
    public void a0() {
        throw new UnsupportedOperationException();
    }
}
