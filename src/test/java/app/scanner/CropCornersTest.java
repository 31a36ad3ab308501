/*
 * Paints a white quadrilateral on a dark grey photo and checks that CornerDetector finds its
 * corners and that PolygonView keys them in place and accepts them. Other tests check that
 * PolygonView rejects broken outlines and that PolygonUtils turns the corners and turns them back.
 * PAGE holds the expected corners, and the helpers build point maps and outlines from it.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import app.detect.CornerDetector;
import geometry.PolygonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The crop screen's corners: found on a page photo, keyed, checked and turned with the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropCornersTest {

    /**
     * Rows are keys 0 to 3, each an {x, y} pair given as a fraction of the image. No side of the
     * quadrilateral is parallel to an image edge.
     */
    private static final float[][] PAGE = {{0.2f, 0.15f}, {0.8f, 0.1f}, {0.15f, 0.9f}, {0.85f, 0.85f}};

    @Test
    public void cornersOfAPageAreFoundAndKeyedTopLeftTopRightBottomLeftBottomRight() {
        // initDebug loads OpenCV's native library in-process before detection runs.
        OpenCVLoader.initDebug();
        Bitmap photo = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 40, 40));
        // Keys 2 and 3 are swapped so the ring walks the outline in order: top left, top right,
        // bottom right, bottom left.
        PointF[] ring = {point(0), point(1), point(3), point(2)};
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 200; x++) {
                // Each pixel is tested at its centre, (x + 0.5) / 200 across and (y + 0.5) / 160
                // down, in the same fractions as PAGE.
                if (inside(ring, (x + 0.5f) / 200, (y + 0.5f) / 160)) {
                    photo.setPixel(x, y, Color.WHITE);
                }
            }
        }

        ArrayList<PointF> corners = CornerDetector.detectCorners(photo);
        assertEquals(4, corners.size());
        HashMap<Integer, PointF> points = PolygonView.pointsFromCorners(corners);
        for (int key = 0; key < 4; key++) {
            // A tolerance of 0.03 is 6 pixels across the 200-wide image and 4.8 pixels down the
            // 160-high one.
            assertEquals(PAGE[key][0], points.get(key).x, 0.03f);
            assertEquals(PAGE[key][1], points.get(key).y, 0.03f);
        }
        assertTrue(PolygonView.isValidPoints(points));

        Bitmap blank = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // An all-white image has no outline, so the detector must return an empty list.
        assertTrue(CornerDetector.detectCorners(blank).isEmpty());
    }

    @Test
    public void crossedOrOffPageOutlinesAreRefused() {
        HashMap<Integer, PointF> crossed = page();
        // Swapping the two bottom corners makes the edges cross into a bow-tie shape.
        crossed.put(2, point(3));
        crossed.put(3, point(2));
        assertFalse(PolygonView.isValidPoints(crossed));

        HashMap<Integer, PointF> offPage = page();
        // An x of 1.2 lies past the right edge of the image.
        offPage.put(1, new PointF(1.2f, 0.1f));
        assertFalse(PolygonView.isValidPoints(offPage));

        HashMap<Integer, PointF> three = page();
        three.remove(3);
        assertFalse(PolygonView.isValidPoints(three));
        assertTrue(PolygonView.isValidPoints(PolygonView.getDefaultPoints()));
    }

    @Test
    public void cornersTurnWithThePage() {
        Map<Integer, PointF> turned = PolygonUtils.rotatePoints(page(), 90);
        // The bottom-left corner becomes the top left of the page turned clockwise.
        assertEquals(1f - PAGE[2][1], turned.get(0).x, 1e-6f);
        // With PAGE's bottom-left at (0.15, 0.9), the expected top left is (1 - 0.9, 0.15) = (0.1,
        // 0.15).
        assertEquals(PAGE[2][0], turned.get(0).y, 1e-6f);
        assertTrue(PolygonView.isValidPoints(turned));

        // Another 270 degrees completes a full turn, so every key must return to its PAGE value
        // within float rounding.
        Map<Integer, PointF> back = PolygonUtils.rotatePoints(turned, 270);
        for (int key = 0; key < 4; key++) {
            assertEquals(PAGE[key][0], back.get(key).x, 1e-6f);
            assertEquals(PAGE[key][1], back.get(key).y, 1e-6f);
        }
    }

    private static HashMap<Integer, PointF> page() {
        HashMap<Integer, PointF> points = new HashMap<>();
        for (int key = 0; key < 4; key++) {
            points.put(key, point(key));
        }
        return points;
    }

    private static PointF point(int key) {
        return new PointF(PAGE[key][0], PAGE[key][1]);
    }

    /**
     * A point passes only if it lies on the non-negative side of every edge of this convex
     * outline, judged by the sign of the cross product of the edge and the point. For the first
     * edge and the centre (0.5, 0.5): 0.6 * 0.35 - (-0.05) * 0.3 = 0.225, which is positive.
     * Points exactly on an edge count as inside.
     */
    private static boolean inside(PointF[] ring, float x, float y) {
        for (int i = 0; i < ring.length; i++) {
            PointF a = ring[i];
            PointF b = ring[(i + 1) % ring.length];
            if ((b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x) < 0) {
                return false;
            }
        }
        return true;
    }
}
