// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.bumptech.glide.load.data;

public class e_2 {
}
