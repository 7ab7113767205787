package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class ThemeResources {

    /**
     * Loads through AppCompatResources when the attribute names a resource, and falls back to the
     * TypedArray's own lookup when there is no id or the loader returns null.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            final int resId = arr.getResourceId(index, 0);
            if (resId != 0) {
                final ColorStateList csl = AppCompatResources.getColorStateList(context, resId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        // Also reached for inline values such as a literal color, where getResourceId yields 0.
        return arr.getColorStateList(index);
    }

    public static Drawable loadDrawable(Context context, TypedArray arr, int index) {
        if (arr.hasValue(index)) {
            final int resId = arr.getResourceId(index, 0);
            if (resId != 0) {
                final Drawable d = AppCompatResources.getDrawable(context, resId);
                if (d != null) {
                    return d;
                }
            }
        }
        return arr.getDrawable(index);
    }
}
