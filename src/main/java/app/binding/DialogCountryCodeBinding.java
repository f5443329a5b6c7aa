/*
 * Wraps the country-code dialog layout. bind finds a RecyclerView, a cancel text view, a title and
 * a divider under a LinearLayout root, and the private constructor stores them as final fields.
 * Lookups follow a fixed order and stop at the first missing view. That view is reported by
 * resource name in a NullPointerException. Both inflate overloads build the tree and then delegate
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DialogCountryCodeBinding {
    public final RecyclerView rvCountryCodes;
    /**
     * Private and returned by getRoot. bind casts the given view to LinearLayout only after all
     * four lookups succeed, so a root of another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;
    public final LocoBrandColorTextView tvCancel;
    public final TextView tvTitle;
    public final View viewDivider;

    private DialogCountryCodeBinding(LinearLayout rootView, RecyclerView rvCountryCodes, LocoBrandColorTextView tvCancel, TextView tvTitle, View viewDivider) {
        this.rootView = rootView;
        this.rvCountryCodes = rvCountryCodes;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogCountryCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate with attachToRoot false lets the parent shape the root's layout
     * parameters, while this method decides whether to add the view. A true attachToParent with a
     * null parent fails at addView.
     */
    public static DialogCountryCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCountryCodeBinding bind(View rootView) {
        // id is reassigned before each lookup. If the list, the cancel view and the title are
        // found but the divider is not, id is R.id.view_divider, and the message ends with that
        // resource's name.
        int id = R.id.rv_country_codes;
        RecyclerView rvCountryCodes = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_country_codes);
        if (rvCountryCodes != null) {
            id = R.id.tv_cancel;
            LocoBrandColorTextView tvCancel = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.view_divider;
                    View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
                    if (viewDivider != null) {
                        return new DialogCountryCodeBinding((LinearLayout) rootView, rvCountryCodes, tvCancel, tvTitle, viewDivider);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
