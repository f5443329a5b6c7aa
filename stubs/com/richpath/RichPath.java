// Stand-in for RichPath 0.1.x (not served): one named path of a RichPathView's vector, with its fill and stroke.
package com.richpath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class RichPath {
    final String name;
    private final Path path;
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor;
    private int strokeColor;
    float strokeWidth;
    float fillAlpha = 1f;

    RichPath(String name, Path path, View view, int fillColor, int strokeColor) {
        this.name = name;
        this.path = path;
        this.view = view;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        view.invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        view.invalidate();
    }

    /** 0 to 1, applied on top of the fill colour's own alpha. */
    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        view.invalidate();
    }

    /**
     * Only fill colour, fill alpha, stroke colour and stroke width reach the canvas here. RichPath
     * also draws a path's stroke alpha and trim values, which this stub never reads.
     */
    void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Math.round(Color.alpha(fillColor) * fillAlpha));
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
    }
}
