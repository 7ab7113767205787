/*
 * Derives a ColorStateList from a base ColorStateList by sampling the base's color for
 * combinations of selected, pressed, hovered and focused states. createColorStateList picks one of
 * two layouts from the static isLollipop flag. On API 21 and up there are two entries, and
 * resolveColor passes each color through adjustAlpha to double its alpha. Below that there are ten
 * entries with raw colors: plain selected and the default are transparent. The state arrays are
 * shared constants, used both as lookup states into the base list and as specs in the result.
 */
package colors;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class StateListColors {

    /**
     * Read once at class load; createColorStateList and resolveColor both branch on it, so the
     * entry layout and the alpha adjustment always go together.
     */
    public static final boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    /**
     * Unselected interaction states; a multi-element array only matches when all of its states are
     * present.
     */
    private static final int[] pressedState = {android.R.attr.state_pressed};
    private static final int[] hoveredFocusedState = {android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] focusedState = {android.R.attr.state_focused};
    private static final int[] hoveredState = {android.R.attr.state_hovered};

    /**
     * Selected counterparts, listed with the most specific combinations first.
     */
    private static final int[] selectedPressedState = {android.R.attr.state_selected, android.R.attr.state_pressed};
    private static final int[] selectedHoveredFocusedState = {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] selectedFocusedState = {android.R.attr.state_selected, android.R.attr.state_focused};
    private static final int[] selectedHoveredState = {android.R.attr.state_selected, android.R.attr.state_hovered};
    private static final int[] selectedState = {android.R.attr.state_selected};

    public static ColorStateList createColorStateList(ColorStateList baseColors) {
        if (isLollipop) {
            // Any selected view takes the base's selected+pressed color and every other view its
            // pressed color, both with alpha doubled by resolveColor.
            return new ColorStateList(
                    new int[][]{
                            selectedState,
                            StateSet.NOTHING,
                    },
                    new int[]{
                            resolveColor(baseColors, selectedPressedState),
                            resolveColor(baseColors, pressedState),
                    }
            );
        }

        // ColorStateList returns the color of the first spec whose states are all present.
        // Combinations therefore precede their subsets, and StateSet.NOTHING, which matches any
        // state, comes last. Plain selected and the default map to 0, fully transparent.
        return new ColorStateList(
                new int[][]{
                        selectedPressedState,
                        selectedHoveredFocusedState,
                        selectedFocusedState,
                        selectedHoveredState,
                        selectedState,

                        pressedState,
                        hoveredFocusedState,
                        focusedState,
                        hoveredState,

                        StateSet.NOTHING,

                },
                new int[]{
                        resolveColor(baseColors, selectedPressedState),
                        resolveColor(baseColors, selectedHoveredFocusedState),
                        resolveColor(baseColors, selectedFocusedState),
                        resolveColor(baseColors, selectedHoveredState),
                        0,

                        resolveColor(baseColors, pressedState),
                        resolveColor(baseColors, hoveredFocusedState),
                        resolveColor(baseColors, focusedState),
                        resolveColor(baseColors, hoveredState),

                        0,
                }
        );
    }

    /**
     * Looks up the base's color for exactly the given state set, falling back to its default color
     * when no spec matches. It uses 0 when there is no base list.
     */
    private static int resolveColor(ColorStateList baseColors, int[] state) {
        final int color;
        if (baseColors != null) {
            color = baseColors.getColorForState(state, baseColors.getDefaultColor());
        } else {
            color = 0;
        }

        if (isLollipop) {
            return adjustAlpha(color);
        } else {
            return color;
        }
    }

    /**
     * Doubles the alpha and caps it at 255, keeping RGB: alpha 64 becomes 128, alpha 200 becomes
     * 400 and is clamped to 255, and 0 stays 0, so a missing base list still yields transparent.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static int adjustAlpha(int color) {
        int colorAlpha = Color.alpha(color);
        int adjustedAlpha = colorAlpha * 2;
        int alpha = Math.min(adjustedAlpha, 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
