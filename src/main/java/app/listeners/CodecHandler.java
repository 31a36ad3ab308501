/*
 * Bundles many unrelated callbacks behind one shared `target` object and an integer `kind`. Each
 * interface method casts `target` to the type its caller supplies, so only the methods that match
 * the constructed target can run. The largest group is an ASN.1 byte encoder: `writeTag`,
 * `writeLength`, `encodeOctets` and `encodeConstructed` all emit through `writeByte`/`writeBytes`
 * into a `ByteArrayOutputStream`. `writeTo` hands the encoder to each value so that value writes
 * itself. Other groups build plain text from a jsoup tree into a `StringBuilder`, report child
 * bounds from a RecyclerView layout manager, feed a digest through a shared 4-byte buffer, pick a
 * loader by `kind`, and answer UI events for several activities.
 */
package app.listeners;

import androidx.loader.app.LoaderManager;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatCheckBox;
import appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import actions.DialogActionListener;
import app.actionbar.ToolbarActionHandler;
import app.actions.ActivityListener;
import app.asn1.DerEncoder;
import app.asn1.Encodable;
import app.asn1.EncodableObject;
import app.asn1.PrimitiveValue;
import app.cache.CacheCallback;
import app.consent.ConsentStatus;
import app.docviewer.ListenerSet;
import app.documentlist.DocumentListCallback;
import app.documentlist.PositionCallback;
import app.drawable.InsetTarget;
import app.editor.options.ConvertOptionToggleListener;
import app.editor.options.PasswordDialogCallback;
import app.editor.options.PasswordDialogFragment;
import app.encoder.StreamEncoder;
import app.engine.JobListener;
import app.engine.LoadJob;
import app.executor.TaskExecutor;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;
import app.items.ItemListener;
import app.loader.FactoryLoader;
import app.loader.FetcherProvider;
import app.loader.FetcherSource;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ResourceLoader;
import app.menu.ActionMenu;
import app.menu.MenuCallback;
import app.provider.TargetProvider;
import app.recent.HomeFragment;
import app.recent.PdfEditCallback;
import app.recycler.BoundsCallback;
import widgets.ServerConfig;
import app.tasks.Supplier;
import app.tasks.TaskListener;
import holders.InputHolder;
import app.widget.MenuItemClickListener;

import com.bumptech.glide.load.data.DataFetcher;
import com.theartofdev.edmodo.cropper.CropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySearch;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * Calling a method whose cast does not match the runtime type of `target` throws
 * `ClassCastException`, so each instance is only wired to the interfaces its target suits.
 */
public class CodecHandler implements BillingClientStateListener, OnErrorListener, OnPageChangeListener, OnFailureListener, ActivityListener, CacheCallback, DocumentListCallback, ActivityResultCallback, InsetsListener, ItemListener, MenuCallback, NodeVisitor, LoaderFactory, FetcherSource, FetcherProvider, PasswordDialogCallback, StreamEncoder, TargetProvider, Supplier, PositionCallback, BoundsCallback {
    /**
     * Fixed at construction; every callback reads its working object from here.
     */
    public final Object target;

    /**
     * Among the shown methods only `buildLoader` branches on it: 13 means an asset loader, 14 a
     * resources loader, anything else the factory loader. The constructors set 12, 17 and 18, and
     * `createEncoder` sets 8.
     */
    public final int kind;

    // The consent request's debug settings, read by MultiTaskRunnable's consent update.
    public Object debugSettings;

    public CodecHandler(Context context) {
        kind = 12;
        androidx.emoji2.text.l_2 emojiConfig = new androidx.emoji2.text.l_2(context, false);
        target = emojiConfig;
    }

    /**
     * The holder's status is cast at once, so a status of any other type fails here rather than
     * later.
     */
    public CodecHandler(ConsentHolder consentHolder) {
        kind = 18;
        ConsentStatus consentStatus = (ConsentStatus) consentHolder.status;
        target = consentStatus;
    }

    public CodecHandler(int kind, Object object) {
        this.kind = kind;
        target = object;
    }

    /**
     * Four bytes is exactly one big-endian int, the only thing `updateDigest` writes into this
     * buffer.
     */
    public CodecHandler() {
        kind = 17;
        ByteBuffer allocated = ByteBuffer.allocate(4);
        target = allocated;
    }

    /**
     * The target must be the text-to-PDF activity; -1 is the value of `Activity.RESULT_OK`.
     */
    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        // Nothing happens unless the result code equals -1 and an intent came back. Any other
        // outcome leaves the activity untouched.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                ActivityTextToPDF activity = (ActivityTextToPDF) target;
                ActivityResultLauncher pickImageLauncher = activity.pickImageLauncher;
                // Reads the same returned intent again; its data URI is the picked image.
                Uri imageUri = result.getData().getData();

                // The cropper is started with its default options, with the picked image URI as
                // its source.
                pickImageLauncher.launch(CropImage.activity(imageUri).getIntent(activity));
            }
        }
    }


    /**
     * Returns false when the view's `a0` listener is null. Otherwise it returns true if
     * `toolbar.g0.handlesSelection()` is true, or if the window callback reached through `i0`
     * accepts the item under feature id 0.
     */
    @Override
    public boolean onItemSelected(ActionMenu menuBuilder, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) target;
        MenuItemClickListener fromListener = actionMenuView.a0;
        boolean flag = false;
        if (fromListener != null) {
            Toolbar toolbar = (Toolbar) ((ComponentHolder) fromListener).component;
            boolean isOverflowMenuShowing = toolbar.g0.handlesSelection();

            // Short-circuit order: the window callback is asked only when the first check is false
            // and `i0` is non-null.
            if (isOverflowMenuShowing || (toolbar.i0 != null && ((ToolbarActionHandler) ((ListenerSet) toolbar.i0).wrapped).callbackHolder.windowCallback.onMenuItemSelected(0, menuItem))) {
                flag = true;
            }
        }
        return flag;

    }

    /**
     * Runs after a node's children. Closing a block element that is followed by text adds a
     * separator: for `<p>a</p>b`, head appends "a", this appends ' ', and head appends "b", giving
     * "a b".
     */
    @Override
    public void tail(Node node, int i) {
        if (node instanceof Element && ((Element) node).isBlock() && (node.nextSibling() instanceof TextNode) && !lastCharIsSpace((StringBuilder) target))
            ((StringBuilder) target).append(' ');
    }

    /**
     * The target must be a `StringBuilder`; `head` and `tail` together form a depth-first text
     * extractor.
     */
    @Override
    public void head(Node node, int depth) {
        StringBuilder target = ((StringBuilder) this.target);
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            String whole = textNode.getWholeText();
            // Text is kept verbatim inside elements whose tag preserves whitespace and inside CDATA.
            // Elsewhere, runs of whitespace collapse to single spaces, and leading whitespace is
            // dropped when the text so far already ends in a space.
            if ((textNode.parent() instanceof Element && ((Element) textNode.parent()).tag().preserveWhitespace()) || textNode instanceof CDataNode)
                target.append(whole);
            else
                StringUtil.appendNormalisedWhitespace(target, whole, lastCharIsSpace(target));
        } else if (node instanceof Element) {
            Element element = (Element) node;
            // An opening block or `br` element separates text with one space unless nothing has
            // been written yet or a space already ends it. For example, "x<br>y" yields "x y", not
            // "xy".
            if (target.length() > 0 && (element.isBlock() || element.tagName().equals("br")) && !lastCharIsSpace(target))
                target.append(' ');
        }
    }

    /**
     * Passes the menu to the view's `S` callback when it is set; otherwise it does nothing.
     */
    @Override
    public void forwardMenu(ActionMenu menuBuilder) {
        ActionMenuView actionMenuView = (ActionMenuView) target;
        MenuCallback callback = actionMenuView.S;
        if (callback != null) {
            callback.forwardMenu(menuBuilder);
        }
    }

    /**
     * The index counts only children currently attached to the layout manager.
     */
    @Override
    public View getViewAt(int i) {
        return ((RecyclerView.LayoutManager) target).getChildAt(i);
    }

    @Override
    public int getStartPadding() {
        return ((RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * Width minus right padding; for example, width 1080 with padding 24 gives 1056.
     */
    @Override
    public int getEndLimit() {
        RecyclerView.LayoutManager recyclerView = (RecyclerView.LayoutManager) target;
        return recyclerView.getWidth() - recyclerView.getPaddingRight();
    }

    /**
     * The decorated left edge minus the left margin; for example, decorated left 40 with margin 8
     * gives 32, so margins count as part of the child.
     */
    @Override
    public int getLeftOffset(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        ((RecyclerView.LayoutManager) target).getClass();
        return ((RecyclerView.LayoutManager) target).getDecoratedLeft(view) - lp.leftMargin;
    }

    /**
     * The mirror of `getLeftOffset`: the decorated right edge plus the right margin.
     */
    @Override
    public int getEndOffset(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        ((RecyclerView.LayoutManager) target).getClass();
        return ((RecyclerView.LayoutManager) target).getDecoratedRight(view) + lp.rightMargin;
    }

    /**
     * Only errors whose message contains the password text open the sheet; every other error,
     * including one with a null message, is ignored here.
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.getMessage();
        String message = throwable.getMessage();
        if (message != null && message.contains("Password required or incorrect password")) {
            ActivityPdfPreview activity = (ActivityPdfPreview) target;
            BottomSheetDialog dialog = new BottomSheetDialog(activity, 2132017592);

            LayoutInflater layoutInflater = activity.getLayoutInflater();
            InputHolder binding = InputHolder.inflate(layoutInflater, null);
            dialog.setContentView((LinearLayout) binding.root);
            // Not cancelable, so back or outside taps cannot close it; only the sheet's buttons
            // can.
            dialog.setCancelable(false);

            String passwordTitle = activity.getResources().getString(2131951868);
            ((TextView) binding.titleText).setText(passwordTitle);
            String passwordMesg = activity.getResources().getString(2131951869);
            ((TextView) binding.messageText).setText(passwordMesg);

            ((ImageView) binding.visibilityToggle).setOnClickListener(new MultiActionListener(3, this, binding));

            ((TextView) binding.confirmButton).setOnClickListener(new DialogActionListener(0, this, binding, dialog));

            ((TextView) binding.cancelButton).setOnClickListener(new MultiActionListener(4, this, dialog));

            // Skipped while the activity is finishing, so the sheet is not attached to a window
            // that is going away.
            if (!activity.isFinishing()) dialog.show();
        }
    }

    /**
     * The exception is never inspected: any failure shows the same short toast and hides the card
     * view.
     */
    @Override
    public void onFailure(Exception e) {
        ActivityOCR activity = (ActivityOCR) target;
        Toast.makeText(activity, activity.getString(2131952095), Toast.LENGTH_SHORT).show();
        ((CardView) activity.binding.cardView).setVisibility(View.GONE);
    }

    /**
     * Both factories wrap the same stream, so bytes from the returned encoder land in this
     * handler's buffer; they differ only in the mode 0 or 1 passed to `DerEncoder`.
     */
    public DerEncoder toDer() {
        return new DerEncoder((ByteArrayOutputStream) target, 0);
    }

    public CodecHandler toDl() {
        return new DerEncoder((ByteArrayOutputStream) target, 1);
    }

    /**
     * Undoes what `onPasswordEntered` shows: it unchecks the password box and hides the lock icon
     * and switch.
     */
    @Override
    public void onCancel() {
        ConvertOptionToggleListener listener = (ConvertOptionToggleListener) target;
        ((AppCompatCheckBox) listener.owner.binding.passwordCheckbox).setChecked(false);
        listener.owner.binding.lockIcon.setVisibility(View.GONE);
        listener.owner.binding.lockSwitch.setVisibility(View.GONE);
    }

    @Override
    public void onItemRemoving() {
    }

    /**
     * 0 is the billing library's OK response code; any other result is dropped without a retry.
     * Product details for one in-app product go to `MultiCallback2` (kind 0) together with the
     * activity.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            ActivityPremium premiumActivity = (ActivityPremium) target;
            premiumActivity.getClass();
            List productList = new ArrayList<>();
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("lifetime_jalnolin").setProductType("inapp").build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            premiumActivity.billingClient.queryProductDetailsAsync(params, new MultiCallback2(0, premiumActivity));
        }
    }

    /**
     * Does nothing, so no reconnection is attempted from here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Encodes each element in enumeration order, always with its tag. An element that is not
     * `Encodable` throws `ClassCastException` partway, leaving earlier bytes already written.
     */
    public void encodeAll(Enumeration enumeration) {
        while (enumeration.hasMoreElements()) {
            Encodable encodable = (Encodable) enumeration.nextElement();
            writeTo(encodable.toPrimitive(), true);
        }

    }

    /**
     * Writes identifier, length and contents in that order. For example, a first argument of 0x04
     * with three octets yields 04 03 followed by the three bytes; with tagging false the
     * identifier byte is left out.
     */
    public void encodeOctets(int tagClass, byte[] octets, boolean tagging) {

        if (tagging) {
            writeByte(tagClass);
        }

        writeLength(octets.length);


        writeBytes(octets, 0, octets.length);


    }

    /**
     * For two members the output is the tag, 80, both member encodings and then 00 00. The length
     * is never computed, so members can stream straight into the buffer.
     */
    public void encodeConstructed(
            boolean tagging,
            int tagClass,
            Encodable[] members
    ) {
        if (tagging) {
            writeByte(tagClass);
        }
        // indefinite length, closed by two zero bytes
        writeByte(0x80);
        for (Encodable x : members) {
            writeTo(x.toPrimitive(), true);
        }

        writeByte(0x00);
        writeByte(0x00);
    }


    /**
     * Lengths up to 127 take one byte. For example, 300 needs two bytes (300>>>8 = 1, then 0), so
     * it writes 82, then 300>>8 = 01, then the low byte 2C.
     */
    public void writeLength(int length) {

        if (length > 127) {

            int size = 1;

            int val = length;

            // An unsigned shift counts how many bytes the value occupies past the first.
            while ((val >>>= 8) != 0) {

                size++;
            }


            // long form: count of length bytes, then the length big-endian
            writeByte((byte) (size | 0x80));


            // Emits the bytes most significant first; `write` keeps only the low 8 bits of each
            // shifted value.
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {

                writeByte((byte) (length >> i));
            }
        } else {

            writeByte((byte) length);
        }
    }


    /**
     * Writes the object's primitive form with its tag.
     */
    public void writeObject(EncodableObject object) {

        writeTo(object.getPrimitive(), true);
    }

    /**
     * With tagging false nothing is written. Numbers below 31 fit in the low five bits beside
     * `flags`; larger ones write 0x1f and then base-128 digits, with the high bit set on all but
     * the last.
     */
    public void writeTag(int flags, int tagNo, boolean tagging) {


        if (!tagging) return;

        if (tagNo < 31) {
            writeByte(flags | tagNo);
        } else {
            // high tag number form: base-128 digits follow
            writeByte(flags | 0x1f);
            if (tagNo < 128) {
                writeByte(tagNo);
            } else {
                // Five 7-bit digits cover 35 bits, enough for any non-negative int. For example,
                // 200 fills `data[4]` with 0x48 and `data[3]` with 0x81, then writes 81 48.
                int write_cnt = 4;
                byte[] data = new byte[5];

                data[write_cnt] = (byte) (tagNo & 0x7F);
                while (tagNo > 127) {
                    tagNo >>= 7;
                    data[--write_cnt] = (byte) (tagNo & 0x7F | 0x80);
                }
                writeBytes(data, write_cnt, 5 - write_cnt);
            }
        }
    }


    /**
     * The raw sink for every encoding method; the target must be a `ByteArrayOutputStream`.
     */
    public void writeBytes(byte[] bytes, int start, int len) {

        ((ByteArrayOutputStream) target).write(bytes, start, len);
    }

    /**
     * Passes this encoder to the value, which chooses its own encoding and writes through it.
     */
    public void writeTo(PrimitiveValue obj, boolean tagging) {

        obj.encodeTo(this, tagging);
    }

    public void writeByte(int val) {

        ((ByteArrayOutputStream) target).write(val);
    }

    /**
     * The format match is case-sensitive: "DER" and "DL" give `DerEncoder` in modes 0 and 1, and
     * any other string gives a plain handler of kind 8. A null format throws
     * `NullPointerException`.
     */
    public static CodecHandler createEncoder(
            ByteArrayOutputStream bout, final String format
    ) {
        if (format.equals("DER")) {
            return new DerEncoder(bout, 0);
        } else if (format.equals("DL")) {
            return new DerEncoder(bout, 1);
        } else {
            return new CodecHandler(8, bout);
        }
    }

    /**
     * A null value leaves the digest untouched, so even `x` is not added. Otherwise `x` is
     * followed by the int in big-endian order, for example 1 as 00 00 00 01.
     */
    @Override
    public void updateDigest(byte[] x, Object data, MessageDigest digest) {
        Integer value = (Integer) data;
        if (value != null) {
            digest.update(x);
            ByteBuffer candidate = (ByteBuffer) target;
            // The buffer is shared by every call on this handler. Locking keeps one caller's reset
            // and `putInt` from interleaving with another's.
            synchronized (candidate) {
                ((Buffer) candidate).position(0);
                digest.update(((ByteBuffer) target).putInt(value.intValue()).array());
            }
        }
    }

    /**
     * Feeds the holder's fields, in this fixed order, into the job constructor as executors,
     * listeners and config. A field of the wrong type fails the cast.
     */
    @Override
    public Object build() {
        InputHolder holder = ((InputHolder) target);
        return new LoadJob((TaskExecutor) holder.root, (TaskExecutor) holder.extra, (TaskExecutor) holder.cancelButton, (TaskExecutor) holder.visibilityToggle, (JobListener) holder.messageText, (JobListener) holder.confirmButton, (ServerConfig) holder.titleText);
    }

    @Override
    public Loader buildLoader(LoaderRegistry registry) {
        switch (kind) {
            case 13: {
                AssetManager assets = (AssetManager) target;
                return new ResourceLoader(0, assets, this);
            }
            case 14: {
                // Kind 14 borrows the registry's Uri-to-InputStream loader and combines it with
                // the resources.
                Loader modelLoader = registry.lookup(Uri.class, InputStream.class);
                Resources resources = (Resources) target;
                return new ResourceLoader(resources, modelLoader);
            }
            default:
                return new FactoryLoader(this);

        }


    }

    @Override
    public Object getTarget() {
        return target;
    }

    /**
     * Counterpart of `onCancel`: it shows the lock icon and switch, stores the entered password in
     * the edit field, and closes the dialog.
     */
    @Override
    public void onPasswordEntered(String password, PasswordDialogFragment dialog) {
        ConvertOptionToggleListener listener = (ConvertOptionToggleListener) target;
        listener.owner.binding.lockIcon.setVisibility(View.VISIBLE);
        listener.owner.binding.lockSwitch.setVisibility(View.VISIBLE);
        ((EditText) listener.owner.binding.passwordEdit).setText(password);
        dialog.dismiss();
    }

    /**
     * Ids 9 and 12 open the editor with "EditPdf", 10 opens the single-PDF picker with
     * `pdf_2_image` set, and 16 moves the main pager to page 1 when its binding exists. Any other
     * id does nothing. For 9, 10 and 12 an interstitial runs first when `counterI` is above 0,
     * passing a `PdfEditCallback` tagged 0, 1 or 2.
     */
    @Override
    public void onPositionChanged(int optionId) {
        HomeFragment homeFragment = (HomeFragment) target;
        if (optionId != 9) {
            if (optionId != 10) {
                if (optionId != 12) {
                    if (optionId == 16) {
                        if (ActivityMain.mainBinding != null) {
                            ActivityMain.mainBinding.viewPager.setCurrentItem(1);
                        }
                    }
                } else {
                    if (MyApplication.getInstance().counterI > 0) {
                        MyApplication.getInstance().showInterstitial(homeFragment.getActivity(), new PdfEditCallback(this, 2));
                    } else {
                        homeFragment.openPdfEditor("EditPdf");
                    }
                }
            } else {
                if (MyApplication.getInstance().counterI > 0) {
                    MyApplication.getInstance().showInterstitial(homeFragment.getActivity(), new PdfEditCallback(this, 1));
                } else {
                    homeFragment.startActivity(new Intent(homeFragment.getActivity(), ActivitySinglePDFPicker.class).putExtra("pdf_2_image", true));
                }
            }
        } else {
            if (MyApplication.getInstance().counterI > 0) {
                MyApplication.getInstance().showInterstitial(homeFragment.getActivity(), new PdfEditCallback(this, 0));
            } else {
                homeFragment.openPdfEditor("EditPdf");
            }
        }
    }


    /**
     * Replaces any previously stored listener in the atomic reference.
     */
    @Override
    public void setListener(TaskListener h) {
        ((AtomicReference) target).set(h);
    }


    /**
     * The page arrives zero-based, so page 0 of 12 displays as "1 / 12".
     */
    @Override
    public void onPageChanged(int page, int totalPages) {
        ActivityPdfViewer activity = (ActivityPdfViewer) target;
        TextView childAt = (TextView) activity.binding.c;
        childAt.setText((page + 1) + " / " + totalPages);
    }


    @Override
    public DataFetcher createAssetFetcher(AssetManager assetManager, String assetPath) {
        return new com.bumptech.glide.load.data.k(assetManager, assetPath, 0);
    }

    /**
     * Restarting the loader with the activity as its callbacks discards the old loader and runs
     * the query again.
     */
    @Override
    public void onListChanged() {
        ActivitySearch activitySearch = (ActivitySearch) target;
        LoaderManager.getInstance(activitySearch).restartLoader(activitySearch.loaderId, null, activitySearch);
    }

    /**
     * Copies only the left, top and right insets before reapplying them; the bottom inset is not
     * copied. The insets are returned unchanged, so nothing is consumed here.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        int systemWindowInsetLeft = insets.getInsetLeft();
        InsetTarget layerDrawable = (InsetTarget) target;
        layerDrawable.insetLeft = systemWindowInsetLeft;
        layerDrawable.insetTop = insets.getInsetTop();
        layerDrawable.insetRight = insets.getInsetRight();
        layerDrawable.applyInsets();
        return insets;
    }

    @Override
    public DataFetcher openFetcher(Uri uri) {
        ContentResolver contentResolver = (ContentResolver) target;
        return new com.bumptech.glide.load.data.a_2(contentResolver, uri, 0);
    }

    // Whether the text so far ends in a space.
    private static boolean lastCharIsSpace(StringBuilder text) {
        // An empty builder reports false.
        return text.length() != 0 && text.charAt(text.length() - 1) == ' ';
    }
}
