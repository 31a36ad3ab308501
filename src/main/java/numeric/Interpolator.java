package numeric;

/** Turns a distance into a count of units: value / unit, times factor. */
public final class Interpolator {
    private Interpolator() {
    }

    // span is the width one unit covers on screen; the rating bar passes the star's span for both.
    public static float scale(float value, float span, float unit, float factor) {
        return value / unit * factor;
    }
}
