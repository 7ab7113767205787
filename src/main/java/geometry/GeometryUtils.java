package geometry;

/**
 * Stateless float geometry helpers; every result is narrowed from double to float.
 */
public final class GeometryUtils {

    /**
     * Calculates the distance between two points.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Calculates the maximum distance between the given point and the
     * corners of the rectangle.
     */
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        // The farthest point of a rectangle from any point is always one of its corners, so these
        // four checks are enough.
        float d1 = distance(x, y, left, top);
        float d2 = distance(x, y, right, top);
        float d3 = distance(x, y, right, bottom);
        float d4 = distance(x, y, left, bottom);
        return max(d1, d2, d3, d4);
    }

    /**
     * Calculates a linear interpolation between the given values.
     */
    public static float lerp(float min, float max, float amount) {
        // An amount of 0 gives min, 1 gives max and 0.5 the midpoint; values outside 0..1
        // extrapolate.
        return min * (1f - amount) + max * amount;
    }

    private static float max(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        if (c > d) {
            return c;
        }
        return d;
    }
}
