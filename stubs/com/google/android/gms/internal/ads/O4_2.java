// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public class O4_2 extends Exception {
}
