package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet behaviour that the history, trip report and geofence screens give their
 * sheets in their layouts. It takes being asked for a passing state (dragging or settling), which
 * the sheet only goes through, by staying where it is instead of throwing.
 */
public class ImprovedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ImprovedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setState(int state) {
        if (state != STATE_DRAGGING && state != STATE_SETTLING) {
            super.setState(state);
        }
    }

    /** The sheet callback under this class's name, as the screens write it. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    /** The behaviour of a sheet whose layout names this class; other views fail the cast. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ImprovedBottomSheetBehavior<V> from(V view) {
        return (ImprovedBottomSheetBehavior<V>) BottomSheetBehavior.from(view);
    }
}
