// Working replacement for the rich-text editor library's image blocks: the block's layout, and
// its caption in the colour its settings give. Images are only added from a bitmap the app
// hands in; loading one by path or rebuilding one from saved HTML is only declared.
package extensions;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jsoup.nodes.Element;

import com.github.irshulx.Editor;
import com.github.irshulx.models.EditorControl;

public class ImageExtensions {
    public Editor editor;
    public Object holder;
    public int layoutId;

    public void loadImage(String path, ImageView view) {
        throw new UnsupportedOperationException();
    }

    public void configureView(View view) {
        TextView caption = (TextView) view.findViewById(2131362057);
        caption.setTextColor(Color.parseColor(((EditorControl) caption.getTag()).textSettings.textColor));
        ((ImageView) view.findViewById(2131362179)).setAdjustViewBounds(true);
    }

    public void addMedia(Element element) {
        throw new UnsupportedOperationException();
    }
}
