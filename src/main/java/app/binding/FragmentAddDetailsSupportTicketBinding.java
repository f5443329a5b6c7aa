/*
 * Wraps the support-ticket details form. Its required parts are a dual-button bar, an
 * image-selector fragment container, a description field, a vehicle drop-down, a loader include
 * and a disclaimer banner, all under a root ConstraintLayout. The inflate overloads build the
 * tree, and bind finds each part in a fixed order. The loader include is turned into a
 * ViewLoaderBinding before the banner is looked up. Any missing part ends binding with a
 * NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;

public final class FragmentAddDetailsSupportTicketBinding {
    public final LocoStickyDualHorizontalButtons dualHorizontalBtn;
    /**
     * Holds only the container view; any fragment placed in it is not touched by this binding.
     */
    public final FragmentContainerView imageSelectorFrag;
    public final LocoEditTextView issueDescriptionEt;
    public final LocoDropDown issueVehicleDd;
    /**
     * A nested binding rather than a plain view; bind builds it from the view with id
     * R.id.progress_view.
     */
    public final ViewLoaderBinding progressView;
    /**
     * Private and exposed through getRoot; bind casts the given view to ConstraintLayout only when
     * constructing, after all six lookups pass.
     */
    private final ConstraintLayout rootView;
    public final LocoDisclaimerBanner troubleshootBanner;

    private FragmentAddDetailsSupportTicketBinding(ConstraintLayout rootView, LocoStickyDualHorizontalButtons dualHorizontalBtn, FragmentContainerView imageSelectorFrag, LocoEditTextView issueDescriptionEt, LocoDropDown issueVehicleDd, ViewLoaderBinding progressView, LocoDisclaimerBanner troubleshootBanner) {
        this.rootView = rootView;
        this.dualHorizontalBtn = dualHorizontalBtn;
        this.imageSelectorFrag = imageSelectorFrag;
        this.issueDescriptionEt = issueDescriptionEt;
        this.issueVehicleDd = issueVehicleDd;
        this.progressView = progressView;
        this.troubleshootBanner = troubleshootBanner;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAddDetailsSupportTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached, then added to parent only on request. A true attachToParent
     * therefore needs a non-null parent, and the one-argument overload never attaches.
     */
    public static FragmentAddDetailsSupportTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_details_support_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAddDetailsSupportTicketBinding bind(View rootView) {
        // id is kept one step ahead of each lookup, so a missing view is named correctly. If only
        // the banner is absent, id ends as R.id.troubleshoot_banner.
        int id = R.id.dual_horizontal_btn;
        LocoStickyDualHorizontalButtons dualHorizontalBtn = (LocoStickyDualHorizontalButtons) ViewBindings.findChildViewById(rootView, R.id.dual_horizontal_btn);
        if (dualHorizontalBtn != null) {
            id = R.id.image_selector_frag;
            FragmentContainerView imageSelectorFrag = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.image_selector_frag);
            if (imageSelectorFrag != null) {
                id = R.id.issue_description_et;
                LocoEditTextView issueDescriptionEt = (LocoEditTextView) ViewBindings.findChildViewById(rootView, R.id.issue_description_et);
                if (issueDescriptionEt != null) {
                    id = R.id.issue_vehicle_dd;
                    LocoDropDown issueVehicleDd = (LocoDropDown) ViewBindings.findChildViewById(rootView, R.id.issue_vehicle_dd);
                    if (issueVehicleDd != null) {
                        id = R.id.progress_view;
                        View progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
                        if (progressView != null) {
                            // The nested binding is built as soon as the include is found. If the
                            // banner lookup that follows fails, this binding is dropped and the
                            // throw still names the banner.
                            ViewLoaderBinding viewLoaderBinding = ViewLoaderBinding.bind(progressView);
                            id = R.id.troubleshoot_banner;
                            LocoDisclaimerBanner troubleshootBanner = (LocoDisclaimerBanner) ViewBindings.findChildViewById(rootView, R.id.troubleshoot_banner);
                            if (troubleshootBanner != null) {
                                // The arguments are positional and must follow the constructor's
                                // parameter order; the wrapped ViewLoaderBinding goes in, not the
                                // raw include view.
                                return new FragmentAddDetailsSupportTicketBinding((ConstraintLayout) rootView, dualHorizontalBtn, imageSelectorFrag, issueDescriptionEt, issueVehicleDd, viewLoaderBinding, troubleshootBanner);
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup; getResourceName turns the tracked id into a
        // readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
