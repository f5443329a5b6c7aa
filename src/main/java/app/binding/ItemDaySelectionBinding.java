/*
 * Binds one row of a day-selection list: a day label, an invalid-range error text and a layout for
 * time ranges, all inside a ConstraintLayout root. bind checks day_value_tv,
 * time_range_invalid_error and time_range_ll in that order and throws, naming the first one
 * absent. inflate builds an unattached row, optionally adds it to a parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemDaySelectionBinding {
    public final LocoTextView dayValueText;
    private final ConstraintLayout rootView;
    public final LocoTextView timeRangeInvalidErrorText;

    /** The same view under its id's name. */
    public final LocoTextView timeRangeInvalidError;
    public final LinearLayoutCompat timeRangeLayout;

    /** The same view under its id's name. */
    public final LinearLayoutCompat timeRangeLl;

    /**
     * timeRangeInvalidErrorText and timeRangeLayout each come from a single parameter, so their
     * alias fields always match them.
     */
    private ItemDaySelectionBinding(ConstraintLayout rootView, LocoTextView dayValueText,
            LocoTextView timeRangeInvalidErrorText, LinearLayoutCompat timeRangeLayout) {
        this.rootView = rootView;
        this.dayValueText = dayValueText;
        this.timeRangeInvalidErrorText = timeRangeInvalidErrorText;
        this.timeRangeInvalidError = timeRangeInvalidErrorText;
        this.timeRangeLayout = timeRangeLayout;
        this.timeRangeLl = timeRangeLayout;
    }

    /**
     * If day_value_tv is present and time_range_invalid_error is missing, the lookup of
     * time_range_ll never runs and the exception names time_range_invalid_error. All three views
     * are required, and the root must be a ConstraintLayout.
     */
    public static ItemDaySelectionBinding bind(View rootView) {
        String missingId;
        int id = R.id.day_value_tv;
        LocoTextView dayValueText = ViewBindings.findChildViewById(rootView, id);
        if (dayValueText != null) {
            id = R.id.time_range_invalid_error;
            LocoTextView timeRangeInvalidErrorText = ViewBindings.findChildViewById(rootView, id);
            if (timeRangeInvalidErrorText != null) {
                id = R.id.time_range_ll;
                LinearLayoutCompat timeRangeLayout = ViewBindings.findChildViewById(rootView, id);
                if (timeRangeLayout != null) {
                    return new ItemDaySelectionBinding((ConstraintLayout) rootView, dayValueText,
                            timeRangeInvalidErrorText, timeRangeLayout);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemDaySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build matching layout params even when it does not attach.
     * addView runs only when attachToParent is true and then needs a non-null parent.
     */
    public static ItemDaySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_day_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
