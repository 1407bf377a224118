// Stand-in for MPAndroidChart's ColorTemplate: the colour lists that the result screen names.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * Each list here holds three colours, while MPAndroidChart's lists hold five.
     */
    public static final int[] JOYFUL_COLORS = {Color.rgb(220, 60, 90), Color.rgb(250, 160, 20), Color.rgb(40, 170, 90)};
    public static final int[] PASTEL_COLORS = {Color.rgb(120, 170, 230), Color.rgb(230, 140, 140), Color.rgb(140, 210, 150)};
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(190, 150, 220), Color.rgb(250, 210, 110), Color.rgb(110, 200, 210)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(200, 40, 40), Color.rgb(30, 100, 200), Color.rgb(240, 200, 0)};
    public static final int[] LIBERTY_COLORS = {Color.rgb(40, 120, 110), Color.rgb(170, 110, 60), Color.rgb(90, 90, 160)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
