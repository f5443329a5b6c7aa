/*
 * Binds the schedule screen of the fragment_document_reminder_set_schedule layout: a continue
 * button, a remind-in-advance row and its text, a disclaimer banner and an included loader layout,
 * all inside a ScrollView root. bind finds these in order and wraps the loader in a
 * ViewLoaderBinding. It returns the binding only if every child is present. The first missing
 * child is reported by its resource name. The inflate overloads build the tree and pass it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.common.widget.LocoButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentValraVexSetScheduleBinding {
    public final LocoButton continueButton;
    public final LinearLayoutCompat remindAdvanceLayout;
    public final AppCompatTextView remindAdvanceText;
    public final LocoDisclaimerBanner disclaimerBanner;
    public final ViewLoaderBinding reminderLoader;
    private final ScrollView rootView;

    private FragmentValraVexSetScheduleBinding(ScrollView rootView, LocoButton continueButton, LinearLayoutCompat remindAdvanceLayout, AppCompatTextView remindAdvanceText, LocoDisclaimerBanner disclaimerBanner, ViewLoaderBinding reminderLoader) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.remindAdvanceLayout = remindAdvanceLayout;
        this.remindAdvanceText = remindAdvanceText;
        this.disclaimerBanner = disclaimerBanner;
        this.reminderLoader = reminderLoader;
    }

    public static FragmentValraVexSetScheduleBinding bind(View rootView) {

        // id is moved forward before every lookup, so on failure it still holds the id that came
        // back null; e.g. R.id.reminder_due_disclaimer_banner if the first three were found but
        // the banner was not.
        int id = R.id.continue_button;
        LocoButton continueButton = (LocoButton) ViewBindings.findChildViewById(rootView, R.id.continue_button);
        if (continueButton != null) {
            id = R.id.remind_advance_layout;
            LinearLayoutCompat remindAdvanceLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.remind_advance_layout);
            if (remindAdvanceLayout != null) {
                id = R.id.remind_advance_tv;
                AppCompatTextView remindAdvanceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.remind_advance_tv);
                if (remindAdvanceText != null) {
                    id = R.id.reminder_due_disclaimer_banner;
                    LocoDisclaimerBanner disclaimerBanner = (LocoDisclaimerBanner) ViewBindings.findChildViewById(rootView, R.id.reminder_due_disclaimer_banner);
                    if (disclaimerBanner != null) {
                        id = R.id.reminder_loader;
                        // The loader is an included layout, so it is fetched as a plain View and
                        // bound on its own below.
                        View reminderLoader = ViewBindings.findChildViewById(rootView, R.id.reminder_loader);
                        if (reminderLoader != null) {
                            // The field keeps this nested binding rather than the raw loader view.
                            // An exception from ViewLoaderBinding.bind passes straight out.
                            ViewLoaderBinding binding_reminderLoader = ViewLoaderBinding.bind(reminderLoader);
                            // Here the top view must be a ScrollView, so this binding only fits
                            // layouts whose root is a ScrollView.
                            return new FragmentValraVexSetScheduleBinding( (ScrollView) rootView, continueButton, remindAdvanceLayout, remindAdvanceText, disclaimerBanner, binding_reminderLoader);
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent and does not attach.
     */
    public static FragmentValraVexSetScheduleBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    public static FragmentValraVexSetScheduleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // The layout name here differs from the class name. The view is inflated unattached and
        // added only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_document_reminder_set_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    public ScrollView getRoot() {
        return rootView;
    }
}
