/*
 * Holds key positions as Points mapped by key number. Builder.addPoint adds one entry and returns
 * the builder for chaining; adding a key again replaces its point.
 */
package app.keypad;

import android.graphics.Point;

import java.util.HashMap;
import java.util.Map;

public final class KeyPositions {
    public final Map<Integer, Point> positions;

    public KeyPositions(Map map, Object positionSource) {
        this.positions = map;
    }

    public static final class Builder {
        public final HashMap<Integer, Point> points = new HashMap<>();

        public final Builder addPoint(int key, int x, int y) {
            points.put(key, new Point(x, y));
            return this;
        }
    }
}
