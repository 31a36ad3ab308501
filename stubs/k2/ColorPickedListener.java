// The colour picker replacement's OK listener: told the colour picked.
package k2;

import android.content.DialogInterface;

public interface ColorPickedListener {
    void onColorPicked(DialogInterface dialog, int color);
}
