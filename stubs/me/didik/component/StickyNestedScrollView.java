// Stand-in for sticky-nestedscrollview 1.0.0 (not served): a NestedScrollView under that name.
package me.didik.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {
    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
