/*
 * Maps the layout_email_edittext_with_chips layout onto typed fields: an AppCompatEditText, an
 * inner ConstraintLayout, two text views and a FlexboxLayout. The single inflate method takes a
 * parent and an attach flag, inflates the layout, and hands the root to bind. bind finds five
 * children in a fixed order and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class EmailEditTextWithChipsBinding {
    public final AppCompatEditText emailEt;
    public final ConstraintLayout emailInputLayout;
    public final LocoTextView enterEmailTv;
    public final FlexboxLayout flexboxLayout;
    /**
     * The root has no public field of its own; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final LocoTextView supportTv;

    private EmailEditTextWithChipsBinding(ConstraintLayout rootView, AppCompatEditText emailEt, ConstraintLayout emailInputLayout, LocoTextView enterEmailTv, FlexboxLayout flexboxLayout, LocoTextView supportTv) {
        this.rootView = rootView;
        this.emailEt = emailEt;
        this.emailInputLayout = emailInputLayout;
        this.enterEmailTv = enterEmailTv;
        this.flexboxLayout = flexboxLayout;
        this.supportTv = supportTv;
    }

    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * The view passed in must be this layout's ConstraintLayout root. The lookups search only its
     * descendants, so the root's own id is never checked.
     */
    public static EmailEditTextWithChipsBinding bind(View view) {
        // Lookups run in the order email_et, email_input_layout, enter_email_tv, flexbox_layout,
        // support_tv; when several are absent, only the first missing one in that order is named.
        int id = R.id.email_et;
        AppCompatEditText emailEt = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (emailEt != null) {
            id = R.id.email_input_layout;
            ConstraintLayout emailInputLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (emailInputLayout != null) {
                id = R.id.enter_email_tv;
                LocoTextView enterEmailTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                if (enterEmailTv != null) {
                    id = R.id.flexbox_layout;
                    FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                    if (flexboxLayout != null) {
                        id = R.id.support_tv;
                        LocoTextView supportTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                        if (supportTv != null) {
                            // All five children are non-null at this point, so every public field
                            // of the result is non-null.
                            return new EmailEditTextWithChipsBinding((ConstraintLayout) view, emailEt, emailInputLayout, enterEmailTv, flexboxLayout, supportTv);
                        }
                    }
                }
            }
        }
        // Example: with flexbox_layout absent, the first three lookups succeed, id holds
        // R.id.flexbox_layout, and the exception message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static EmailEditTextWithChipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater derive layout params from it, while false keeps the
        // view unattached until the check below.
        View view = layoutInflater.inflate(R.layout.layout_email_edittext_with_chips, viewGroup, false);
        // viewGroup may be null only when attachToParent is false; otherwise addView is called on
        // null.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
