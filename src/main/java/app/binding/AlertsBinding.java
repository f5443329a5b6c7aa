/*
 * Gives typed access to the views of the fragment_alerts layout. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id in a fixed order and wraps the
 * included no-data view in its own NoDataBinding. If any lookup fails, bind stops at that id and
 * throws with the resource name, so a constructed binding never holds a null reference. The root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;

public final class AlertsBinding {
    @NonNull
    public final HorizontalScrollView alertFilterTabs;

    @NonNull
    public final NestedScrollView alertListNsv;

    @NonNull
    public final RecyclerView alertListRv;

    @NonNull
    public final LocoSearchView alertSearchView;

    @NonNull
    public final LinearLayout alertsLoaderLl;

    @NonNull
    public final FragmentContainerView dateTimePicker;

    /**
     * Holds a nested binding built from the included view rather than the raw view, so callers
     * reach its children through NoDataBinding.
     */
    @NonNull
    public final NoDataBinding layoutNoAlertFound;

    @NonNull
    public final LinearLayout llFilters;

    /**
     * Kept private and exposed only through getRoot, so callers cannot swap the root after
     * binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private AlertsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final HorizontalScrollView alertFilterTabs,
            @NonNull final NestedScrollView alertListNsv,
            @NonNull final RecyclerView alertListRv,
            @NonNull final LocoSearchView alertSearchView,
            @NonNull final LinearLayout alertsLoaderLl,
            @NonNull final FragmentContainerView dateTimePicker,
            @NonNull final NoDataBinding layoutNoAlertFound,
            @NonNull final LinearLayout llFilters) {
        this.rootView = rootView;
        this.alertFilterTabs = alertFilterTabs;
        this.alertListNsv = alertListNsv;
        this.alertListRv = alertListRv;
        this.alertSearchView = alertSearchView;
        this.alertsLoaderLl = alertsLoaderLl;
        this.dateTimePicker = dateTimePicker;
        this.layoutNoAlertFound = layoutNoAlertFound;
        this.llFilters = llFilters;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so the parent only supplies layout params;
        // attaching is done by the explicit addView, which needs a non-null parent when
        // attachToParent is true.
        final var root = inflater.inflate(R.layout.fragment_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that
        // failed; for example, a missing alert_list_rv leaves id equal to R.id.alert_list_rv, and
        // the message below names that entry.
        missingId: {
            id = R.id.alert_filter_tabs;
            final HorizontalScrollView alertFilterTabs = ViewBindings.findChildViewById(rootView, id);
            if (alertFilterTabs == null) {
                break missingId;
            }

            id = R.id.alert_list_nsv;
            final NestedScrollView alertListNsv = ViewBindings.findChildViewById(rootView, id);
            if (alertListNsv == null) {
                break missingId;
            }

            id = R.id.alert_list_rv;
            final RecyclerView alertListRv = ViewBindings.findChildViewById(rootView, id);
            if (alertListRv == null) {
                break missingId;
            }

            id = R.id.alert_search_view;
            final LocoSearchView alertSearchView = ViewBindings.findChildViewById(rootView, id);
            if (alertSearchView == null) {
                break missingId;
            }

            id = R.id.alerts_loader_ll;
            final LinearLayout alertsLoaderLl = ViewBindings.findChildViewById(rootView, id);
            if (alertsLoaderLl == null) {
                break missingId;
            }

            id = R.id.date_time_picker;
            final FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateTimePicker == null) {
                break missingId;
            }

            id = R.id.layout_no_alert_found;
            // Found as a plain View because its children are resolved by NoDataBinding.bind, which
            // can itself throw if that included layout lacks a view.
            final View layoutNoAlertFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAlertFound == null) {
                break missingId;
            }
            final NoDataBinding binding_layoutNoAlertFound = NoDataBinding.bind(layoutNoAlertFound);

            id = R.id.ll_filters;
            final LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
            if (llFilters == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new AlertsBinding((ConstraintLayout) rootView, alertFilterTabs, alertListNsv,
                    alertListRv, alertSearchView, alertsLoaderLl, dateTimePicker,
                    binding_layoutNoAlertFound, llFilters);
        }
        // Turns the numeric id into its "package:type/entry" name so the exception points at the
        // exact view missing from the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
