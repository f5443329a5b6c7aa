/*
 * Color helpers: a per-channel linear blend of two ARGB ints, lookups passed on to ColorHelper,
 * and forcing full alpha.
 */
package app.helpers;

public class ColorUtils {

    /**
     * Each channel moves from start toward end by ratio and is truncated: ratio 0.5 from
     * 0xFF000000 to 0xFFFFFFFF gives 0xFF7F7F7F, because 255 * 0.5 = 127.5 becomes 127.
     */
    public static int blendColors(float ratio, int startColor, int endColor) {
        int a = startColor >> 24 & 0xff;
        int r = startColor >> 16 & 0xff;
        int g = startColor >> 8 & 0xff;
        int b = startColor & 0xff;
        a += (int) (((endColor >> 24 & 0xff) - a) * ratio);
        r += (int) (((endColor >> 16 & 0xff) - r) * ratio);
        g += (int) (((endColor >> 8 & 0xff) - g) * ratio);
        b += (int) (((endColor & 0xff) - b) * ratio);
        return a << 24 | r << 16 | g << 8 | b;
    }

    public static int getPrimaryColor() {
        return ColorHelper.getPrimaryColor();
    }

    public static int getColor(int colorResId) {
        return ColorHelper.INSTANCE.getColor(colorResId);
    }

    public static int getColorValue(int colorResId) {
        return getColor(colorResId);
    }

    /**
     * The same color with full alpha.
     */
    public static int toOpaque(int color) {
        return color | 0xFF000000;
    }
}
