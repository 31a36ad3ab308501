package dialogs;

import android.widget.RatingBar;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;

/** The converted-file screen's rate dialog stars: they only show the choice; its rate button acts. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ActivityFileConverted activity;

    public RatingChangeListener(ActivityFileConverted activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
