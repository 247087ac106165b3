/*
 * ProgressBar that draws a text label, "0/100" by default, centred on top of the normal bar.
 * setText and setTextColor change the paint state, and onDraw uses it after the bar is drawn. Each
 * constructor sets the paint to white, since a new Paint draws in black.
 */
package com.Ixbenex.Lao.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * ProgressBar carrying a centred text label drawn in textPaint, white by default.
 */
public class TextProgressBar extends ProgressBar {

    private String text = "0/100";
    private Paint textPaint = new Paint();

    public TextProgressBar(Context context) {
        super(context);
        this.textPaint.setColor(Color.WHITE);

    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.textPaint.setColor(Color.WHITE);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.textPaint.setColor(Color.WHITE);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        // Size is set in raw pixels on every draw, so the label is 30 px on any screen density.
        this.textPaint.setTextSize(30.0F);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), bounds);
        // Centres the text bounds on the view. For width 200 and a bounds centreX of 40, x is 60.
        // Bounds are measured from the baseline, so a top of -22 and bottom of 0 give centreY -11,
        // and in a height of 50 y becomes 36, which centres the glyphs vertically.
        int x = this.getWidth()/2 - bounds.centerX();
        int y = this.getHeight()/2 - bounds.centerY();
        canvas.drawText(this.text, x, y, this.textPaint);
    }

    /**
     * invalidate is how the new text is pushed toward a redraw.
     */
    public synchronized void setText(String text) {
        this.text = text;
        this.invalidate();
    }

    public void setTextColor(int color){
        // Invalidates so the new colour shows on the next draw without waiting for a progress
        // change.
        this.textPaint.setColor(color);
        this.invalidate();
    }
}
