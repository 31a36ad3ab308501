/*
 * Row holder whose binding field OptionListAdapter fills right after constructing it for its
 * first-kind rows.
 */
package app.documentlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Wd;

public final class ColorItemHolder extends RecyclerView.ViewHolder {
    public Wd binding;

    public ColorItemHolder(View view) {
        super(view);
    }

}
