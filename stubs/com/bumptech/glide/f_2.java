// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.bumptech.glide;

public class f_2 {
    public java.util.Map a;
}
