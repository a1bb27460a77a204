package compat.graphics;

import android.graphics.Insets;
import android.graphics.Rect;

/**
 * Data object that holds the insets of a rectangular area using {@code int} coordinates.
 */
public final class CompatInsets {
    /**
     * Shared all-zero instance. of() returns it for all-zero input, so zero insets built through
     * of() are this same object.
     */
    public static final CompatInsets ZERO = new CompatInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * No range check is made, so negative values are stored as given. Prefer of() to reuse ZERO.
     */
    public CompatInsets(final int left, final int top, final int right, final
    int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * @param a The first object
     * @param b The second object
     * @return The smallest insets which are at least as large as a and b.
     */
    public static CompatInsets union(final CompatInsets a, final CompatInsets b) {
        // Takes the maximum of each side. For example, (1,5,0,2) and (3,2,4,0) give (3,5,4,2). A
        // null argument throws NullPointerException.
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom));
    }

    /**
     * Returns ZERO rather than allocating when every side is 0; any other input gets a new
     * instance.
     */
    public static CompatInsets of(final int left, final int top, final int right, final int
            bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        } else {
            return new CompatInsets(left, top, right, bottom);
        }
    }

    /**
     * Each Rect coordinate becomes the inset side of the same name. No width or height is
     * computed.
     */
    public static CompatInsets fromRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * android.graphics.Insets exists only from API level 29, so this path needs that level.
     */
    public static CompatInsets fromInsets(final Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Creates a new platform {@link Insets} object with the same values as this {@link CompatInsets}.
     *
     * @return a new {@link Insets} object with the same values as this {@link CompatInsets}.
     */
    public Insets toPlatformInsets() {
        // Platform Insets.of also requires API level 29.
        return PlatformInsetsHelper.createInsets(left, top, right, bottom);
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder("Insets{left=");
        result
                .append(this.left)
                .append(", top=")
                .append(this.top)
                .append(", right=")
                .append(this.right)
                .append(", bottom=")
                .append(this.bottom)
                .append('}');

        return result.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final CompatInsets that = (CompatInsets) obj;

        // All four sides must match. Comparison order does not change the result.
        if (this.bottom != that.bottom) return false;
        if (this.left != that.left) return false;
        if (this.right != that.right) return false;
        return this.top == that.top;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. For example, (1,2,3,4) hashes to
        // ((1·31+2)·31+3)·31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    public static final class PlatformInsetsHelper {

        /**
         * Helper to create an instance of {@link Insets}.
         *
         * @param left   see {@link Insets#of(int, int, int, int)}.
         * @param top    see {@link Insets#of(int, int, int, int)}.
         * @param right  see {@link Insets#of(int, int, int, int)}.
         * @param bottom see {@link Insets#of(int, int, int, int)}.
         * @return The result of {@link Insets#of(int, int, int, int)} with the same arguments as
         * given to this method.
         */
        public static Insets createInsets(final int left, final int top, final int right, final int
                bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
