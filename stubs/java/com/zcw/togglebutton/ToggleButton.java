// Stand-in for the toggle switch library's com.zcw.togglebutton.ToggleButton (not served).
// A tap flips it and reports the new state; it is drawn as a rounded track, green when on and
// grey when off, with a white knob on the right when on and on the left when off.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    private static final int ON_COLOR = 0xFF4CAF50;
    private static final int OFF_COLOR = 0xFFBDBDBD;
    private static final int KNOB_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    /**
     * Called with the new state after a tap flips the switch.
     */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * Shows the switch on; the listener is not told.
     */
    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    /**
     * Shows the switch off; the listener is not told.
     */
    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    /**
     * A tap (touch up included, which View turns into performClick) flips the state and reports it.
     */
    @Override
    public boolean performClick() {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
        return super.performClick();
    }

    /**
     * 50dp x 30dp unless the layout gives a size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(toggleOn ? w - radius : radius, radius, radius * 0.8f, paint);
    }
}
