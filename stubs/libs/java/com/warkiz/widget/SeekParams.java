// Stands in for IndicatorSeekBar's SeekParams (com.github.warkiz:IndicatorSeekBar, not served): the value while seeking.
package com.warkiz.widget;

public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
