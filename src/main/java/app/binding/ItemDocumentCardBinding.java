/*
 * Turns the view tree from item_document_card_list into a holder of typed references to its text
 * views, separator and reminder views. inflate builds the tree and passes it to bind, which looks
 * up each required id in a fixed order. The first lookup that returns null ends the labelled
 * block. The id recorded at that moment becomes its resource name in a NullPointerException. When
 * every lookup succeeds, the root, cast to ConstraintLayout, is stored both as the private root
 * and as the public container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class ItemDocumentCardBinding {
    private final ConstraintLayout root;

    public final LocoTextView createdDateText;

    public final LocoTextView detailsNameText;

    /** The same view under its id's name. */
    public final LocoTextView detailsNameTv;

    public final LocoTextView detailsNumberText;

    /** The same view under its id's name. */
    public final LocoTextView detailsNumberTv;

    public final LocoTextView documentNameText;

    public final LocoTextView expiryDateText;

    /** The same view under its id's name. */
    public final LocoTextView expiryDateTv;

    public final ConstraintLayout container;

    public final TextView reminderValueText;

    /** The same view under its id's name. */
    public final TextView reminderValueTv;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View separator;

    public final LocoBrandColorTextView setReminderText;

    /** The same view under its id's name. */
    public final LocoBrandColorTextView setReminderTv;

    private ItemDocumentCardBinding(ConstraintLayout root, LocoTextView createdDateText,
            LocoTextView detailsNameText, LocoTextView detailsNumberText,
            LocoTextView documentNameText, LocoTextView expiryDateText, ConstraintLayout container,
            TextView reminderValueText, View separator, LocoBrandColorTextView setReminderText) {
        this.root = root;
        this.createdDateText = createdDateText;
        this.detailsNameText = detailsNameText;
        this.detailsNameTv = detailsNameText;
        this.detailsNumberText = detailsNumberText;
        this.detailsNumberTv = detailsNumberText;
        this.documentNameText = documentNameText;
        this.expiryDateText = expiryDateText;
        this.expiryDateTv = expiryDateText;
        this.container = container;
        this.reminderValueText = reminderValueText;
        this.reminderValueTv = reminderValueText;
        this.separator = separator;
        this.setReminderText = setReminderText;
        this.setReminderTv = setReminderText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemDocumentCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. The view is added to
        // parent only when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.item_document_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: created date, details name, details number, document name, expiry
     * date, reminder value, separator, set reminder. If two are missing, for example
     * expiry_date_tv and separator, only expiry_date_tv is reported, because the block exits at
     * the first null.
     */
    public static ItemDocumentCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.created_date_tv;
            LocoTextView createdDateText = ViewBindings.findChildViewById(rootView, id);
            if (createdDateText == null) {
                break missingId;
            }

            id = R.id.details_name_tv;
            LocoTextView detailsNameText = ViewBindings.findChildViewById(rootView, id);
            if (detailsNameText == null) {
                break missingId;
            }

            id = R.id.details_number_tv;
            LocoTextView detailsNumberText = ViewBindings.findChildViewById(rootView, id);
            if (detailsNumberText == null) {
                break missingId;
            }

            id = R.id.document_name_tv;
            LocoTextView documentNameText = ViewBindings.findChildViewById(rootView, id);
            if (documentNameText == null) {
                break missingId;
            }

            id = R.id.expiry_date_tv;
            LocoTextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateText == null) {
                break missingId;
            }

            // The root itself fills container, so it needs no lookup or null check. The cast
            // throws ClassCastException if the root is not a ConstraintLayout, and it does so
            // before reminder_value_tv is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.reminder_value_tv;
            TextView reminderValueText = ViewBindings.findChildViewById(rootView, id);
            if (reminderValueText == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.set_reminder_tv;
            // The lookup result is assigned straight to LocoBrandColorTextView, so a view of
            // another type under this id fails here with ClassCastException instead of taking the
            // missing-id path.
            LocoBrandColorTextView setReminderText = ViewBindings.findChildViewById(rootView, id);
            if (setReminderText == null) {
                break missingId;
            }

            return new ItemDocumentCardBinding((ConstraintLayout) rootView, createdDateText,
                    detailsNameText, detailsNumberText, documentNameText, expiryDateText, container,
                    reminderValueText, separator, setReminderText);
        }
        // getResourceName turns the integer id into its full package:type/entry name, which gives
        // a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
