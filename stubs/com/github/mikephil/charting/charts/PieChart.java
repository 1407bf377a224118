// Stand-in for MPAndroidChart's PieChart (v2 API), which no registry serves here: a plain View
// that keeps the data it is given so that it can be read back. It draws nothing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {

    private final Legend mLegend = new Legend();
    private PieData mData;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public PieData getData() {
        return mData;
    }

    /**
     * This and the styling setters below keep nothing here, unlike MPAndroidChart, where they
     * change what is drawn.
     */
    public void setCenterText(CharSequence text) {
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void highlightValues(Object[] highlights) {
    }
}
