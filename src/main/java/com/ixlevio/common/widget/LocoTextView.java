/*
 * A text view that loads its typeface from a TTF file in the app's assets, named by a styled
 * attribute and falling back to a default name. Both constructors compute the asset path through
 * getFontFileName and apply it.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlevio.R;

public class LocoTextView extends AppCompatTextView {

    public LocoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor and when context.getAssets() is null. The typeface then stays as
        // inherited.
        if (!isInEditMode() && context.getAssets() != null) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), getFontFileName(context, attrs)));
        }
    }

    /**
     * Same font loading as the two-argument constructor, including the same skip conditions.
     */
    public LocoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode() && context.getAssets() != null) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), getFontFileName(context, attrs)));
        }
    }

    /**
     * Reads fontName from the LocoTextView styleable and builds an asset path. With no attribute
     * set, the result is "font/roboto_medium.ttf"; with fontName "abc" it is "font/abc.ttf".
     * Typeface.createFromAsset throws if that file is not in the assets.
     */
    public final String getFontFileName(final Context context, final AttributeSet attrs) {

        String fontName;
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LocoTextView, 0, 0);
        try {
            fontName = ta.getString(R.styleable.LocoTextView_fontName);
        } finally {
            // In finally, so the TypedArray is recycled even if reading the attribute throws.
            ta.recycle();
        }
        if (fontName == null) {
            fontName = "roboto_medium";
        }
        return "font/" + fontName + ".ttf";
    }

    /**
     * Only delegates, so drawing is the same as in the parent class.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
