package imagefilter;

import cv.CvHelper;

/** Reading state first loads OpenCV, which every filter but the original needs. */
public final class FilterInit {

    public static final int state;

    static {
        CvHelper.init();
        state = 1;
    }

    private FilterInit() {
    }
}
