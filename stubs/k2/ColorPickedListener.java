// The colour picker replacement's OK listener: told the colour picked and the dialog's colours.
package k2;

import android.content.DialogInterface;

public interface ColorPickedListener {
    void onColorPicked(DialogInterface dialog, int color, Integer[] colors);
}
