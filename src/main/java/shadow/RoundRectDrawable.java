package shadow;

import android.graphics.Rect;

import support.compat.graphics.drawable.WrapperDrawable;

public class RoundRectDrawable extends WrapperDrawable {

    static final double cos45 = Math.cos(Math.toRadians(45));

    public void setMaxShadowSize(float maxShadowSize) {
        throw null;
    }

    public void setShadowSize(float shadowSize, float maxShadowSize) {
        throw null;
    }

    @Override
    public boolean getPadding(Rect padding) {
        throw null;
    }

    public final void setCornerRadius(float r) {
        throw null;
    }

    public float getCornerRadius() {
        throw null;
    }

    /**
     * Vertical padding is 1.5 times the shadow size. Corner padding adds (1 - cos45) * radius, the
     * gap a rounded corner leaves. For example, shadow 4 and radius 10 give 6 + 2.93 = 8.93.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
                                                 boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * 1.5f + (1 - cos45) * cornerRadius);
        } else {
            return maxShadowSize * 1.5f;
        }
    }

    /**
     * Same as the vertical case without the 1.5 factor: shadow 4 and radius 10 give 4 + 2.93 =
     * 6.93.
     */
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
