/*
 * Image span that sets the line's height from its drawable and paints the drawable centred between
 * the line's top and bottom. getSize reports the drawable's right edge as the span width and, when
 * metrics are requested, rewrites them around the drawable. draw then translates the canvas to
 * that centred offset before painting.
 */
package com.dratalio.zsyte.xxx.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class UrImageSpan extends ImageSpan {
    public UrImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public UrImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public UrImageSpan(Drawable b) {
        super(b);
    }


    /**
     * Sets ascent and descent so they add up to the drawable height, with the drawable's middle a
     * quarter font height above the baseline. For example, a 40px drawable and a 20px font give
     * top 15 and bottom 25, so ascent is -25 and descent is 15. Any exception returns a fixed
     * width of 20.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return rect.right;
        } catch (Exception e) {
            return 20;
        }
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable b = getDrawable();
            canvas.save();
            // Center the drawable vertically within the line
            int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
            // For example, a line from top 0 to bottom 60 holding a drawable whose bounds end at
            // 40 gives transY (60 - 40) / 2 + 0 = 10.
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }
    }
}
