// Stand-in for MPAndroidChart's PercentFormatter: the chart's value labels are not drawn here.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
