// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.internal.ads;

public class F7_2 {
    public static Object E9;
    public static Object F9;
    public static Object ka;
}
