/*
 * Backs a RecyclerView file list in which each non-null entry of items is a ModelFilesHolder row
 * and each null entry is an ad slot. The mode field is fixed by whichever constructor ran, and it
 * picks between two near-identical paths. Mode 0 uses FileItemHolder, ContainerHolder and
 * LockUnlockClickListener and always shows checkboxes; mode 1 uses FileViewHolder2,
 * FrameViewHolder and FileActionClickListener and honours hideCheckBoxes. A file row shows the
 * name, a formatted size, the modified date and a thumbnail, which is either the holder's cached
 * bitmap or a placeholder while ThumbnailTask runs. Selection is held both in selectedFiles and in
 * each holder's selected flag, and every selection method keeps the two in step and then rebinds
 * all rows.
 */
package app.documentlist;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import base.HostActivity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.classify.ThumbnailTask;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter implements Filterable {
    public final HostActivity host;
    public final Filter filter;
    /**
     * Read only on the mode-1 bind path.
     */
    public final boolean hideCheckBoxes;
    /**
     * Highest ad-slot position that has had an ad requested. It starts at -1 so that position 0
     * qualifies, and slots at or below it are not refilled when they scroll back into view.
     */
    public int lastAnimatedPosition = -1;
    public Object pendingItem = null;
    /**
     * The list exactly as passed to the constructor, before any padding.
     */
    public List originalItems;
    /**
     * The list the adapter displays, where null entries mark ad slots. It may be null, in which
     * case getItemCount reports 0 rows.
     */
    public List items;
    /**
     * Holders the user has selected, matched by equals in contains and remove; clearSelection
     * replaces the whole list rather than emptying it.
     */
    public ArrayList selectedFiles;
    // 0 when hosted by ActivityLockUnlockPDF, 1 for any other host
    public final int mode;

    /**
     * Builds a mode-1 adapter. A null or empty list is stored as given; otherwise items becomes
     * the result of AppUtils.padListWithNulls, while originalItems keeps the argument.
     */
    public FileListAdapter(List items, HostActivity host, boolean hideCheckBoxes) {
        this.mode = 1;
        this.filter = new FileNameFilter(this, 1);
        this.host = host;
        originalItems = items;

        selectedFiles = new ArrayList<>();
        this.hideCheckBoxes = hideCheckBoxes;

        if (items != null && !items.isEmpty()) {
            this.items = AppUtils.padListWithNulls((ArrayList) items);
        } else {
            this.items = items;
        }
    }

    /**
     * Java picks this overload only when the argument's static type is ActivityLockUnlockPDF; the
     * same activity passed as a HostActivity gets mode 1. List handling matches the other
     * constructor.
     */
    public FileListAdapter(List items, ActivityLockUnlockPDF host, boolean hideCheckBoxes) {
        this.mode = 0;
        this.filter = new FileNameFilter(this, 0);
        this.host = host;
        originalItems = items;

        selectedFiles = new ArrayList<>();
        this.hideCheckBoxes = hideCheckBoxes;

        if (items != null && !items.isEmpty()) {
            this.items = AppUtils.padListWithNulls((ArrayList) items);
        } else {
            this.items = items;
        }

    }

    // null entries are ad slots (view type 1)
    @Override
    public final int getItemViewType(int position) {
        // Both modes apply the same null-means-ad rule.
        switch (mode) {
            case 0:
                return this.items.get(position) == null ? 1 : 0;
            default:
                return this.items.get(position) == null ? 1 : 0;
        }
    }

    /**
     * Binds a file row or an ad slot according to mode and getItemViewType. File rows re-read
     * their index from the holder rather than relying on the position argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // SimpleDateFormat is built without a Locale, so month names follow the device's default
        // locale.
        final String datePattern = "dd MMM yyyy";
        // Stays null when the path is not a regular file, so the size view is given null text.
        String sizeLabel = null;
        final String kbSuffix = " KB";
        final String mbSuffix = " MB";
        final String bytesSuffix = " B";
        // Mode 1 path.
        if (this.mode != 0) {
            int itemViewType = getItemViewType(position);
            HostActivity hostActivity = this.host;
            if (itemViewType == 0) {
                final FileViewHolder2 fileViewHolder2 = (FileViewHolder2) holder;
                // getAdapterPosition returns -1 (NO_POSITION) while the holder awaits layout, so
                // the index is range-checked and an out-of-range index yields null.
                final int boundPosition = fileViewHolder2.getAdapterPosition();
                final ModelFilesHolder modelFilesHolder = boundPosition >= 0 && boundPosition < this.items.size() ? (ModelFilesHolder) this.items.get(boundPosition) : null;
                try {
                    // Leaves the row as previously bound when the list is empty, the position is
                    // stale or the entry is an ad slot.
                    if (this.items.isEmpty() || fileViewHolder2.getAdapterPosition() >= this.items.size() || modelFilesHolder == null) {
                        return;
                    }
                    try {
                        // Name and size share one try, so a failure in the file lookup is printed
                        // and the rest of the row still binds.
                        String fileName = modelFilesHolder.getFileName();
                        fileViewHolder2.nameText.setText(fileName);
                        // sizeText is wired to the R.id.txtDate view in onCreateViewHolder, so the
                        // size label appears there.
                        TextView textView = fileViewHolder2.sizeText;
                        File file = new File(modelFilesHolder.getFileUri());
                        // Directories and missing paths get no size.
                        if (!file.isFile()) {
                            textView.setText(sizeLabel);
                        } else {
                            // The length is held as a double so the divisions below keep their
                            // fractions.
                            double length = file.length();
                            // Below 1024 bytes the raw count is shown, e.g. 500 bytes gives "500.0
                            // B" because the value is a double.
                            if (length < 1024.0d) {
                                sizeLabel = String.valueOf(length).concat(bytesSuffix);
                            } else if (length < 1048576.0d) {
                                // Rounds to two decimals: 1536 bytes / 1024 = 1.5, times 100 is
                                // 150, which rounds to 150 and divides back to 1.5, giving "1.5
                                // KB".
                                sizeLabel = String.valueOf(Math.round((length / 1024.0d) * 100.0d) / 100.0d).concat(kbSuffix);
                            } else {
                                // Same rounding in megabytes: 2621440 bytes / 1048576 = 2.5,
                                // giving "2.5 MB".
                                sizeLabel = String.valueOf(Math.round((length / 1048576.0d) * 100.0d) / 100.0d).concat(mbSuffix);
                            }
                            textView.setText(sizeLabel);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // getDateModify is read as epoch milliseconds in the default time zone.
                        // Any failure is silently dropped, so a recycled row keeps its earlier
                        // date text.
                        String dateText = new SimpleDateFormat(datePattern).format(new Date(modelFilesHolder.getDateModify()));
                        fileViewHolder2.dateText.setText(dateText);
                    } catch (Exception e3) {
                    }
                    // The checkbox is created VISIBLE, so both branches must set visibility to
                    // undo state left over from a recycled row.
                    if (this.hideCheckBoxes) {
                        fileViewHolder2.checkBox.setVisibility(View.GONE);
                    } else {
                        fileViewHolder2.checkBox.setVisibility(View.VISIBLE);
                    }
                    try {
                        // The checked state comes from the holder's flag, which the selection
                        // methods keep in step with selectedFiles. Listeners are rebuilt on each
                        // bind so they refer to the current item; 0 is passed for the row and 1
                        // for the checkbox.
                        fileViewHolder2.checkBox.setChecked(modelFilesHolder.isSelected());
                        fileViewHolder2.itemLayout.setOnClickListener(new FileActionClickListener(this, modelFilesHolder, fileViewHolder2, 0));
                        fileViewHolder2.checkBox.setOnClickListener(new FileActionClickListener(this, modelFilesHolder, fileViewHolder2, 1));
                    } catch (Resources.NotFoundException e4) {
                        e4.printStackTrace();
                    }
                    // A cached bitmap is drawn directly and ends the bind, with no task started.
                    Bitmap bitmap2 = modelFilesHolder.getBitmap();
                    ImageView imageView = fileViewHolder2.thumbnail;
                    if (bitmap2 != null) {
                        loadThumbnailFromHost(hostActivity, imageView, modelFilesHolder.getBitmap());
                        return;
                    }
                    // A card_bg colour placeholder is drawn first so a recycled row does not keep
                    // showing the previous file's thumbnail while ThumbnailTask runs.
                    RequestBuilder placeholderRequest = Glide.with(hostActivity.getApplicationContext()).load(new ColorDrawable(hostActivity.getColor(R.color.card_bg)));
                    placeholderRequest.into(imageView);
                    // Started on every bind of an item that still has no bitmap.
                    new ThumbnailTask(this, modelFilesHolder, fileViewHolder2, 4).execute();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An ad is requested only when scrolling first reaches a slot beyond
                // lastAnimatedPosition. For example, with slots at 3 and 8, reaching 8 sets the
                // mark to 8, and returning to 3 loads nothing.
                FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
                if (position > this.lastAnimatedPosition) {
                    MyApplication.getInstance().showNativeAdInLayout(hostActivity, frameViewHolder.frame);
                    this.lastAnimatedPosition = position;
                    return;
                }
                return;
            }
        } else {
            // Mode 0 path, mirroring mode 1 with the lock/unlock holder and listener types.
            final int itemViewType2 = getItemViewType(position);
            final ActivityLockUnlockPDF activity = (ActivityLockUnlockPDF) this.host;
            if (itemViewType2 == 0) {
                final FileItemHolder holder2 = (FileItemHolder) holder;
                final ModelFilesHolder modelFilesHolder2 = (ModelFilesHolder) this.items.get(holder2.getAdapterPosition());
                try {
                    if (this.items.isEmpty() || holder2.getAdapterPosition() >= this.items.size() || modelFilesHolder2 == null) {
                        return;
                    }
                    try {
                        String fileName2 = modelFilesHolder2.getFileName();
                        holder2.nameText.setText(fileName2);
                        // In mode 0 the dateText field holds the R.id.txtDate view, so the size
                        // lands in the same view as in mode 1.
                        TextView textView2 = holder2.dateText;
                        File file2 = new File(modelFilesHolder2.getFileUri());
                        if (!file2.isFile()) {
                            textView2.setText(sizeLabel);
                        } else {
                            double length = file2.length();
                            if (length < 1024.0d) {
                                sizeLabel = String.valueOf(length).concat(bytesSuffix);
                            } else if (length < 1048576.0d) {
                                sizeLabel = String.valueOf(Math.round((length / 1024.0d) * 100.0d) / 100.0d).concat(kbSuffix);
                            } else {
                                sizeLabel = String.valueOf(Math.round((length / 1048576.0d) * 100.0d) / 100.0d).concat(mbSuffix);
                            }
                            textView2.setText(sizeLabel);
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    try {
                        String dateText2 = new SimpleDateFormat(datePattern).format(new Date(modelFilesHolder2.getDateModify()));
                        // Likewise, sizeText here is the R.id.file_size view, which receives the
                        // date.
                        holder2.sizeText.setText(dateText2);
                    } catch (Exception e8) {
                    }
                    // Mode 0 always shows the checkbox, whatever hideCheckBoxes holds.
                    holder2.checkBox.setVisibility(View.VISIBLE);
                    try {
                        CheckBox checkBox = holder2.checkBox;
                        checkBox.setChecked(modelFilesHolder2.isSelected());
                        // Fresh listeners on each bind: 0 for the row, 1 for the checkbox.
                        holder2.row.setOnClickListener(new LockUnlockClickListener(this, modelFilesHolder2, holder2, 0));
                        checkBox.setOnClickListener(new LockUnlockClickListener(this, modelFilesHolder2, holder2, 1));
                    } catch (Resources.NotFoundException e9) {
                        e9.printStackTrace();
                    }
                    Bitmap bitmap3 = modelFilesHolder2.getBitmap();
                    ImageView imageView2 = holder2.thumbnail;
                    if (bitmap3 != null) {
                        // Uses loadThumbnail, which center-crops, unlike the mode-1 path.
                        loadThumbnail(activity, imageView2, modelFilesHolder2.getBitmap());
                        return;
                    }
                    RequestBuilder placeholderRequest2 = Glide.with(activity.getApplicationContext()).load(new ColorDrawable(activity.getColor(R.color.card_bg)));
                    placeholderRequest2.into(imageView2);
                    // Placeholder first, then the thumbnail task, as in mode 1.
                    new ThumbnailTask(this, modelFilesHolder2, holder2, 2).execute();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Same once-per-new-position ad rule as mode 1, using the holder's container.
                ContainerHolder holder3 = (ContainerHolder) holder;
                if (position > this.lastAnimatedPosition) {
                    MyApplication.getInstance().showNativeAdInLayout(activity, holder3.container);
                    this.lastAnimatedPosition = position;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Padded null ad slots count as rows, while a null list counts as zero.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                List list = this.items;
                return list == null ? 0 : list.size();
            default:
                List list2 = this.items;
                return list2 == null ? 0 : list2.size();
        }
    }

    /**
     * Inflates item_file_ads for view type 1 and item_file otherwise. Child views are stored in
     * holder fields once here so binding does not search the view tree.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder createdHolder;
                if (viewType == 1) {
                    View adView = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, R.layout.item_file_ads, viewGroup, false);
                    ContainerHolder adSlotHolder = new ContainerHolder(adView);
                    adSlotHolder.container = (FrameLayout) adView.findViewById(R.id.ad_container);
                    createdHolder = adSlotHolder;
                } else {
                    View fileView = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, R.layout.item_file, viewGroup, false);
                    FileItemHolder fileItemHolder = new FileItemHolder(fileView);
                    fileItemHolder.thumbnail = (ImageView) fileView.findViewById(R.id.thumbnail);
                    fileItemHolder.checkBox = (CheckBox) fileView.findViewById(R.id.checkbox);
                    fileItemHolder.nameText = (TextView) fileView.findViewById(R.id.file_name);
                    // In mode 0, dateText takes R.id.txtDate and sizeText takes R.id.file_size.
                    // Mode 1 below wires them the other way round, and each bind path writes to
                    // match its own wiring.
                    fileItemHolder.dateText = (TextView) fileView.findViewById(R.id.txtDate);
                    fileItemHolder.sizeText = (TextView) fileView.findViewById(R.id.file_size);
                    fileItemHolder.row = (LinearLayout) fileView.findViewById(R.id.row);
                    fileItemHolder.statusIcon = (ImageView) fileView.findViewById(R.id.statusIcon);
                    // Starts visible; in mode 1 the bind step decides the final visibility.
                    fileItemHolder.checkBox.setVisibility(View.VISIBLE);
                    createdHolder = fileItemHolder;
                }
                return createdHolder;
            }
            default: {
                RecyclerView.ViewHolder createdHolder;
                if (viewType == 1) {
                    View adView = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, R.layout.item_file_ads, viewGroup, false);
                    FrameViewHolder frameViewHolder = new FrameViewHolder(adView);
                    frameViewHolder.frame = (FrameLayout) adView.findViewById(R.id.ad_container);
                    createdHolder = frameViewHolder;
                } else {
                    View fileView = com.google.android.gms.internal.play_billing.f0_2.c(viewGroup, R.layout.item_file, viewGroup, false);
                    FileViewHolder2 fileViewHolder2 = new FileViewHolder2(fileView);
                    fileViewHolder2.thumbnail = (ImageView) fileView.findViewById(R.id.thumbnail);
                    fileViewHolder2.checkBox = (CheckBox) fileView.findViewById(R.id.checkbox);
                    fileViewHolder2.nameText = (TextView) fileView.findViewById(R.id.file_name);
                    // The reverse of mode 0: sizeText is R.id.txtDate and dateText is
                    // R.id.file_size.
                    fileViewHolder2.sizeText = (TextView) fileView.findViewById(R.id.txtDate);
                    fileViewHolder2.dateText = (TextView) fileView.findViewById(R.id.file_size);
                    fileViewHolder2.itemLayout = (LinearLayout) fileView.findViewById(R.id.row);
                    fileViewHolder2.moreButton = (ImageView) fileView.findViewById(R.id.statusIcon);
                    fileViewHolder2.checkBox.setVisibility(View.VISIBLE);
                    createdHolder = fileViewHolder2;
                }
                return createdHolder;
            }
        }
    }


    /**
     * Returns the single FileNameFilter built in the constructor with this adapter's mode.
     */
    @Override
    public final Filter getFilter() {
        switch (mode) {
            case 0:
                return (FileNameFilter) this.filter;
            default:
                return (FileNameFilter) this.filter;
        }
    }


    /**
     * Draws an in-memory bitmap through Glide, center-cropped, with disk caching off because there
     * is no source to cache. Exceptions are swallowed, so the view keeps whatever it showed
     * before.
     */
    public static void loadThumbnail(ActivityLockUnlockPDF activity, ImageView thumbnail, Bitmap bitmap) {
        try {
            Glide.with(activity).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(thumbnail);
        } catch (Exception e2) {
        }
    }


    /**
     * Same as loadThumbnail but takes any HostActivity host and does not call I().
     */
    public static void loadThumbnailFromHost(HostActivity host, ImageView thumbnail, Bitmap bitmap) {
        try {
            // Without an explicit transform, Glide's into(ImageView) takes the transform from the
            // ImageView's scale type.
            Glide.with(host).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).into(thumbnail);
        } catch (Exception e2) {
        }
    }


    /**
     * Flips one holder between selected and unselected, updating both its flag and selectedFiles;
     * toggling A twice leaves A out of the list with its flag false. notifyDataSetChanged rebinds
     * every row so the checkboxes follow.
     */
    public final void toggleSelection(ModelFilesHolder holder) {
        switch (mode) {
            case 0:
                if (this.selectedFiles.contains(holder)) {
                    holder.setSelected(false);
                    this.selectedFiles.remove(holder);
                } else {
                    holder.setSelected(true);
                    this.selectedFiles.add(holder);
                }

                notifyDataSetChanged();
                return;
            default:
                if (this.selectedFiles.contains(holder)) {
                    holder.setSelected(false);
                    this.selectedFiles.remove(holder);
                } else {
                    holder.setSelected(true);
                    this.selectedFiles.add(holder);
                }

                notifyDataSetChanged();
                return;

        }
    }

    /**
     * Replaces selectedFiles with a new list, so a caller still holding the old list keeps its
     * contents. It then unselects every non-null entry of items, skipping null ad slots because
     * they have no flag.
     */
    public final void clearSelection() {
        switch (mode) {
            case 0:
                this.selectedFiles = new ArrayList<>();
                this.selectedFiles.clear();

                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i) != null) {
                        ((ModelFilesHolder) this.items.get(i)).setSelected(false);
                    }
                }

                notifyDataSetChanged();
                return;
            default:
                this.selectedFiles = new ArrayList<>();
                this.selectedFiles.clear();

                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i) != null) {
                        ((ModelFilesHolder) this.items.get(i)).setSelected(false);
                    }
                }

                notifyDataSetChanged();
                return;

        }
    }


    /**
     * Acts only on a holder already in selectedFiles, yet rebinds all rows in every case.
     */
    public void deselectItem(ModelFilesHolder event) {
        if (selectedFiles.contains(event)) {
            event.setSelected(false);
            selectedFiles.remove(event);
        }

        notifyDataSetChanged();
    }


}
