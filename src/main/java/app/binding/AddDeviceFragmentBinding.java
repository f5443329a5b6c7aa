/*
 * Maps the fragment_add_device layout onto typed fields, so callers reach each child view without
 * doing their own lookups. Callers either inflate the layout through inflate or hand an
 * already-inflated root to bind, and both routes end in bind. bind looks up fourteen required
 * children by id in a fixed order and wraps the three included sub-layouts in their own binding
 * classes. It constructs the object only when every lookup succeeds; the first id that cannot be
 * found stops the build with a NullPointerException naming that id, so a half-filled binding is
 * never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

/**
 * Instances do not change once built: every field is final and is assigned once in the private
 * constructor, which only bind calls.
 */
public final class AddDeviceFragmentBinding {
    public final ConstraintLayout addDeviceLayout;
    public final LocoPrimaryStickyButtonView continueBtn;
    /**
     * Child binding built from the included customer_care_card view, so that view's own children
     * are reached through this field rather than directly.
     */
    public final ContactItemBinding customerCareCard;
    public final LocoTextView helpTextTv;
    /**
     * Child binding for the view with id ll_loader; the field name differs from the id, so search
     * for ll_loader when tracing this field in the layout.
     */
    public final ViewLoaderBinding loaderInclude;
    public final LocoTextView noDeviceTv;
    public final LocoTextView orTv;
    public final LocoTertiaryButton scanBtn;
    public final LocoImageView scanErrorIv;
    public final LocoTextView scanErrorTv;
    public final LocoSeparator separator1;
    public final LocoSeparator separator2;
    public final LocoEditTextView serialNumberEt;
    /**
     * Held privately and exposed through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    /**
     * Child binding for the included verify_device_layout view, created last inside bind.
     */
    public final DeviceDetailsBinding verifyDeviceLayout;

    private AddDeviceFragmentBinding(ConstraintLayout root, ConstraintLayout addDeviceLayout, LocoPrimaryStickyButtonView continueBtn, ContactItemBinding customerCareCard, LocoTextView helpTextTv, ViewLoaderBinding loaderInclude, LocoTextView noDeviceTv, LocoTextView orTv, LocoTertiaryButton scanBtn, LocoImageView scanErrorIv, LocoTextView scanErrorTv, LocoSeparator separator1, LocoSeparator separator2, LocoEditTextView serialNumberEt, DeviceDetailsBinding verifyDeviceLayout) {
        this.root = root;
        this.addDeviceLayout = addDeviceLayout;
        this.continueBtn = continueBtn;
        this.customerCareCard = customerCareCard;
        this.helpTextTv = helpTextTv;
        this.loaderInclude = loaderInclude;
        this.noDeviceTv = noDeviceTv;
        this.orTv = orTv;
        this.scanBtn = scanBtn;
        this.scanErrorIv = scanErrorIv;
        this.scanErrorTv = scanErrorTv;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.serialNumberEt = serialNumberEt;
        this.verifyDeviceLayout = verifyDeviceLayout;
    }

    /**
     * Precondition: view must be the inflated root of this layout and a ConstraintLayout, because
     * it is cast just before the constructor runs; any other root type throws a ClassCastException
     * after all lookups have passed. Each lookup searches the view's descendants and returns null
     * when the id is absent, which is why every step is guarded by a null check.
     */
    public static AddDeviceFragmentBinding bind(View view) {
        // id is reassigned before each lookup so that, when a check fails, it still holds the
        // missing id and the throw at the end can name it.
        int id = R.id.add_device_layout;
        ConstraintLayout addDeviceLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (addDeviceLayout != null) {
            id = R.id.continue_btn;
            LocoPrimaryStickyButtonView continueBtn = (LocoPrimaryStickyButtonView) ViewBindings.findChildViewById(view, id);
            if (continueBtn != null) {
                id = R.id.customer_care_card;
                View customerCareCardView = ViewBindings.findChildViewById(view, id);
                if (customerCareCardView != null) {
                    // The included layout is bound here, as soon as its container is found, so any
                    // exception from ContactItemBinding.bind surfaces before the later ids are
                    // checked.
                    ContactItemBinding customerCareCard = ContactItemBinding.bind(customerCareCardView);
                    id = R.id.help_text_tv;
                    LocoTextView helpTextTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                    if (helpTextTv != null) {
                        id = R.id.ll_loader;
                        View loaderView = ViewBindings.findChildViewById(view, id);
                        if (loaderView != null) {
                            ViewLoaderBinding loaderInclude = ViewLoaderBinding.bind(loaderView);
                            id = R.id.no_device_tv;
                            LocoTextView noDeviceTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                            if (noDeviceTv != null) {
                                id = R.id.or_tv;
                                LocoTextView orTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                                if (orTv != null) {
                                    id = R.id.scan_btn;
                                    LocoTertiaryButton scanBtn = (LocoTertiaryButton) ViewBindings.findChildViewById(view, id);
                                    if (scanBtn != null) {
                                        id = R.id.scan_error_iv;
                                        LocoImageView scanErrorIv = (LocoImageView) ViewBindings.findChildViewById(view, id);
                                        if (scanErrorIv != null) {
                                            id = R.id.scan_error_tv;
                                            LocoTextView scanErrorTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                                            if (scanErrorTv != null) {
                                                id = R.id.separator_1;
                                                LocoSeparator separator1 = (LocoSeparator) ViewBindings.findChildViewById(view, id);
                                                if (separator1 != null) {
                                                    id = R.id.separator_2;
                                                    LocoSeparator separator2 = (LocoSeparator) ViewBindings.findChildViewById(view, id);
                                                    if (separator2 != null) {
                                                        id = R.id.serial_number_et;
                                                        LocoEditTextView serialNumberEt = (LocoEditTextView) ViewBindings.findChildViewById(view, id);
                                                        if (serialNumberEt != null) {
                                                            id = R.id.verify_device_layout;
                                                            View verifyDeviceView = ViewBindings.findChildViewById(view, id);
                                                            if (verifyDeviceView != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; the verify-device child binding is
                                                                // created inline as the last constructor argument.
                                                                return new AddDeviceFragmentBinding((ConstraintLayout) view, addDeviceLayout, continueBtn, customerCareCard, helpTextTv, loaderInclude, noDeviceTv, orTv, scanBtn, scanErrorIv, scanErrorTv, separator1, separator2, serialNumberEt, DeviceDetailsBinding.bind(verifyDeviceView));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. Example: if scan_btn is absent, id still
        // holds R.id.scan_btn, and the message ends with the full resource name of scan_btn as
        // returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Overload with no parent: the view is created detached, receives no parent-based layout
     * params, and is never attached.
     */
    public static AddDeviceFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AddDeviceFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // left false so the check below decides whether to add the view.
        View view = layoutInflater.inflate(R.layout.fragment_add_device, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same view that was given to bind.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
