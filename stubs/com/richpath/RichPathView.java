// Stand-in for RichPath 0.1.x (not served): an ImageView that draws the paths of a vector drawable resource (given in code or by the layout's app:vector) and finds them by name.
package com.richpath;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import com.ixlevio.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class RichPathView extends ImageView {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<RichPath> paths = new ArrayList<>();
    private float viewportWidth = 24f;
    private float viewportHeight = 24f;
    private int intrinsicWidth;
    private int intrinsicHeight;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichPathView);
        int vector = a.getResourceId(R.styleable.RichPathView_vector, 0);
        a.recycle();
        if (vector != 0) setVectorDrawable(vector);
    }

    /** Reads the vector's viewport, size and paths; its groups' transforms are not applied. */
    public void setVectorDrawable(int resId) {
        paths.clear();
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 24f);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 24f);
                    intrinsicWidth = dimension(parser, "width");
                    intrinsicHeight = dimension(parser, "height");
                } else if ("path".equals(parser.getName())) {
                    // android:fillType is not read, so every path fills by Path's default non-zero
                    // rule, unlike Android's vector drawables, which honour evenOdd.
                    RichPath path = new RichPath(parser.getAttributeValue(ANDROID, "name"),
                            PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData")),
                            this, color(parser, "fillColor"), color(parser, "strokeColor"));
                    path.strokeWidth = parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f);
                    path.fillAlpha = parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1f);
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't read vector drawable " + resId, e);
        }
        setImageDrawable(new PathsDrawable());
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.name)) return path;
        }
        return null;
    }

    private int color(XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID, name, 0);
        if (resId != 0) return ContextCompat.getColor(getContext(), resId);
        String value = parser.getAttributeValue(ANDROID, name);
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    /** A size such as "24.0dip" in pixels. */
    private int dimension(XmlResourceParser parser, String name) {
        String value = parser.getAttributeValue(ANDROID, name);
        // Any unit is read as dp once its letters are stripped, so a width of "48px" becomes 48
        // dp, whereas Android's vector drawables honour the unit given.
        float dp = value == null ? 24f : Float.parseFloat(value.replaceAll("[^0-9.]", ""));
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private class PathsDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int save = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
            for (RichPath path : paths) path.draw(canvas);
            canvas.restoreToCount(save);
        }

        @Override
        public int getIntrinsicWidth() {
            return intrinsicWidth;
        }

        @Override
        public int getIntrinsicHeight() {
            return intrinsicHeight;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
