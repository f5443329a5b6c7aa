/*
 * Binds the landing screen's root layout: two fragment containers, two floating action buttons,
 * two card views, an alerts text, a sticky button, and an included button bar held as a nested
 * binding. inflate builds the tree and passes it to bind. bind resolves nine children one after
 * another and returns only when all are found. A failed direct lookup throws with that ID's
 * resource name. The nested bind of the included bar runs in the middle of the sequence, before
 * the map_open check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import androidx.viewbinding.ViewBindings;

public final class V3LandingNavigationBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView addDocumentContainer;

    @NonNull
    public final LocoFloatingActionButton createSubscriptionFab;

    @NonNull
    public final CardView newAlertsCard;

    /**
     * Holds the binding of the include found under layout_button_bar, not the included root view.
     * The field name differs from that ID.
     */
    @NonNull
    public final ProceedLoaderBinding buttonBar;

    @NonNull
    public final LocoFloatingActionButton mapOpenFab;

    @NonNull
    public final LocoPrimaryStickyButtonView noTrackingDeviceButton;

    @NonNull
    public final CardView serviceButtonBarCard;

    @NonNull
    public final LocoBrandColorTextView newAlertsText;

    /**
     * Holds the container view found under v3_landing_host_fragment, not a fragment instance.
     * Fragments are placed into it separately.
     */
    @NonNull
    public final FragmentContainerView landingHostFragment;

    private V3LandingNavigationBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView addDocumentContainer,
            @NonNull LocoFloatingActionButton createSubscriptionFab,
            @NonNull CardView newAlertsCard, @NonNull ProceedLoaderBinding buttonBar,
            @NonNull LocoFloatingActionButton mapOpenFab,
            @NonNull LocoPrimaryStickyButtonView noTrackingDeviceButton,
            @NonNull CardView serviceButtonBarCard, @NonNull LocoBrandColorTextView newAlertsText,
            @NonNull FragmentContainerView landingHostFragment) {
        this.rootView = rootView;
        this.addDocumentContainer = addDocumentContainer;
        this.createSubscriptionFab = createSubscriptionFab;
        this.newAlertsCard = newAlertsCard;
        this.buttonBar = buttonBar;
        this.mapOpenFab = mapOpenFab;
        this.noTrackingDeviceButton = noTrackingDeviceButton;
        this.serviceButtonBarCard = serviceButtonBarCard;
        this.newAlertsText = newAlertsText;
        this.landingHostFragment = landingHostFragment;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V3LandingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V3LandingNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the root is attached only through the explicit
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_v3_landing_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V3LandingNavigationBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            // The first of nine checks. Its position means a missing add_document_container is
            // reported even if every later child is also absent.
            id = R.id.add_document_container;
            FragmentContainerView addDocumentContainer = ViewBindings.findChildViewById(rootView, id);
            if (addDocumentContainer == null) {
                break missingId;
            }

            id = R.id.create_subscription_fab;
            LocoFloatingActionButton createSubscriptionFab = ViewBindings.findChildViewById(rootView, id);
            if (createSubscriptionFab == null) {
                break missingId;
            }

            id = R.id.cv_new_alerts;
            CardView newAlertsCard = ViewBindings.findChildViewById(rootView, id);
            if (newAlertsCard == null) {
                break missingId;
            }

            // The include is null-checked here so that its absence is reported as
            // layout_button_bar rather than surfacing inside the nested bind.
            id = R.id.layout_button_bar;
            View layoutButtonBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonBar == null) {
                break missingId;
            }
            // ProceedLoaderBinding.bind may throw on its own if the included layout lacks one of its
            // views.
            ProceedLoaderBinding buttonBar = ProceedLoaderBinding.bind(layoutButtonBar);

            // id is reassigned only after the nested bind returns. Until then, id still holds
            // layout_button_bar.
            id = R.id.map_open;
            LocoFloatingActionButton mapOpenFab = ViewBindings.findChildViewById(rootView, id);
            if (mapOpenFab == null) {
                break missingId;
            }

            id = R.id.no_tracking_device_sticky_button;
            LocoPrimaryStickyButtonView noTrackingDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (noTrackingDeviceButton == null) {
                break missingId;
            }

            id = R.id.service_button_bar_cv;
            CardView serviceButtonBarCard = ViewBindings.findChildViewById(rootView, id);
            if (serviceButtonBarCard == null) {
                break missingId;
            }

            id = R.id.tv_new_alerts;
            LocoBrandColorTextView newAlertsText = ViewBindings.findChildViewById(rootView, id);
            if (newAlertsText == null) {
                break missingId;
            }

            // The last lookup. Once it passes, every argument the constructor needs is non-null.
            id = R.id.v3_landing_host_fragment;
            FragmentContainerView landingHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (landingHostFragment == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after all nine children resolved,
            // and throws ClassCastException for any other root type.
            return new V3LandingNavigationBinding((ConstraintLayout) rootView, addDocumentContainer,
                    createSubscriptionFab, newAlertsCard, buttonBar, mapOpenFab,
                    noTrackingDeviceButton, serviceButtonBarCard, newAlertsText, landingHostFragment);
        }
        // Reached only through a break. id names the child whose lookup came back null, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
