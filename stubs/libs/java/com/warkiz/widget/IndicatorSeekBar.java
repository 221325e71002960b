// Stands in for com.github.warkiz:IndicatorSeekBar (not served here): a SeekBar built through
// IndicatorSeekBar.with(context)...build() that shows its value above the thumb (the indicator)
// and reports to an OnSeekChangeListener. Only what the app calls.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;

    IndicatorSeekBar(Context context) {
        super(context);
        indicator.setTextAlign(Paint.Align.CENTER);
        indicator.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setPadding(getPaddingLeft(), (int) (indicator.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onSeeking(new SeekParams(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb's bounds are relative to the padded track.
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().exactCenterX();
        canvas.drawText(String.valueOf(getProgress()), x, indicator.getTextSize(), indicator);
    }

    public static class Builder {
        private final Context context;
        private float min, max = 100, progress;
        private int thumbColor, indicatorColor, trackProgressColor;

        Builder(Context context) {
            this.context = context;
        }

        public Builder min(float min) { this.min = min; return this; }

        public Builder max(float max) { this.max = max; return this; }

        public Builder progress(float progress) { this.progress = progress; return this; }

        public Builder thumbColor(int color) { thumbColor = color; return this; }

        public Builder indicatorColor(int color) { indicatorColor = color; return this; }

        public Builder trackProgressColor(int color) { trackProgressColor = color; return this; }

        public IndicatorSeekBar build() {
            IndicatorSeekBar bar = new IndicatorSeekBar(context);
            // Values are cut to int here, so a fractional min, max or progress is lost; the
            // library keeps them as floats.
            bar.setMax((int) max);
            // SeekBar has setMin only from Android O, so this stub ignores min below it and the
            // range starts at 0; the library's own view honours min on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) bar.setMin((int) min);
            bar.setProgress((int) progress);
            bar.setThumbTintList(ColorStateList.valueOf(thumbColor));
            bar.setProgressTintList(ColorStateList.valueOf(trackProgressColor));
            bar.indicator.setColor(indicatorColor);
            return bar;
        }
    }
}
