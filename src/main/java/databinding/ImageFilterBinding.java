/*
 * Holds the filter screen's fifty views as final fields that the constructor sets from its
 * arguments in order, with no id table and no behaviour of its own. Code that owns the binding
 * toggles the submenu layouts and fills the four lists. The binding only keeps the references, so
 * a field always names the same view for the binding's life.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.sticker.StickerView;

/**
 * Binding of the image filter screen, in layout order: its buttons and tool icons and labels (tools
 * 1 filter, 2 adjust, 3 flip, 4 signature, 5 watermark), the contrast and brightness bars with their
 * values, the page picture, the default toolbar, the four submenus (A adjust, B signatures,
 * C watermarks, D the panel holding them), the preview area, the filter, page, signature and
 * watermark lists, the sticker layer and the page counter.
 */
public final class ImageFilterBinding {
    public final LinearLayout rootLayout;
    /**
     * A TextView rather than an ImageView like most of the buttons here, so it can carry a text
     * label.
     */
    public final TextView btnBack;
    public final LinearLayout btnRotate;
    /**
     * The two bars' values are shown in textView1 and textView2, not in fields named after either
     * bar.
     */
    public final AppCompatSeekBar seekContrast;
    public final AppCompatSeekBar seekBrightness;
    public final LinearLayout btnCrop;
    public final ImageView btnUndo;
    public final ImageView btnRedo;
    /**
     * The only AppCompatImageView in the binding; it shows the page picture being edited.
     */
    public final AppCompatImageView imgMain;
    /**
     * Tool icons and labels are numbered by tool, 1 filter to 5 watermark, but their fields are
     * not declared in that order: iconTool2 comes before iconTool1.
     */
    public final ImageView iconTool2;
    public final ImageView btnAdjust;
    public final ImageView btnFilter;
    public final ImageView btnClose;
    public final ImageView iconTool1;
    public final ImageView iconTool3;
    public final ImageView iconTool4;
    public final ImageView btnSign;
    public final ImageView btnWatermark;
    public final ImageView iconTool5;
    public final ImageView btnSave;
    public final ImageView btnShare;
    public final LinearLayout btnSkip;
    public final LinearLayout btnDraw;
    public final LinearLayout btnBrightness;
    public final LinearLayout btnDelete;
    public final LinearLayout layoutDefault;
    public final LinearLayout btnPhoto;
    public final LinearLayout btnContrast;
    public final LinearLayout btnFlip;
    public final LinearLayout btnText;
    public final LinearLayout btnSticker;
    /**
     * Submenus are declared in the order B, C, D, A. D is a ConstraintLayout while A, B and C are
     * LinearLayouts, so code typed on LinearLayout cannot take layoutSubmenuD.
     */
    public final LinearLayout layoutSubmenuB;
    public final LinearLayout btnGallery;
    public final LinearLayout layoutSubmenuC;
    public final ConstraintLayout layoutSubmenuD;
    /**
     * The only RelativeLayout in this binding; it holds the preview area.
     */
    public final RelativeLayout containerPreview;
    public final LinearLayout layoutSubmenuA;
    /**
     * Four RecyclerViews for filters, pages, signatures and watermarks; this class sets no
     * adapter, so each stays empty until the screen gives it one.
     */
    public final RecyclerView recyclerFilterList;
    public final RecyclerView recyclerPreview;
    public final RecyclerView recyclerSignatures;
    public final RecyclerView recyclerWatermarks;
    /**
     * The sticker layer drawn over the page; its type comes from the app's sticker package.
     */
    public final StickerView stickerView;
    public final TextView labelTool2;
    public final TextView textView1;
    public final TextView textView2;
    /**
     * The page position text; the only text here tied to neither a tool nor a bar.
     */
    public final TextView textPageCounter;
    public final TextView labelTool1;
    public final TextView labelTool3;
    public final TextView labelTool4;
    public final TextView labelTool5;

    /**
     * Fifty parameters in field order. Many share a type (ImageView, LinearLayout, TextView), so a
     * swapped pair compiles and binds the wrong view without any error.
     */
    public ImageFilterBinding(LinearLayout rootLayout, TextView btnBack, LinearLayout btnRotate,
            AppCompatSeekBar seekContrast, AppCompatSeekBar seekBrightness, LinearLayout btnCrop,
            ImageView btnUndo, ImageView btnRedo, AppCompatImageView imgMain, ImageView iconTool2,
            ImageView btnAdjust, ImageView btnFilter, ImageView btnClose, ImageView iconTool1,
            ImageView iconTool3, ImageView iconTool4, ImageView btnSign, ImageView btnWatermark,
            ImageView iconTool5, ImageView btnSave, ImageView btnShare, LinearLayout btnSkip,
            LinearLayout btnDraw, LinearLayout btnBrightness, LinearLayout btnDelete,
            LinearLayout layoutDefault, LinearLayout btnPhoto, LinearLayout btnContrast,
            LinearLayout btnFlip, LinearLayout btnText, LinearLayout btnSticker,
            LinearLayout layoutSubmenuB, LinearLayout btnGallery, LinearLayout layoutSubmenuC,
            ConstraintLayout layoutSubmenuD, RelativeLayout containerPreview,
            LinearLayout layoutSubmenuA, RecyclerView recyclerFilterList,
            RecyclerView recyclerPreview, RecyclerView recyclerSignatures,
            RecyclerView recyclerWatermarks, StickerView stickerView, TextView labelTool2,
            TextView textView1, TextView textView2, TextView textPageCounter, TextView labelTool1,
            TextView labelTool3, TextView labelTool4, TextView labelTool5) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnRotate = btnRotate;
        this.seekContrast = seekContrast;
        this.seekBrightness = seekBrightness;
        this.btnCrop = btnCrop;
        this.btnUndo = btnUndo;
        this.btnRedo = btnRedo;
        this.imgMain = imgMain;
        this.iconTool2 = iconTool2;
        this.btnAdjust = btnAdjust;
        this.btnFilter = btnFilter;
        this.btnClose = btnClose;
        this.iconTool1 = iconTool1;
        this.iconTool3 = iconTool3;
        this.iconTool4 = iconTool4;
        this.btnSign = btnSign;
        this.btnWatermark = btnWatermark;
        this.iconTool5 = iconTool5;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.btnSkip = btnSkip;
        this.btnDraw = btnDraw;
        this.btnBrightness = btnBrightness;
        this.btnDelete = btnDelete;
        this.layoutDefault = layoutDefault;
        this.btnPhoto = btnPhoto;
        this.btnContrast = btnContrast;
        this.btnFlip = btnFlip;
        this.btnText = btnText;
        this.btnSticker = btnSticker;
        this.layoutSubmenuB = layoutSubmenuB;
        this.btnGallery = btnGallery;
        this.layoutSubmenuC = layoutSubmenuC;
        this.layoutSubmenuD = layoutSubmenuD;
        this.containerPreview = containerPreview;
        this.layoutSubmenuA = layoutSubmenuA;
        this.recyclerFilterList = recyclerFilterList;
        this.recyclerPreview = recyclerPreview;
        this.recyclerSignatures = recyclerSignatures;
        this.recyclerWatermarks = recyclerWatermarks;
        this.stickerView = stickerView;
        this.labelTool2 = labelTool2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textPageCounter = textPageCounter;
        this.labelTool1 = labelTool1;
        this.labelTool3 = labelTool3;
        this.labelTool4 = labelTool4;
        this.labelTool5 = labelTool5;
    }
}
