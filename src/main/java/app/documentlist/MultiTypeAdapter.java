/*
 * Serves five row shapes from one class, chosen by the constructor's type: 0, 1, 2, 3, and any
 * other value. The type picks the layout and holder built in onCreateViewHolder, and the matching
 * cast and binding in onBindViewHolder. Both switches must stay in step, because a holder built
 * for one type is only valid in that type's bind branch. Callers set the public owner and items
 * fields after construction and before rows are bound. Clicks are handed to separate listener
 * classes, each given this adapter and the row's data or position.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewBindingHelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listeners.MultiActionListener;
import com.bumptech.glide.Glide;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityGallery;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageViewer;
import com.jalnolin.docxviewer.documenteditor.Model.StringPair;
import widgets.ServerConfig;
import app.databinding.SelectableItemBinding;
import app.databinding.ImageItemBinding;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    // Selects which list layout and binding this adapter instance serves.
    public final int type;
    /**
     * Its expected class depends on type: a String compared with row titles for 0, an
     * ActivityGallery for 1, an ActivityImageViewer for 2, and an ActivityImageFilter for 3 and
     * the default. Binding casts it, so a mismatch fails with ClassCastException.
     */
    public Object owner;
    public Object extra;
    /**
     * Holds StringPair entries for types 0 and 1 and path strings for the rest; every type counts
     * its rows from this list's size.
     */
    public ArrayList items;

    /**
     * The type field is final, so an instance keeps one row shape for its whole life, and any
     * value outside 0 to 3 uses the default branches.
     */
    public MultiTypeAdapter(int i) {
        this.type = i;
    }

    @Override
    public final int getItemCount() {
        // Only type 2 treats a null items list as empty. The other branches call size() directly,
        // so items must already be set when the RecyclerView asks for the count.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                ArrayList items = this.items;
                if (items == null) {
                    return 0;
                }
                return items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        int itemIndex;
        TextView v;
        switch (this.type) {
            case 0:
                ItemHolder holder0 = (ItemHolder) itemViewHolder;
                StringPair stringPair = (StringPair) this.items.get(i);
                holder0.binding.title.setText(stringPair.first);
                // The pair's first value is the visible title and is compared with owner ignoring
                // case, so owner "pdf" matches a row titled "PDF"; a null first value never
                // matches.
                boolean b9 = ((String) this.owner).equalsIgnoreCase((String) stringPair.first);
                SelectableItemBinding binding = holder0.binding;
                // The matching row gets one icon resource and every other row gets another;
                // several rows can show the first icon if their titles match owner.
                if (b9) {
                    binding.checkIcon.setImageResource(2131231330);
                } else {
                    binding.checkIcon.setImageResource(2131231332);
                }
                // MultiActionListener receives code 8 here and code 9 in the gallery branch, each
                // together with this adapter and the row's pair.
                holder0.itemView.setOnClickListener(new MultiActionListener(8, this, stringPair));
                return;
            case 1:
                BindingViewHolder binding1 = (BindingViewHolder) itemViewHolder;
                StringPair stringPair1 = (StringPair) this.items.get(i);
                // The pair's second value is an image path, loaded with the gallery's application
                // context.
                Glide.with(((ActivityGallery) this.owner).getApplicationContext()).load((String) stringPair1.second).into((ImageView) binding1.binding.imageView);
                ArrayList galleryList = ActivityGallery.galleryItems;
                String selectedItem = (String) stringPair1.second;
                // ActivityGallery.galleryItems is a static list compared by equals. A row whose
                // path is in it shows its 1-based index there and hides the unchecked view: with
                // [a, b, c], the row for c shows "3". Rows whose path is absent show only the
                // unchecked view.
                if (galleryList.contains(selectedItem)) {
                    ((TextView) binding1.binding.numberView).setVisibility(0);
                    ((TextView) binding1.binding.uncheckedView).setVisibility(8);
                    ArrayList galleryList2 = ActivityGallery.galleryItems;
                    StringBuilder positionBuilder = new StringBuilder();
                    positionBuilder.append(galleryList2.indexOf(selectedItem) + 1);
                    ((TextView) binding1.binding.numberView).setText(positionBuilder.toString());
                } else {
                    ((TextView) binding1.binding.numberView).setVisibility(8);
                    ((TextView) binding1.binding.uncheckedView).setVisibility(0);
                }
                binding1.itemView.setOnClickListener(new MultiActionListener(9, this, stringPair1));
                return;
            case 2:
                IconLabelHolder holder2 = (IconLabelHolder) itemViewHolder;
                // Type 2 items are plain path strings, and the label shows the 1-based row number,
                // so position 0 reads "1".
                Glide.with(((ActivityImageViewer) this.owner).getApplicationContext()).load((String) this.items.get(i)).into(holder2.icon);
                String strValueOf = String.valueOf(i + 1);
                v = holder2.label;
                v.setText(strValueOf);
                // ItemClickListener receives this adapter, the bind-time position i and the
                // constant 2.
                holder2.itemView.setOnClickListener(new ItemClickListener(this, i, 2));
                return;
            case 3:
                BannerViewHolder holder1 = (BannerViewHolder) itemViewHolder;
                // Type 3 and the default read the holder's current adapter position instead of i,
                // and that one index drives the image lookup and both listeners.
                itemIndex = holder1.getAdapterPosition();
                Glide.with((ActivityImageFilter) this.owner).load((String) this.items.get(itemIndex)).into(holder1.adView.image);
                // The same listener class is attached twice, with 0 for the whole row and 1 for
                // the action button, and both carry the same index.
                holder1.itemView.setOnClickListener(new ImageOptionClickListener(this, itemIndex, 0));
                holder1.adView.actionButton.setOnClickListener(new ImageOptionClickListener(this, itemIndex, 1));
                return;
            default:
                ChatViewHolder holder = (ChatViewHolder) itemViewHolder;
                itemIndex = holder.getAdapterPosition();
                // Same flow as type 3, but the ImageItemBinding sits in ChatViewHolder's binding
                // field and clicks go to ImageActionClickListener.
                Glide.with((ActivityImageFilter) this.owner).load((String) this.items.get(itemIndex)).into(holder.binding.image);
                holder.itemView.setOnClickListener(new ImageActionClickListener(this, itemIndex, 0));
                holder.binding.actionButton.setOnClickListener(new ImageActionClickListener(this, itemIndex, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch gets its row view from the same call with a different layout ID. It then
        // wraps that view in the holder class that the same type's bind branch casts to.
        switch (this.type) {
            case 0:
                View viewC = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, 2131558550, viewGroup, false);
                // iR holds the ID of the lookup in progress, and each check nests inside the
                // previous one. The first missing child stops the chain, and that child's resource
                // name goes into the NullPointerException message.
                int iR = 2131362234;
                ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(viewC, 2131362234);
                if (imageView != null) {
                    iR = 2131362330;
                    // This child is only checked for presence and is not passed into the binding.
                    if (((LinearLayout) ViewBindingHelper.findChildViewById(viewC, 2131362330)) != null) {
                        iR = 2131362777;
                        TextView textView = (TextView) ViewBindingHelper.findChildViewById(viewC, 2131362777);
                        if (textView != null) {
                            // The root is cast to LinearLayout, so the layout's top-level view
                            // must be one; the holder and the binding both wrap this same root.
                            LinearLayout linearLayout = (LinearLayout) viewC;
                            SelectableItemBinding itemBinding = new SelectableItemBinding(linearLayout, imageView, textView);
                            ItemHolder itemHolder0 = new ItemHolder(linearLayout);
                            itemHolder0.binding = itemBinding;
                            return itemHolder0;
                        }
                    }
                }
                String name = viewC.getResources().getResourceName(iR);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            case 1:
                View viewC1 = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, 2131558552, viewGroup, false);
                int iR1 = 2131362235;
                ImageView imageView1 = (ImageView) ViewBindingHelper.findChildViewById(viewC1, 2131362235);
                if (imageView1 != null) {
                    iR1 = 2131362273;
                    TextView textView1 = (TextView) ViewBindingHelper.findChildViewById(viewC1, 2131362273);
                    if (textView1 != null) {
                        iR1 = 2131362809;
                        TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(viewC1, 2131362809);
                        if (textView2 != null) {
                            LinearLayout linearLayout1 = (LinearLayout) viewC1;
                            // The row binding here is a ServerConfig, built from the root, the
                            // three found views and the constant 6. Bind later reads its
                            // imageView, numberView and uncheckedView fields.
                            ServerConfig serverConfig = new ServerConfig(linearLayout1, imageView1, textView1, textView2, 6);
                            BindingViewHolder bindingViewHolder = new BindingViewHolder(linearLayout1);
                            bindingViewHolder.binding = serverConfig;
                            return bindingViewHolder;
                        }
                    }
                }
                String name1 = viewC1.getResources().getResourceName(iR1);
                throw new NullPointerException("Missing required view with ID: ".concat(name1));
            case 2:
                View viewC2 = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, 2131558556, viewGroup, false);
                // Type 2 uses findViewById with no presence check, so a missing child leaves a
                // holder field null instead of throwing here.
                IconLabelHolder iconLabelHolder = new IconLabelHolder(viewC2);
                iconLabelHolder.icon = (ImageView) viewC2.findViewById(2131362271);
                iconLabelHolder.label = (TextView) viewC2.findViewById(2131362794);
                return iconLabelHolder;
            case 3:
                View viewC3 = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, 2131558548, viewGroup, false);
                int iR2 = 2131362043;
                // Type 3 and the default follow the same three-step check. They share the middle
                // image ID but differ in layout, card ID and third ID.
                if (((CardView) ViewBindingHelper.findChildViewById(viewC3, 2131362043)) != null) {
                    iR2 = 2131362226;
                    ImageView imageView2 = (ImageView) ViewBindingHelper.findChildViewById(viewC3, 2131362226);
                    if (imageView2 != null) {
                        iR2 = 2131362266;
                        ImageView imageView3 = (ImageView) ViewBindingHelper.findChildViewById(viewC3, 2131362266);
                        if (imageView3 != null) {
                            LinearLayout linearLayout2 = (LinearLayout) viewC3;
                            ImageItemBinding imageItemBinding = new ImageItemBinding(linearLayout2, imageView2, imageView3);
                            BannerViewHolder bannerViewHolder = new BannerViewHolder(linearLayout2);
                            // The binding is stored in the field named adView, which bind reads
                            // for image and actionButton.
                            bannerViewHolder.adView = imageItemBinding;
                            return bannerViewHolder;
                        }
                    }
                }
                String name2 = viewC3.getResources().getResourceName(iR2);
                throw new NullPointerException("Missing required view with ID: ".concat(name2));
            default:
                View viewC4 = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, 2131558549, viewGroup, false);
                int iR3 = 2131362044;
                if (((CardView) ViewBindingHelper.findChildViewById(viewC4, 2131362044)) != null) {
                    iR3 = 2131362226;
                    ImageView imageView4 = (ImageView) ViewBindingHelper.findChildViewById(viewC4, 2131362226);
                    if (imageView4 != null) {
                        iR3 = 2131362275;
                        ImageView imageView5 = (ImageView) ViewBindingHelper.findChildViewById(viewC4, 2131362275);
                        if (imageView5 != null) {
                            LinearLayout linearLayout3 = (LinearLayout) viewC4;
                            ImageItemBinding imageItemBinding1 = new ImageItemBinding(linearLayout3, imageView4, imageView5);
                            ChatViewHolder chatViewHolder = new ChatViewHolder(linearLayout3);
                            chatViewHolder.binding = imageItemBinding1;
                            return chatViewHolder;
                        }
                    }
                }
                String name3 = viewC4.getResources().getResourceName(iR3);
                throw new NullPointerException("Missing required view with ID: ".concat(name3));
        }
    }
}
