/*
 * One class stands in for many unrelated callbacks. Each instance is built with a type code and a
 * target, and whichever interface method a caller invokes casts target to the class that role
 * needs and acts on it. The roles include a billing product-details handler, a module-install
 * binder request, a big-endian byte reader over a ByteBuffer, and layout-manager measurements.
 * Others are item change and move animations, loader factories, a jsoup text collector and refresh
 * hooks for the home fragment. An instance built for one role must only be used through that
 * role's methods, or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import tasks.ClickAction;
import actions.Resolver;
import ads.AdConfig;
import animation.AnimationInfo;
import app.adsplash.ResultDispatcher;
import app.documentlist.DocumentListCallback;
import app.recent.HomeFragment;
import binder.BinderProxy;
import client.ServiceClient;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;

import events.ItemRemovingListener;
import events.ListChangedListener;
import inject.InstanceProvider;
import instances.ProvidedInstance;
import loader.AssetFetcherFactory;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ResourceLoader;
import loader.UnitLoader;
import loader.UriFetcherFactory;
import loader.UriLoader;
import moduleinstall.RequestFactory;
import moduleinstall.ServiceHolder;
import moduleinstall.ServiceProxy;
import moduleinstall.TaskCallback;
import pager.PageChangeListener;
import parcel.ParcelHelper;
import progress.ProgressController;
import reader.DataReader;
import reader.ReadException;
import androidx.recyclerview.widget.DefaultItemAnimator;
import recycler.RecyclerCallback;
import result.LoadResult;
import k2.ColorPickedListener;
import tasks.TaskCompletionSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

public class MultiCallback2 implements ProductDetailsResponseListener, Resolver, PageChangeListener, InstanceProvider,
        NodeVisitor, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, DataReader, ItemRemovingListener,
        ListChangedListener, DocumentListCallback, RecyclerCallback, ColorPickedListener {

    /** The text-to-PDF colour picker's OK (type 2): the picked colour goes to the text being written. */
    @Override
    public void onColorPicked(DialogInterface dialog, int color) {
        ((ActivityTextToPDF) target).editor.colorSelection(color);
    }

    /**
     * Sends the module-install request over the binder as transaction code 2. The parcel holds the
     * interface token, the callback that completes taskSource, the int 1 that marks a non-null
     * parcelable as generated AIDL code does, the request itself and a null binder. Any throwable,
     * checked ones included, leaves unwrapped through rethrow.
     */
    @Override
    public void accept(Object builder, Object taskSource) {
        try {
            ServiceClient client = (ServiceHolder) builder;
            TaskCompletionSource source = (TaskCompletionSource) taskSource;
            TaskCallback callback = new TaskCallback(source);
            BinderProxy service = (ServiceProxy) client.getService();
            Parcelable request = (ApiFeatureRequest) target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            ParcelHelper.writeCallback(parcel, callback);
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(null);
            service.transact(parcel, 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int readUnsignedShort() throws ReadException {
        // The first read gives the high byte, since Java evaluates the left operand first. Bytes
        // 0x12 then 0x34 give 0x1234, which is 4660. ReadException is thrown if either read finds
        // the buffer empty.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    // Selects the role this instance plays; target is the object that role works on.
    public final int type;
    public final Object target;

    /**
     * Passes the consent result straight on to the dispatcher held in target.
     */
    @Override
    public void onResult(LoadResult result) {
        ((ResultDispatcher) target).onConsentFormDismissed(result);
    }

    @Override
    public int getViewTop(View view) {
        // The view's params must be RecyclerView.LayoutParams or the cast throws. The result is the decorated top less
        // the top margin.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getDecoratedTop(view) - lp.topMargin;
    }

    /**
     * The three page-change callbacks are empty, so page events reach this object without any
     * effect.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void clearLoading() {
        // The flag is written while holding config.lock, the same monitor that any other block
        // synchronized on it uses.
        AdConfig config = (AdConfig) target;
        synchronized (config.lock) {
            config.loading = false;
        }
    }

    @Override
    public int getTopPadding() {
        // Together with getBottomPadding this gives the inner vertical bounds of the layout
        // manager. The bottom value is a coordinate, not a size: a height of 800 with bottom
        // padding 16 returns 784.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getPaddingTop();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {

    }

    /**
     * Only views still attached to a parent are hidden, but the progress controller's state is
     * reset to 0 in every case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ProgressController home=(ProgressController) target;
        home.setState(0);
    }

    @Override
    public View getChildAt(int index) {
        // The index counts the layout manager's currently attached children, not adapter
        // positions.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getChildAt(index);
    }

    /**
     * Both this removal callback and onListChanged rerun the home fragment's onResume to refresh
     * it.
     */
    @Override
    public void onItemRemoving() {
        ((HomeFragment) target).onResume();
    }

    @Override
    public long skip(long count) {
        // At most the remaining bytes are skipped. With 10 remaining and a count of 25, the
        // position moves by 10 and 10 is returned.
        return skip(target, count);
    }

    private static long skip(Object readerObject, long count) {
        ByteBuffer reader = (ByteBuffer) readerObject;
        int bytesToSkip = (int) Math.min(reader.remaining(), count);
        ((Buffer) reader).position(reader.position() + bytesToSkip);
        return bytesToSkip;
    }

    @Override
    public int getViewBottom(View view) {
        // Mirrors getViewTop: the decorated bottom plus the bottom margin.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getDecoratedBottom(view) + lp.bottomMargin;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List results) {
        // Only the first product is used, and an empty list leaves productDetails unchanged.
        // ClickAction 9 is posted to the UI thread only when the product has a one-time purchase
        // offer.
        if (!results.isEmpty()) {
            ProductDetails result = (ProductDetails) results.get(0);
            ActivityPremium activity = (ActivityPremium) target;
            activity.productDetails = result;
            if (result.getOneTimePurchaseOfferDetails()!=null) {
                activity.runOnUiThread(new ClickAction(9,this));
            }
        }
    }

    @Override
    public int getBottomPadding() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * A change whose position moved is played as a move, while anything else, including a null
     * preInfo, fades the item in. postInfo must be non-null whenever preInfo is. The holder is
     * marked non-recyclable so it is not reused during the animation.
     */
    public void animateChange(RecyclerView.ViewHolder holder, AnimationInfo preInfo, AnimationInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) target;
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean animationScheduled;
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            animationScheduled = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            // Fade the new item in from fully transparent.
            animator.endAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.animateAdd(holder);
            animationScheduled = true;
        }
        // The pending animations run only when something was queued.
        if (animationScheduled) {
            animator.runPendingAnimations();
        }
    }

    @Override
    public DataFetcher buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
    }

    @Override
    public void onListChanged() {
        ((HomeFragment) target).onResume();
    }

    /**
     * Type 12 is the byte-reader role. Setting big-endian changes the order of the caller's buffer
     * itself, so any other user of that buffer sees the new order too.
     */
    public MultiCallback2(ByteBuffer byteBuffer) {
        this.type = 12;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public short readUnsignedByte() throws ReadException {
        ByteBuffer reader = (ByteBuffer) target;
        if (reader.remaining() < 1) {
            throw new ReadException();
        }
        return (short) (reader.get() & 0xFF);
    }

    @Override
    public int read(int byteCount, byte[] buffer) {
        // Copies up to byteCount bytes into buffer, starting at index 0. With 3 bytes remaining
        // and byteCount 8, it copies 3 and returns 3. It returns -1 when nothing remains or when
        // byteCount is 0.
        ByteBuffer reader = (ByteBuffer) target;
        int currentByteCount = Math.min(byteCount, reader.remaining());
        if (currentByteCount == 0) {
            return -1;
        }
        reader.get(buffer, 0, currentByteCount);
        return currentByteCount;
    }

    @Override
    public void head(Node node, int depth) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            StringBuilder buffer = (StringBuilder) target;
            buffer.append(textNode.getWholeText());
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }

    /**
     * A null postInfo falls back to the view's current left and top. An item that lost its adapter
     * position, or did not move, is animated out as a removal.
     */
    public void animateMove(RecyclerView.ViewHolder holder, AnimationInfo preInfo, AnimationInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) target;
        // RecyclerView itself unscraps the holder and keeps it as an animating view (not public API).
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = holder.itemView;
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean changed;
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && (oldLeft != newLeft || oldTop != newTop)) {
            // The view is laid out at its new place first, so the animator can slide it from the
            // old offset to that position.
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            changed = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
        } else {
            animator.endAnimation(holder);
            animator.animateRemove(holder);
            changed = true;
        }
        if (changed) {
            animator.runPendingAnimations();
        }
    }

    @Override
    public Object get() {
        // Delegates to the wrapped provider and rejects a null result with a NullPointerException.
        ProvidedInstance instance = (ProvidedInstance) ((InstanceProvider) target).get();
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    @Override
    public ModelLoader build(LoaderRegistry multiFactory) {
        Object target = this.target;
        // 9: asset loader, 10: resource loader, anything else: URI loader.
        switch (type) {
            case 9:
                return new ResourceLoader(0, (AssetManager) target, this);
            case 10:
                return new ResourceLoader((Resources) target, UnitLoader.INSTANCE);
        }
        return new UriLoader(this);
    }

    @Override
    public DataFetcher buildAssetFetcher(AssetManager assetManager, String filePath) {
        return new com.bumptech.glide.load.data.k(assetManager, filePath, 1);
    }

    /**
     * The type must match the class of target for every method later called on this instance.
     */
    public MultiCallback2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 4 is the module-install role, and target is the feature request that accept writes into
     * the parcel.
     */
    public MultiCallback2(RequestFactory requestFactory, ApiFeatureRequest request) {
        this.type = 4;
        this.target = request;
    }

    // Rethrows any exception from the binder call without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check runs and the throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...)
        // although the method never returns.
        throw (T) thrown;
    }

}
