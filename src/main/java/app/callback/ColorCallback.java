package app.callback;

/** Told the text of the swatch picked in a colour list (a colour's "#aarrggbb" form). */
public interface ColorCallback {
    void onTextPicked(String text);
}
