/*
 * Wraps one list row view and carries a public Sc field for the code that binds the row.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.google.android.gms.internal.ads.Sc;


public final class AdViewHolder extends RecyclerView.ViewHolder {
    public Sc nativeAd;

    public AdViewHolder(View view) {
        super(view);
    }
}
