/*
 * Binds a ConstraintLayout report screen made of a date-time picker container and two included
 * layouts. Each included layout is wrapped in its own binding by TimeIntervalSpinnerBinding.bind
 * and ObdReportBinding.bind. There is only the three-argument inflate, so callers always give the
 * parent and say whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentLanriVoReportBinding {
    public final FragmentContainerView dateTimePicker;
    /**
     * Holds the binding object built from the view found at list_data_view, not the view itself.
     */
    public final ObdReportBinding listDataView;
    public final TimeIntervalSpinnerBinding layoutTimeIntervalSpinner;
    private final ConstraintLayout rootView;

    private FragmentLanriVoReportBinding(ConstraintLayout rootView,
            FragmentContainerView dateTimePicker,
            TimeIntervalSpinnerBinding layoutTimeIntervalSpinner, ObdReportBinding listDataView) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.layoutTimeIntervalSpinner = layoutTimeIntervalSpinner;
        this.listDataView = listDataView;
    }

    /**
     * The spinner binding is built before list_data_view is searched. If that view is missing, the
     * spinner binding is discarded and the message names list_data_view. The nested bind calls can
     * throw on their own, and the root must be a ConstraintLayout.
     */
    public static FragmentLanriVoReportBinding bind(View rootView) {
        String missingId;
        int id = R.id.date_time_picker;
        FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
        if (dateTimePicker != null) {
            id = R.id.layout_time_interval_spinner;
            View layoutTimeIntervalSpinner = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeIntervalSpinner != null) {
                TimeIntervalSpinnerBinding timeIntervalSpinnerBinding = TimeIntervalSpinnerBinding.bind(layoutTimeIntervalSpinner);
                id = R.id.list_data_view;
                View listDataView = ViewBindings.findChildViewById(rootView, id);
                if (listDataView != null) {
                    ObdReportBinding listDataViewBinding = ObdReportBinding.bind(listDataView);
                    return new FragmentLanriVoReportBinding((ConstraintLayout) rootView, dateTimePicker,
                            timeIntervalSpinnerBinding, listDataViewBinding);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentLanriVoReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout resource is fragment_obd_fuel_report. It is inflated unattached so bind gets
        // its root, and it is added to parent only when attachToParent is true, in which case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_obd_fuel_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
