// Stand-in for MPAndroidChart's PieDataSet (v2 API): keeps the entries; colours are not drawn here.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<Entry> mYVals;

    /**
     * The label is dropped here, unlike MPAndroidChart, which keeps it.
     */
    public PieDataSet(List<Entry> yVals, String label) {
        mYVals = yVals;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public void setColors(int[] colors) {
    }

    public void setColors(List<Integer> colors) {
    }

    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }
}
