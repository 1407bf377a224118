// Stand-in for MPAndroidChart's Legend: takes the spacing that the result screen sets.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Ignored here, unlike MPAndroidChart, which keeps legend spacing.
     */
    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setYOffset(float offset) {
    }
}
