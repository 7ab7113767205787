/*
 * A drawable that keeps the tint list passed to setTintList and returns it from getTintList. The
 * stored tint is never applied: drawing, alpha and color-filter calls do nothing, and getOpacity
 * returns 0.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

public class TintedDrawable extends Drawable implements TintAwareDrawable {

    ColorStateList tintList;

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public ColorStateList getTintList() {
        return tintList;
    }
}
