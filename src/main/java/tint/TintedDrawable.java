package tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.b_2;

/**
 * Drawing, alpha and color filter calls do nothing here, and getOpacity returns 0, which is
 * PixelFormat.UNKNOWN.
 */
public class TintedDrawable extends Drawable implements b_2 {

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
        throw null;
    }
}
