/*
 * Methods for setting a background and shadow padding and for reading a corner radius and
 * compat-padding flag.
 */
package shadow;

import android.graphics.drawable.Drawable;

public interface CardViewDelegate {

    void setCardBackground(Drawable drawable);

    boolean getUseCompatPadding();

    float getRadius();

    void setShadowPadding(int left, int top, int right, int bottom);
}
