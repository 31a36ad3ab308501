// Working replacement for the colour picker library's paint builder (merged under this name).
package z3;

import android.graphics.Paint;

public final class y_2 {
    /** A holder of a new smooth-edged paint. */
    public static app.listeners.O_2 b() {
        app.listeners.O_2 holder = new app.listeners.O_2();
        holder.b = new Paint(Paint.ANTI_ALIAS_FLAG);
        return holder;
    }
}
