// Stand-in for MPAndroidChart (2.x API), which no registry here serves: it keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    private float valueTextSize;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
