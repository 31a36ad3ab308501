/*
 * Applies a list of animation steps to an Android Path, last step first, turning each step's
 * percentage start and end and its degree angle into fractions that are handed to
 * PathUtils.applyFractions.
 */
package app.ui;

import animation.AnimationStep;

import pathdata.PathInterpolator;

import paths.PathUtils;

import android.graphics.Path;

import java.util.ArrayList;

public final class AnimatedPathBuilder {
    public static AnimatedPathBuilder sharedInstance;
    public ArrayList steps;

    public AnimatedPathBuilder() {
        this.steps = new ArrayList();
    }

    public void applyToPath(Path path) {
        ArrayList stepsList = this.steps;
        // Walks the list from its end down to index 0, so the last-added step is applied first;
        // null entries and steps flagged skipped are passed over.
        int i = stepsList.size() - 1;
        while (i >= 0) {
            AnimationStep step = (AnimationStep) stepsList.get(i);
            // read only so that PathUtils is initialized
            PathInterpolator interpolator = PathUtils.state;
            if (step != null && !step.skipped) {
                float lastValue = step.start.floatValue();
                float lastValue2 = step.end.floatValue();
                float angle = step.angle.floatValue();
                // Percentages become 0–1 fractions and degrees become turns: start 25, end 75 and
                // angle 90 are passed on as 0.25, 0.75 and 0.25.
                PathUtils.applyFractions(path, lastValue / 100.0f, lastValue2 / 100.0f, angle / 360.0f);
            }
            i--;
        }
    }

    public AnimatedPathBuilder(int unused) {}
}
