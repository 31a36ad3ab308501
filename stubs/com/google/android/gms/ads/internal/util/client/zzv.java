// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.android.gms.ads.internal.util.client;

public class zzv {
}
