package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class InstallDeviceGuideFragmentBinding {
    public final ContactItemBinding customerCareCard;
    public final RecyclerView installStepsRecyclerView;
    public final LinearLayoutCompat loaderLl;
    private final LinearLayoutCompat rootView;
    public final LocoSeparator separator;
    public final LocoPrimaryStickyButtonView startTrackingButton;
    public final LocoTextView titleTv;
    public final LocoBrandColorTextView videoLinkTv;

    private InstallDeviceGuideFragmentBinding(LinearLayoutCompat rootView,
            ContactItemBinding customerCareCard,
            RecyclerView installStepsRecyclerView, LinearLayoutCompat loaderLl,
            LocoSeparator separator, LocoPrimaryStickyButtonView startTrackingButton,
            LocoTextView titleTv, LocoBrandColorTextView videoLinkTv) {
        this.rootView = rootView;
        this.customerCareCard = customerCareCard;
        this.installStepsRecyclerView = installStepsRecyclerView;
        this.loaderLl = loaderLl;
        this.separator = separator;
        this.startTrackingButton = startTrackingButton;
        this.titleTv = titleTv;
        this.videoLinkTv = videoLinkTv;
    }

    /**
     * Lookups run in this order and stop at the first missing view; the two includes are bound as
     * soon as they are found.
     */
    public static InstallDeviceGuideFragmentBinding bind(View rootView) {
        String missingId;
        int id = R.id.customer_care_card;
        View customerCareCard = ViewBindings.findChildViewById(rootView, id);
        if (customerCareCard != null) {
            // The contact card is a separate layout bound through ContactItemBinding, which
            // reports its own missing views.
            ContactItemBinding customerCareCardBinding = ContactItemBinding.bind(customerCareCard);
            id = R.id.install_steps_recycler_view;
            RecyclerView installStepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (installStepsRecyclerView != null) {
                id = R.id.loader_ll;
                LinearLayoutCompat loaderLl = ViewBindings.findChildViewById(rootView, id);
                if (loaderLl != null) {
                    id = R.id.separator;
                    LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = R.id.start_tracking_btn;
                        LocoPrimaryStickyButtonView startTrackingButton = ViewBindings.findChildViewById(rootView, id);
                        if (startTrackingButton != null) {
                            id = R.id.title_tv;
                            LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
                            if (titleTv != null) {
                                id = R.id.video_link_tv;
                                LocoBrandColorTextView videoLinkTv = ViewBindings.findChildViewById(rootView, id);
                                if (videoLinkTv != null) {
                                    return new InstallDeviceGuideFragmentBinding(
                                        (LinearLayoutCompat) rootView, customerCareCardBinding,
                                        installStepsRecyclerView, loaderLl, separator,
                                        startTrackingButton, titleTv, videoLinkTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view of this layout that was not found.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InstallDeviceGuideFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InstallDeviceGuideFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's root is what bind receives and casts to
        // LinearLayoutCompat.
        View root = inflater.inflate(R.layout.install_device_guide_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
