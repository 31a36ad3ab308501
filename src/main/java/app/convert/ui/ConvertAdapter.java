/*
 * Feeds a RecyclerView of document-to-PDF conversions. The constructor keeps only the specs whose
 * conversion type matches the filter code. onCreateViewHolder inflates one row and gathers its
 * child views into a binding object held by ConvertViewHolder. onBindViewHolder paints that row
 * from the spec's WorkManager state and progress, then attaches two ConvertItemClickListener
 * instances that read this adapter's host field, so clicks act on the spec the row shows.
 */
package app.convert.ui;

import common.AdRequestParams;
import bindings.ViewBindingHelper;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.ConvertToPdfHolder;

import convert.task.ConvertType;

import java.util.ArrayList;

public final class ConvertAdapter extends RecyclerView.Adapter {
    /**
     * Filtered ConvertSpec entries in the caller's order, indexed by adapter position. The field
     * is public and non-final, which is why getItemCount checks it for null.
     */
    public ArrayList specs;
    /**
     * Supplies the status strings shown in each row.
     */
    public final ActivityConvertToPDF activity;
    /**
     * Read by every click listener; when it is null, taps on a row do nothing.
     */
    public final ConvertToPdfHolder host;

    public ConvertAdapter(
            ActivityConvertToPDF activity,
            ArrayList list,
            int filter,
            ConvertToPdfHolder host) {
        super();
        this.activity = activity;
        this.host = host;
        // Starts empty, so an empty input list or a filter with no matches gives zero rows rather
        // than a null list.
        this.specs = new ArrayList();

        if (!list.isEmpty()) {
            int n = list.size();
            // Each element is cast to ConvertSpec, so a list holding anything else throws
            // ClassCastException. For example, filter 2 over types DOC, XLS, PPT, XLS keeps the
            // two XLS specs in that order, and filter 3 keeps only the PPT one.
            for (int i = 0; i < n; i++) {
                // 1 = Word, 2 = Excel, any other value = PowerPoint
                if (filter == 1) {
                    if (((ConvertSpec) list.get(i)).getConvertType() == ConvertType.DOC_TO_PDF) {
                        specs.add((ConvertSpec) list.get(i));
                    }
                } else if (filter == 2) {
                    if (((ConvertSpec) list.get(i)).getConvertType() == ConvertType.XLS_TO_PDF) {
                        specs.add((ConvertSpec) list.get(i));
                    }
                } else if (((ConvertSpec) list.get(i)).getConvertType() == ConvertType.PPT_TO_PDF) {
                    specs.add((ConvertSpec) list.get(i));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return specs != null ? specs.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        // The holder comes from onCreateViewHolder, which sets its binding before returning it, so
        // the binding fields below are never null.
        ConvertViewHolder holder = (ConvertViewHolder) vh;
        ConvertSpec spec = (ConvertSpec) this.specs.get(pos);
        AdRequestParams binding =
                (AdRequestParams) holder.binding;
        // Rows whose spec has a null URI are cleared: empty text, no icon or bars and no listeners.
        if (spec.getUri() != null) {
            // Rows are recycled, so each state branch sets the card, the done icon and both bars
            // explicitly. A queued row also resets progress to 0 so it does not show a bar filled
            // by an earlier spec.
            if (spec.getState() == WorkInfo.State.ENQUEUED) {
                // A failure while setting the name is printed, and the rest of the row is still
                // updated.
                try {
                    ((TextView) binding.fileNameText).setText(spec.getFileNameInput());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TextView) holder.binding.statusText).setText(this.activity.getString(R.string.convert_status_enqueued));
                ((CardView) holder.binding.cardView).setVisibility(View.VISIBLE);
                ((ImageView) holder.binding.doneIcon).setVisibility(View.GONE);
                ((ProgressBar) holder.binding.progressBar).setProgress(0);
                ((ProgressBar) holder.binding.progressBar).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.binding.secondaryProgressBar).setVisibility(View.GONE);
            } else if (spec.getState() == WorkInfo.State.RUNNING) {
                try {
                    ((TextView) holder.binding.fileNameText).setText(spec.getFileNameInput());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CardView) holder.binding.cardView).setVisibility(View.VISIBLE);
                ((ImageView) holder.binding.doneIcon).setVisibility(View.GONE);
                ((ProgressBar) holder.binding.progressBar).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.binding.secondaryProgressBar).setVisibility(View.GONE);
                // Only the exact steps 0, 20, 40, 60 and 80 update the bar and the status text.
                // Any other value, such as 50 or 100, leaves whatever this recycled row showed
                // before.
                try {
                    int progress = spec.getProgress();
                    if (progress == 0) {
                        ((ProgressBar) binding.progressBar).setProgress(0);
                        ((TextView) holder.binding.statusText).setText(this.activity.getResources().getString(R.string.convert_status_scheduling));
                    } else if (progress == 20) {
                        ((ProgressBar) binding.progressBar).setProgress(20);
                        ((TextView) holder.binding.statusText).setText(this.activity.getResources().getString(R.string.convert_status_processing));
                    } else if (progress == 40) {
                        ((ProgressBar)binding.progressBar).setProgress(40);
                        ((TextView) holder.binding.statusText).setText(this.activity.getResources().getString(R.string.convert_status_converting));
                    } else if (progress == 60) {
                        ((ProgressBar) binding.progressBar).setProgress(60);
                        ((TextView) holder.binding.statusText).setText(this.activity.getResources().getString(R.string.convert_status_saving));
                    } else if (progress == 80) {
                        ((ProgressBar) binding.progressBar).setProgress(80);
                        ((TextView) holder.binding.statusText).setText(this.activity.getResources().getString(R.string.convert_status_finalizing));
                    }
                } catch (Resources.NotFoundException e2) {
                    // The bar is set before the string lookup, so a missing string resource leaves
                    // the new progress shown and the old status text in place.
                    e2.printStackTrace();
                }
            } else if (spec.getState() == WorkInfo.State.SUCCEEDED) {
                // A finished row shows the output file name instead of the input name, shows the
                // done icon and hides both bars.
                try {
                    ((TextView) binding.fileNameText).setText(spec.getFileNameOutPut());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TextView) binding.statusText).setText(this.activity.getString(R.string.convert_status_success));
                ((CardView) binding.cardView).setVisibility(View.VISIBLE);
                ((ImageView) binding.doneIcon).setVisibility(View.VISIBLE);
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.GONE);
            } else if (spec.getState() == WorkInfo.State.FAILED) {
                // A failed row keeps the input name and shows no icon or bar; it differs from the
                // cancelled case only in the status string.
                try {
                    ((TextView) binding.fileNameText).setText(spec.getFileNameInput());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TextView) binding.statusText).setText(this.activity.getString(R.string.convert_status_failed));
                ((CardView) binding.cardView).setVisibility(View.VISIBLE);
                ((ImageView) binding.doneIcon).setVisibility(View.GONE);
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.GONE);
            } else if (spec.getState() == WorkInfo.State.CANCELLED || spec.getState() == WorkInfo.State.BLOCKED) {
                // BLOCKED shares the cancelled label. With the four states above, all six WorkInfo
                // states take a branch, so the listeners below are always set for rows that have a
                // URI.
                try {
                    ((TextView) binding.fileNameText).setText(spec.getFileNameInput());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TextView) binding.statusText).setText(this.activity.getString(R.string.convert_status_canceled));
                ((CardView) binding.cardView).setVisibility(View.VISIBLE);
                ((ImageView) binding.doneIcon).setVisibility(View.GONE);
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.GONE);
            }
            ((CardView) binding.cardView).setOnClickListener(new app.convert.ui.ConvertItemClickListener(this, spec, 0));
            // The card gets action 0 (cancel or delete) and the whole row gets action 1 (open the
            // result). New listeners on each bind replace the previous spec's listeners on a
            // recycled view.
            holder.itemView.setOnClickListener(new app.convert.ui.ConvertItemClickListener(this, spec, 1));
        } else {
            ((TextView) binding.fileNameText).setText("");
            ((TextView) binding.statusText).setText("");
            ((ImageView) binding.doneIcon).setVisibility(View.GONE);
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
            ((ProgressBar) binding.secondaryProgressBar).setVisibility(View.GONE);
            ((CardView) binding.cardView).setOnClickListener(null);
            // Clearing both listeners stops a recycled row from acting on the spec it showed
            // before.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert, parent, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names that view. For example, if done_icon is absent, id is R.id.done_icon and the
        // message ends with its resource name.
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewBindingHelper.findChildViewById(itemView, R.id.card_view);
        if (cardView != null) {
            // The tail card and the tail icon must exist but are not kept. The tail bar is checked
            // and kept as the binding's second progress bar.
            id = R.id.card_view_tail;
            if ((CardView) ViewBindingHelper.findChildViewById(itemView, id) != null) {
                id = R.id.done_icon;
                ImageView doneIcon = (ImageView) ViewBindingHelper.findChildViewById(itemView, R.id.done_icon);
                if (doneIcon != null) {
                    id = R.id.done_icon_tail;
                    if ((ImageView) ViewBindingHelper.findChildViewById(itemView, id) != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildViewById(itemView, R.id.progressBar);
                        if (progressBar != null) {
                            id = R.id.progressBar_tail;
                            ProgressBar progressBarTail = (ProgressBar) ViewBindingHelper.findChildViewById(itemView, id);
                            if (progressBarTail != null) {
                                id = R.id.status_text;
                                TextView statusText = (TextView) ViewBindingHelper.findChildViewById(itemView, R.id.status_text);
                                if (statusText != null) {
                                    // text_file_paths is the view bound as the file name text.
                                    id = R.id.text_file_paths;
                                    TextView fileNameText = (TextView) ViewBindingHelper.findChildViewById(itemView, R.id.text_file_paths);
                                    if (fileNameText != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        LinearLayout rootLayout = (LinearLayout) itemView;
                                        AdRequestParams binding =
                                                new AdRequestParams(rootLayout, cardView, doneIcon, progressBar, progressBarTail, statusText, fileNameText);
                                        // binding is assigned after construction; onBindViewHolder
                                        // relies on it being set.
                                        ConvertViewHolder holder = new ConvertViewHolder(rootLayout);
                                        holder.binding = binding;
                                        return holder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing view.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
