/*
 * Binds one time-range row with start and end dropdowns and add and remove icons, where the root
 * LinearLayoutCompat is also exposed as rowContainer. Each of the four child views is reachable
 * under two field names that refer to the same object. bind checks add, remove, end, then start.
 * It casts the root only after all four were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoImageView;
import androidx.viewbinding.ViewBindings;

public final class MultipleTimeRangeSelectionBinding {
    private final LinearLayoutCompat rootView;

    public final LocoImageView addRowButton;

    /** The same view under its id's name. */
    public final LocoImageView addRowIv;

    public final LocoImageView removeRowButton;

    /** The same view under its id's name. */
    public final LocoImageView removeRowIv;

    public final LocoDropDown timeRangeEndDropDown;

    /** The same view under its id's name. */
    public final LocoDropDown timeRangeEndDd;

    public final LocoDropDown timeRangeStartDropDown;

    /** The same view under its id's name. */
    public final LocoDropDown timeRangeStartDd;

    /**
     * Same object as rootView; getRoot() returns it too.
     */
    public final LinearLayoutCompat rowContainer;

    /**
     * Takes each view once and fills both of its fields from that one argument, so the paired
     * fields always refer to the same object.
     */
    private MultipleTimeRangeSelectionBinding(LinearLayoutCompat rootView, LocoImageView addRowButton,
            LocoImageView removeRowButton, LocoDropDown timeRangeEndDropDown, LocoDropDown timeRangeStartDropDown,
            LinearLayoutCompat rowContainer) {
        this.rootView = rootView;
        this.addRowButton = addRowButton;
        this.addRowIv = addRowButton;
        this.removeRowButton = removeRowButton;
        this.removeRowIv = removeRowButton;
        this.timeRangeEndDropDown = timeRangeEndDropDown;
        this.timeRangeEndDd = timeRangeEndDropDown;
        this.timeRangeStartDropDown = timeRangeStartDropDown;
        this.timeRangeStartDd = timeRangeStartDropDown;
        this.rowContainer = rowContainer;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the row comes back detached and without layout params
     * taken from a parent.
     */
    public static MultipleTimeRangeSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MultipleTimeRangeSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind always gets the row root itself;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_multiple_time_range_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MultipleTimeRangeSelectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.add_row_iv;
            LocoImageView addRowButton = ViewBindings.findChildViewById(rootView, id);
            if (addRowButton == null) {
                break missingId;
            }

            id = R.id.remove_row_iv;
            LocoImageView removeRowButton = ViewBindings.findChildViewById(rootView, id);
            if (removeRowButton == null) {
                break missingId;
            }

            // End is looked up before start, so a row lacking both dropdowns reports
            // time_range_end_dd.
            id = R.id.time_range_end_dd;
            LocoDropDown timeRangeEndDropDown = ViewBindings.findChildViewById(rootView, id);
            if (timeRangeEndDropDown == null) {
                break missingId;
            }

            id = R.id.time_range_start_dd;
            LocoDropDown timeRangeStartDropDown = ViewBindings.findChildViewById(rootView, id);
            if (timeRangeStartDropDown == null) {
                break missingId;
            }

            // Cast only after all four lookups succeed, so a root that is not a LinearLayoutCompat
            // fails with ClassCastException only when every child exists.
            LinearLayoutCompat rowContainer = (LinearLayoutCompat) rootView;

            return new MultipleTimeRangeSelectionBinding((LinearLayoutCompat) rootView, addRowButton,
                    removeRowButton, timeRangeEndDropDown, timeRangeStartDropDown, rowContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
