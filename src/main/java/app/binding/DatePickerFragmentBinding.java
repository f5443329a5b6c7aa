/*
 * Gives direct field access to the five required child views of the date picker layout and to its
 * root. inflate builds the view tree and passes its root to bind. bind looks the children up in a
 * fixed order and returns a filled binding only when all five are found. Otherwise it throws an
 * exception naming the first id it could not find. Callers keep the binding and reach the top view
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class DatePickerFragmentBinding {
    public final LocoImageView calendarIcon;
    public final LocoTextView datePickerTitle;
    public final LocoTextView dateText;

    /** The same view under its id's name. */
    public final LocoTextView dateTv;
    public final AppCompatImageView outOfOrderIcon;
    public final ConstraintLayout viewContainer;
    private final ConstraintLayout rootView;

    private DatePickerFragmentBinding(ConstraintLayout rootView, LocoImageView calendarIcon, LocoTextView datePickerTitle, LocoTextView dateText, AppCompatImageView outOfOrderIcon, ConstraintLayout viewContainer) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.datePickerTitle = datePickerTitle;
        this.dateText = dateText;
        this.dateTv = dateText;
        this.outOfOrderIcon = outOfOrderIcon;
        this.viewContainer = viewContainer;
    }

    /**
     * The lookups run in nested order, so each one runs only after every earlier one has found its
     * view.
     */
    public static DatePickerFragmentBinding bind(View rootView) {

        // id is moved forward before each lookup, so when a check fails, id still names the view
        // whose lookup returned null; e.g. if calendarIv and date_picker_title_tv are found but
        // date_tv is not, id is R.id.date_tv when the code reaches the throw.
        int id = R.id.calendarIv;
        LocoImageView calendarIcon = (LocoImageView) ViewBindings.findChildViewById(rootView, R.id.calendarIv);
        if (calendarIcon != null) {
            id = R.id.date_picker_title_tv;
            LocoTextView datePickerTitle = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.date_picker_title_tv);
            if (datePickerTitle != null) {
                id = R.id.date_tv;
                LocoTextView dateText = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.date_tv);
                if (dateText != null) {
                    id = R.id.out_of_order_iv;
                    AppCompatImageView outOfOrderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.out_of_order_iv);
                    if (outOfOrderIcon != null) {
                        id = R.id.view_container_cl;
                        ConstraintLayout viewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.view_container_cl);
                        // This line is reached only when all five lookups succeeded. The cast
                        // requires the layout's top view to be a ConstraintLayout and throws
                        // ClassCastException otherwise.
                        if (viewContainer != null) {                        return new DatePickerFragmentBinding( (ConstraintLayout) rootView, calendarIcon, datePickerTitle, dateText, outOfOrderIcon, viewContainer);
                        }
                    }
                }
            }
        }
        // Turns the tracked numeric id into its resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DatePickerFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // Inflates with attach set to false, so parent only supplies layout parameters. Attaching
        // is done by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.date_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    /**
     * Returns the same view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
