package geometry;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/** Turns crop corners with their page. Corners are fractions of the page, keyed as in PolygonView. */
public final class PolygonUtils {

    private PolygonUtils() {
    }

    /**
     * Turns the corners clockwise by a multiple of 90 degrees, as the page is turned. Keys follow
     * the corners, so key 0 is the top left of the turned page again.
     */
    public static Map<Integer, PointF> rotatePoints(Map<Integer, PointF> points, int degrees) {
        Map<Integer, PointF> turned = points;
        for (int i = ((degrees / 90) % 4 + 4) % 4; i > 0; i--) {
            Map<Integer, PointF> next = new HashMap<>();
            // A quarter turn clockwise moves (x, y) to (1 - y, x): bottom left becomes top left,
            // top left becomes top right, bottom right becomes bottom left, top right bottom right.
            next.put(0, quarterTurn(turned.get(2)));
            next.put(1, quarterTurn(turned.get(0)));
            next.put(2, quarterTurn(turned.get(3)));
            next.put(3, quarterTurn(turned.get(1)));
            turned = next;
        }
        return turned;
    }

    private static PointF quarterTurn(PointF point) {
        return new PointF(1f - point.y, point.x);
    }
}
