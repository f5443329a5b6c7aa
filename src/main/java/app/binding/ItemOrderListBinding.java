/*
 * Wraps the order list item, whose root is a LocoConstraintLayoutCard, in a holder of typed
 * references: text views, an arrow icon, a separator, two FrameLayouts, a pay-now button and a
 * constraint Barrier. inflate builds the tree from item_order_list and passes it to bind, and bind
 * can also be called on a view inflated elsewhere. bind requires every listed id. It looks them up
 * in a fixed order, stops at the first null and throws a NullPointerException carrying that id's
 * resource name. Several views are published under two field names that point to one object, so a
 * change made through either is seen through both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemOrderListBinding {
    private final LocoConstraintLayoutCard root;

    public final LocoImageView arrowButtonIcon;

    public final LocoTextView createAtDateText;

    public final LocoTextView createAtText;

    public final LocoTextView lastUpdatedAtText;

    public final LocoTextView lastUpdatedText;

    /** The same view under its id's name. */
    public final LocoTextView lastUpdatedTv;

    /**
     * This field is filled from the loco_separator id, not from an id named separator.
     */
    public final LocoSeparator separator;

    /** The same view under its id's name. */
    public final LocoSeparator locoSeparator;

    public final LocoTextView noActionAvailableText;

    /** The same view under its id's name. */
    public final LocoTextView noActionAvailableTv;

    public final LocoTextView orderNumberText;

    public final FrameLayout orderStatusValueLayout;

    public final LocoTextView orderStatusValueText;

    public final LocoTextView orderTypeText;

    public final LocoTertiaryButton payNowButton;

    /** The same view under its id's name. */
    public final LocoTertiaryButton payNowBtn;

    public final FrameLayout payNowLayout;

    /**
     * The Barrier is looked up and null-checked like the visible views, so the layout must declare
     * value_barrier or bind fails.
     */
    public final Barrier valueBarrier;

    private ItemOrderListBinding(LocoConstraintLayoutCard root, LocoImageView arrowButtonIcon,
            LocoTextView createAtDateText, LocoTextView createAtText,
            LocoTextView lastUpdatedAtText, LocoTextView lastUpdatedText, LocoSeparator separator,
            LocoTextView noActionAvailableText, LocoTextView orderNumberText,
            FrameLayout orderStatusValueLayout, LocoTextView orderStatusValueText,
            LocoTextView orderTypeText, LocoTertiaryButton payNowButton, FrameLayout payNowLayout,
            Barrier valueBarrier) {
        this.root = root;
        this.arrowButtonIcon = arrowButtonIcon;
        this.createAtDateText = createAtDateText;
        this.createAtText = createAtText;
        this.lastUpdatedAtText = lastUpdatedAtText;
        this.lastUpdatedText = lastUpdatedText;
        this.lastUpdatedTv = lastUpdatedText;
        this.separator = separator;
        this.locoSeparator = separator;
        this.noActionAvailableText = noActionAvailableText;
        this.noActionAvailableTv = noActionAvailableText;
        this.orderNumberText = orderNumberText;
        this.orderStatusValueLayout = orderStatusValueLayout;
        this.orderStatusValueText = orderStatusValueText;
        this.orderTypeText = orderTypeText;
        this.payNowButton = payNowButton;
        this.payNowBtn = payNowButton;
        this.payNowLayout = payNowLayout;
        this.valueBarrier = valueBarrier;
    }

    public LocoConstraintLayoutCard getRoot() {
        return root;
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout parameters. The view is added
        // afterwards only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups matters only for the error, because the first missing id in this
     * sequence is the one reported. Example: if pay_now_btn and value_barrier are both missing,
     * the message names pay_now_btn, since the break happens there and id never advances to
     * value_barrier.
     */
    public static ItemOrderListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.arrow_btn_iv;
            LocoImageView arrowButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowButtonIcon == null) {
                break missingId;
            }

            id = R.id.create_at_date_tv;
            LocoTextView createAtDateText = ViewBindings.findChildViewById(rootView, id);
            if (createAtDateText == null) {
                break missingId;
            }

            id = R.id.create_at_tv;
            LocoTextView createAtText = ViewBindings.findChildViewById(rootView, id);
            if (createAtText == null) {
                break missingId;
            }

            id = R.id.last_updated_at_tv;
            LocoTextView lastUpdatedAtText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedAtText == null) {
                break missingId;
            }

            id = R.id.last_updated_tv;
            LocoTextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedText == null) {
                break missingId;
            }

            id = R.id.loco_separator;
            // The lookup result is assigned to LocoSeparator without an explicit cast, so a view
            // of another type under loco_separator fails here with ClassCastException rather than
            // on the missing-id path.
            LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.no_action_available_tv;
            LocoTextView noActionAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (noActionAvailableText == null) {
                break missingId;
            }

            id = R.id.order_number_tv;
            LocoTextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberText == null) {
                break missingId;
            }

            // order_status_value_fl and order_status_value_tv are separate ids, and each must
            // exist on its own.
            id = R.id.order_status_value_fl;
            FrameLayout orderStatusValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusValueLayout == null) {
                break missingId;
            }

            id = R.id.order_status_value_tv;
            LocoTextView orderStatusValueText = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusValueText == null) {
                break missingId;
            }

            id = R.id.order_type_tv;
            LocoTextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeText == null) {
                break missingId;
            }

            id = R.id.pay_now_btn;
            LocoTertiaryButton payNowButton = ViewBindings.findChildViewById(rootView, id);
            if (payNowButton == null) {
                break missingId;
            }

            // pay_now_btn and pay_now_fl are likewise distinct lookups. Either one being absent
            // stops bind, even when the other is present.
            id = R.id.pay_now_fl;
            FrameLayout payNowLayout = ViewBindings.findChildViewById(rootView, id);
            if (payNowLayout == null) {
                break missingId;
            }

            id = R.id.value_barrier;
            Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
            if (valueBarrier == null) {
                break missingId;
            }

            // This runs only when every lookup above succeeded. The root cast throws
            // ClassCastException if the view is not a LocoConstraintLayoutCard.
            return new ItemOrderListBinding((LocoConstraintLayoutCard) rootView, arrowButtonIcon,
                    createAtDateText, createAtText, lastUpdatedAtText, lastUpdatedText, separator, noActionAvailableText,
                    orderNumberText, orderStatusValueLayout, orderStatusValueText, orderTypeText, payNowButton, payNowLayout,
                    valueBarrier);
        }
        // The message is the fixed prefix followed by the full resource name of whichever id was
        // last assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
