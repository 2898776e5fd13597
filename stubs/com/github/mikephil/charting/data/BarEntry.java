// Stand-in for MPAndroidChart (2.x API), which no registry here serves: it keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
