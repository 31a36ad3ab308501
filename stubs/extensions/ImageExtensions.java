// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package extensions;

import android.view.View;
import android.widget.ImageView;

import org.jsoup.nodes.Element;

import com.github.irshulx.Editor;

public class ImageExtensions {
    public Editor editor;
    public Object holder;
    public int layoutId;

    public void loadImage(String path, ImageView view) {
        throw new UnsupportedOperationException();
    }

    public void configureView(View view) {
        throw new UnsupportedOperationException();
    }

    public void addMedia(Element element) {
        throw new UnsupportedOperationException();
    }
}
