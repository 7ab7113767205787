/*
 * Checks the app's helpers for geometry, state colors, theme resources and drawables. Each test
 * feeds hand-picked inputs and compares the outputs with numbers worked out from them. These tests
 * need no activity; the base class only supplies the Robolectric runner and a fresh application.
 */
package com.image.imagecompressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import colors.StateListColors;
import geometry.GeometryUtils;
import resources.ThemeResources;
import shadow.RoundRectDrawable;
import tint.TintedDrawable;

public class HelpersTest extends AppTestBase {

    @Test
    public void geometry() {
        assertEquals(5f, GeometryUtils.distance(0, 0, 3, 4), 1e-6);
        // Inside the box from 0,0 to 10,4, the corner farthest from (1,1) is (10,4), which is
        // hypot(9, 3) away.
        assertEquals((float) Math.hypot(9, 3), GeometryUtils.maxCornerDistance(1, 1, 0, 0, 10, 4), 1e-6);
        // From the corner (10,4) itself, the farthest corner is (0,0): hypot(10, 4).
        assertEquals((float) Math.hypot(10, 4), GeometryUtils.maxCornerDistance(10, 4, 0, 0, 10, 4), 1e-6);
        // From (1,3), the farthest corner is (10,0), again hypot(9, 3).
        assertEquals((float) Math.hypot(9, 3), GeometryUtils.maxCornerDistance(1, 3, 0, 0, 10, 4), 1e-6);
        assertEquals(3f, GeometryUtils.lerp(2, 4, 0.5f), 1e-6);
        // lerp does not clamp t: 2 + 1.5 * (4 - 2) = 5.
        assertEquals(5f, GeometryUtils.lerp(2, 4, 1.5f), 1e-6);
    }

    @Test
    public void stateListColorsDoubleTheAlphaOfSelectedAndPressed() {
        ColorStateList base = new ColorStateList(
                new int[][]{{android.R.attr.state_selected, android.R.attr.state_pressed}, {android.R.attr.state_pressed}, {}},
                new int[]{0x40FF0000, 0xC800FF00, 0});
        ColorStateList colors = StateListColors.createColorStateList(base);
        // Querying selected alone gets the selected-and-pressed red with its 0x40 alpha doubled to
        // 0x80.
        assertEquals(0x80FF0000, colors.getColorForState(new int[]{android.R.attr.state_selected}, 1));
        // With no state set, the result is the pressed green, whose alpha of 0xC8 doubles past 255
        // and comes out as 0xFF.
        assertEquals(0xFF00FF00, colors.getColorForState(new int[0], 1));
        // A null base still gives a list, and it yields 0.
        assertEquals(0, StateListColors.createColorStateList(null).getColorForState(new int[0], 1));
    }

    @Test
    public void themeResourcesLoadAResourceOrAnInlineValue() {
        Context context = RuntimeEnvironment.getApplication();
        TypedArray array = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.textColor, "@color/Unselected")
                        .addAttribute(android.R.attr.textColorHint, "#FF0000")
                        .addAttribute(android.R.attr.background, "@drawable/empty_photo")
                        .addAttribute(android.R.attr.foreground, "#00FF00").build(),
                new int[]{android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.background, android.R.attr.foreground});
        // A reference loads the resource, while an inline hex value is parsed as a color.
        assertEquals(0xFF9E9E9E, ThemeResources.loadColorStateList(context, array, 0).getDefaultColor());
        assertEquals(Color.RED, ThemeResources.loadColorStateList(context, array, 1).getDefaultColor());
        // A drawable reference yields a BitmapDrawable, and an inline color yields a
        // ColorDrawable.
        assertTrue(ThemeResources.loadDrawable(context, array, 2) instanceof BitmapDrawable);
        assertEquals(Color.GREEN, ((ColorDrawable) ThemeResources.loadDrawable(context, array, 3)).getColor());
    }

    @Test
    public void roundRectPaddingCountsShadowAndCorners() {
        // An empty anonymous subclass is enough to get an instance.
        RoundRectDrawable drawable = new RoundRectDrawable() {
        };
        drawable.setShadowSize(4, 4);
        drawable.setCornerRadius(10);
        assertEquals(10f, drawable.getCornerRadius(), 0);
        Rect padding = new Rect();
        assertTrue(drawable.getPadding(padding));
        // With shadow 4 and radius 10 the padding is 7 at the sides and 9 at the top and bottom.
        assertEquals(new Rect(7, 9, 7, 9), padding);
        drawable.setMaxShadowSize(2);
        drawable.getPadding(padding);
        // Capping the shadow at 2 cuts the side padding by 2, the amount of the cut, and the
        // vertical padding by 3, 1.5 times that amount.
        assertEquals(new Rect(5, 6, 5, 6), padding);
    }

    @Test
    public void tintedDrawableKeepsItsTint() {
        TintedDrawable drawable = new TintedDrawable();
        ColorStateList tint = ColorStateList.valueOf(Color.BLUE);
        DrawableCompat.setTintList(drawable, tint);
        // The drawable returns the very tint list passed through DrawableCompat.
        assertSame(tint, drawable.getTintList());
    }
}
