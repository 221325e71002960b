// Stand-in for com.zhpan.indicator.IndicatorView (zhpan's page indicator, not served here):
// one dot per page of a ViewPager2, the current page's dot in white, following the pager.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;
    private int pageSize;
    private int current;

    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts the pager's pages, marks its current one and follows its page changes. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(callback);
        }
        pager = viewPager;
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(callback);
        invalidate();
    }

    public int getCurrentPosition() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 3 * getResources().getDisplayMetrics().density;
        float step = 4 * radius;
        float x = (getWidth() - step * (pageSize - 1)) / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
