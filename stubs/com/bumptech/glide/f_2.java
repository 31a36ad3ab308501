// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.bumptech.glide;

public class f_2 {
    public java.util.Map a;
}
