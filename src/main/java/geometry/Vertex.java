package geometry;

/** A corner of the crop quadrilateral in bitmap pixels. */
public final class Vertex {

    public final double x;
    public final double y;

    public Vertex(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double distanceTo(Vertex other) {
        return Math.hypot(x - other.x, y - other.y);
    }
}
