// Stands in for eu.gsottbauer:equalizerview (not served here): a row of bars in the theme's accent
// colour that jump while animateBars() runs and rest low after stopBars(). Only what the app calls.
package eu.gsottbauer.equalizerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

public class EqualizerView extends View {

    private static final int BARS = 3;
    private static final float REST = 0.25f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] heights = {REST, REST, REST};
    private boolean animating;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < BARS; i++) heights[i] = 0.2f + 0.8f * random.nextFloat();
            invalidate();
            if (animating) postDelayed(this, 150);
        }
    };

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue color = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, color, true);
        paint.setColor(color.data);
    }

    public void animateBars() {
        if (!animating) {
            animating = true;
            post(tick);
        }
    }

    public void stopBars() {
        animating = false;
        removeCallbacks(tick);
        for (int i = 0; i < BARS; i++) heights[i] = REST;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            float left = i * 2 * width;
            canvas.drawRect(left, getHeight() * (1 - heights[i]), left + width, getHeight(), paint);
        }
    }
}
