// Stand-in for MPAndroidChart's PieData (v2 API): the x-value labels and the one data set.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieData {

    private final List<String> mXVals;
    private final PieDataSet mDataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    /**
     * These keep nothing here, whereas MPAndroidChart passes them on to its data sets.
     */
    public void setValueFormatter(PercentFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTypeface(Typeface typeface) {
    }
}
