// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.google.android.gms.internal.measurement;

public class j0_2 {
}
