/*
 * Binds a frame layout holding a date-time picker container, a card named spinner, and an included
 * layout bound through BraroTiaBinding. bind checks the three ids in order and builds the nested
 * binding from the included view before moving on. The inflate overloads create the view from
 * R.layout.fragment_stoppage_report and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentBraroTiaBinding {
    public final FragmentContainerView dateTimePicker;
    /**
     * Set to the root itself, so it is the same object that getRoot returns.
     */
    public final FrameLayout frameLayout;
    public final BraroTiaBinding partialStoppageReport;
    private final FrameLayout rootView;
    public final CardView spinner;

    private FragmentBraroTiaBinding(FrameLayout rootView,
            FragmentContainerView dateTimePicker,
            FrameLayout frameLayout, BraroTiaBinding partialStoppageReport,
            CardView spinner) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.frameLayout = frameLayout;
        this.partialStoppageReport = partialStoppageReport;
        this.spinner = spinner;
    }

    /**
     * If partial_stoppage_report is found but spinner is not, the nested BraroTiaBinding has
     * already been built and is dropped before the exception names spinner. Any exception from
     * BraroTiaBinding.bind passes straight out. Both casts require the root to be a FrameLayout.
     */
    public static FragmentBraroTiaBinding bind(View rootView) {
        String missingId;
        int id = R.id.date_time_picker;
        FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
        if (dateTimePicker != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.partial_stoppage_report;
            View partialStoppageReport = ViewBindings.findChildViewById(rootView, id);
            if (partialStoppageReport != null) {
                BraroTiaBinding partialBraroTiaBinding = BraroTiaBinding.bind(partialStoppageReport);
                id = R.id.spinner;
                CardView spinner = ViewBindings.findChildViewById(rootView, id);
                if (spinner != null) {
                    return new FragmentBraroTiaBinding((FrameLayout) rootView, dateTimePicker, frameLayout,
                            partialBraroTiaBinding, spinner);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentBraroTiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBraroTiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind receives the layout root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_stoppage_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
