package dialogs;

import android.widget.RatingBar;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.listeners.FileConvertedClickListener;

/** The converted-file screen's rate dialog stars. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ActivityFileConverted activity;

    public RatingChangeListener(ActivityFileConverted activity) {
        this.activity = activity;
    }

    /**
     * Four stars or more go to the store as "Rate us" does; a lower rating is only kept as given,
     * so the prompt is not shown again.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (rating >= 4) {
            new FileConvertedClickListener(activity, 4).onClick(ratingBar);
        } else {
            MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("isRate2", true).apply();
        }
    }
}
