package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;

public class ColorBlender {
    private static double scale;
    private static double angle;
    private static double cosAngle;
    private static double sinAngle;
    private static double tanAngle;

    ColorBlender() {
    }

    // Picks the first candidate that differs enough from both colors, otherwise mixes their HSB components.
    public static Color chooseBlend(Color baseColor, Color specificBlend, Color altBlend1, Color altBlend2) {
        if (colorDistance(altBlend1, baseColor) > 0.3 && ColorBlender.colorDistance(altBlend1, specificBlend) > 0.3) {
            return altBlend1;
        }
        if (ColorBlender.colorDistance(altBlend2, baseColor) > 0.3 && ColorBlender.colorDistance(altBlend2, specificBlend) > 0.3) {
            return altBlend2;
        }
        int red = baseColor.getRed();
        int green = baseColor.getGreen();
        int blue = baseColor.getBlue();
        float[] baseHsb = Color.RGBtoHSB(red, green, blue, null);
        int blendRed = specificBlend.getRed();
        int blendGreen = specificBlend.getGreen();
        int blendBlue = specificBlend.getBlue();
        float[] blendHsb = Color.RGBtoHSB(blendRed, blendGreen, blendBlue, null);
        baseHsb[0] = ColorBlender.blendComponent(baseHsb[0], blendHsb[0], true);
        baseHsb[1] = ColorBlender.blendComponent(baseHsb[1], blendHsb[1], false);
        baseHsb[2] = ColorBlender.blendComponent(baseHsb[2], blendHsb[2], false);
        float hue = baseHsb[0];
        float saturation = baseHsb[1];
        float brightness = baseHsb[2];
        return Color.getHSBColor(hue, saturation, brightness);
    }

    private static double colorDistance(Color c1, Color c2) {
        int red = c1.getRed();
        double redDiff = ((double)red - (double)c2.getRed()) / 255.0;
        int green = c1.getGreen();
        double greenDiff = ((double)green - (double)c2.getGreen()) / 255.0;
        int blue = c1.getBlue();
        double blueDiff = ((double)blue - (double)c2.getBlue()) / 255.0;
        return Math.sqrt((redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff) / 3.0);
    }

    private static float blendComponent(float cx1, float cx2, boolean cyclablable) {
        float low;
        float high;
        if (cx1 > cx2) {
            high = cx1;
            low = cx2;
        } else {
            low = cx1;
            high = cx2;
        }
        if (cyclablable) {
            return high - low >= 0.5f ? (low + high) / 2.0f : ((low + high) / 2.0f + 0.5f) % 1.0f;
        }
        float below = low;
        float span = high - low;
        float above = 1.0f - high;
        if (below >= above && below >= 2.0f * span) {
            return 0.0f;
        }
        if (above >= below && above >= 2.0f * span) {
            return 1.0f;
        }
        return (low + high) / 2.0f;
    }

    public static void setScale(double newScale) {
        scale = newScale;
    }

    public static double getScale() {
        return scale;
    }

    public static Paint createGradient(Color baseColor, int x, int y, int width, int height) {
        return ColorBlender.createGradient(baseColor, x, y, width, height, scale);
    }

    public static Paint createGradient(Color baseColor, int x, int y, int width, int height, double scale1) {
        if (scale1 <= 0.01) {
            return baseColor;
        }
        double t0 = (double)width / cosAngle + ((double)height - (double)width * tanAngle) * sinAngle;
        double x1 = t0 * cosAngle;
        double y1 = t0 * sinAngle;
        double illumination = 0.3 * (double)baseColor.getRed() / 255.0;
        illumination += 0.59 * (double)baseColor.getGreen() / 255.0;
        illumination += 0.11 * (double)baseColor.getBlue() / 255.0;
        illumination += 1.0;
        double adjustedScale = 100.0 / scale1;
        Color iox = Color.black;
        Color ioy = baseColor;
        float ioy1 = (int)((double)y + y1 * 1.0 * adjustedScale * illumination);
        float iox2 = (int)((double)x + x1 * 2.0 * adjustedScale * illumination);
        Color ioColor = ioy;
        float iox1 = (int)((double)y + y1 / 4.0);
        float ioy2 = (int)((double)x + x1 / 4.0);
        return new GradientPaint(ioy2, iox1, ioColor, iox2, ioy1, iox);
    }

    public static Color copyColor(Color c) {
        int alpha = c.getAlpha();
        int color = c.getRGB();
        return new Color(color, alpha < 255);
    }

    static {
        scale = 50.0;
        angle = 1.0;
        cosAngle = Math.cos(angle);
        sinAngle = Math.sin(angle);
        tanAngle = Math.tan(angle);
    }
}
