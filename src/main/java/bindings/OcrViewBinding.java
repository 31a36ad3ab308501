package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.chrisbanes.photoview.PhotoView;

/** The views of the OCR screen, looked up by ActivityOCR. */
public final class OcrViewBinding {

    public final LinearLayout root;
    public final TextView actionText;
    /** The card shown while the text is being read. */
    public final CardView cardView;
    /** The page image. */
    public final PhotoView photoView;
    public final ImageView backButton;
    public final LinearLayout firstActionLayout;
    public final LinearLayout secondActionLayout;
    public final LinearLayout thirdActionLayout;
    /** Switches between the page image and the read text. */
    public final RadioGroup radioGroup;
    public final EditText resultText;

    public OcrViewBinding(LinearLayout root, TextView actionText, CardView cardView, PhotoView photoView,
                          ImageView backButton, LinearLayout firstActionLayout, LinearLayout secondActionLayout,
                          LinearLayout thirdActionLayout, RadioGroup radioGroup, EditText resultText) {
        this.root = root;
        this.actionText = actionText;
        this.cardView = cardView;
        this.photoView = photoView;
        this.backButton = backButton;
        this.firstActionLayout = firstActionLayout;
        this.secondActionLayout = secondActionLayout;
        this.thirdActionLayout = thirdActionLayout;
        this.radioGroup = radioGroup;
        this.resultText = resultText;
    }
}
