/*
 * Binds one row of fault detail data: description, first-detected and value text views plus a
 * linear item layout, all found as children of a ConstraintLayout root. Only the three-argument
 * inflate exists, so a caller always passes a parent argument. A null parent still works when
 * attachToParent is false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class FaultDetailDataBinding {
    private final ConstraintLayout rootView;

    public final LocoTextView descriptionValue;

    public final LocoTextView firstDetectedValue;

    public final LinearLayoutCompat itemLayout;

    public final LocoTextView value;

    private FaultDetailDataBinding(ConstraintLayout rootView, LocoTextView descriptionValue,
            LocoTextView firstDetectedValue, LinearLayoutCompat itemLayout, LocoTextView value) {
        this.rootView = rootView;
        this.descriptionValue = descriptionValue;
        this.firstDetectedValue = firstDetectedValue;
        this.itemLayout = itemLayout;
        this.value = value;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FaultDetailDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the view is added by the
        // explicit addView and bind receives the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_fault_detail_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FaultDetailDataBinding bind(View rootView) {
        int id;
        // Lookups go description, first detected, item layout, then value; the first null ends the
        // block, so with two absent views only the earlier one appears in the exception.
        missingId: {
            id = R.id.fault_description_value_tv;
            LocoTextView descriptionValue = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValue == null) {
                break missingId;
            }

            id = R.id.fault_first_detected_value_tv;
            LocoTextView firstDetectedValue = ViewBindings.findChildViewById(rootView, id);
            if (firstDetectedValue == null) {
                break missingId;
            }

            id = R.id.fault_item_ll;
            LinearLayoutCompat itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.fault_value_tv;
            LocoTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast happens after all four lookups, so a wrong root type shows up as
            // ClassCastException only when every child was present.
            return new FaultDetailDataBinding((ConstraintLayout) rootView, descriptionValue, firstDetectedValue,
                    itemLayout, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
