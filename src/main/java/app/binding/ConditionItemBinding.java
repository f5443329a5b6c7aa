/*
 * Resolves the children of an already-inflated condition item view into typed fields, so callers
 * reach each one without repeated id lookups. The static bind method requests the required ids in
 * a fixed order and stops at the first one it cannot find. It reports that id by its resource name
 * in a NullPointerException. When every lookup succeeds, it builds a holder whose root is the
 * given view cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ConditionItemBinding {
    /**
     * Only the constructor sets this, and it is the same object that was passed to bind; it is
     * read through getRoot.
     */
    private final ConstraintLayout root;

    public final TextView conditionMessageText;

    /** The same view under its id's name. */
    public final TextView conditionMessageTv;

    public final TextView conditionNameText;

    /** The same view under its id's name. */
    public final TextView conditionNameTv;

    public final TextView conditionText;

    public final TextView orText;

    /** The same view under its id's name. */
    public final TextView orTv;

    private ConditionItemBinding(ConstraintLayout root, TextView conditionMessageText,
            TextView conditionNameText, TextView conditionText, TextView orText) {
        this.root = root;
        this.conditionMessageText = conditionMessageText;
        this.conditionMessageTv = conditionMessageText;
        this.conditionNameText = conditionNameText;
        this.conditionNameTv = conditionNameText;
        this.conditionText = conditionText;
        this.orText = orText;
        this.orTv = orText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * bind only binds an existing view; the caller must inflate the layout first. id always holds
     * the id just requested, so breaking out of the labelled block reports exactly the view that
     * came back null. Example: if condition_name_tv and or_tv are both absent, the message names
     * condition_name_tv, because it is checked first.
     */
    public static ConditionItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.condition_message_tv;
            TextView conditionMessageText = ViewBindings.findChildViewById(rootView, id);
            if (conditionMessageText == null) {
                break missingId;
            }

            id = R.id.condition_name_tv;
            TextView conditionNameText = ViewBindings.findChildViewById(rootView, id);
            if (conditionNameText == null) {
                break missingId;
            }

            id = R.id.condition_tv;
            TextView conditionText = ViewBindings.findChildViewById(rootView, id);
            if (conditionText == null) {
                break missingId;
            }

            id = R.id.or_tv;
            TextView orText = ViewBindings.findChildViewById(rootView, id);
            if (orText == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed, and it throws ClassCastException
            // if the view is not a ConstraintLayout.
            return new ConditionItemBinding((ConstraintLayout) rootView, conditionMessageText,
                    conditionNameText, conditionText, orText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
