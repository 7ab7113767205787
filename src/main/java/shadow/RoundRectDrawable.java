/*
 * A drawable wrapper, created with no inner drawable, that keeps a corner radius and shadow sizes
 * and reports padding derived from them. getPadding always includes the corner term, using
 * maxShadowSize and cornerRadius. The static helpers can be called with or without that term. The
 * constructor is protected, so instances come from subclasses.
 */
package shadow;

import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class RoundRectDrawable extends DrawableWrapper {

    /**
     * About 0.7071; (1 - cos45) times the radius is the extra inset a rounded corner needs.
     */
    static final double cos45 = Math.cos(Math.toRadians(45));

    float cornerRadius;
    float shadowSize;
    float maxShadowSize;

    public void setMaxShadowSize(float maxShadowSize) {
        this.maxShadowSize = maxShadowSize;
    }

    public void setShadowSize(float shadowSize, float maxShadowSize) {
        this.shadowSize = shadowSize;
        this.maxShadowSize = maxShadowSize;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Rounded up so the padding covers the fractional shadow. With maxShadowSize 4 and radius
        // 10, the corner term is about 2.929. Vertical is 6 + 2.929 = 8.929, giving 9; horizontal
        // is 4 + 2.929 = 6.929, giving 7. That yields left/right 7 and top/bottom 9.
        int vertical = (int) Math.ceil(calculateVerticalPadding(maxShadowSize, cornerRadius, true));
        int horizontal = (int) Math.ceil(calculateHorizontalPadding(maxShadowSize, cornerRadius, true));
        padding.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    public final void setCornerRadius(float r) {
        cornerRadius = r;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
                                                 boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Vertical padding uses 1.5 times the shadow size, horizontal uses it once.
            return (float) (maxShadowSize * 1.5f + (1 - cos45) * cornerRadius);
        } else {
            return maxShadowSize * 1.5f;
        }
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
                                                   boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - cos45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    protected RoundRectDrawable() {
        super(null);
    }
}
