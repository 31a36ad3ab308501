// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package parts;

import android.graphics.Bitmap;

public class Node2 {
    public boolean thumbnail;
    public Bitmap bitmap;
}
