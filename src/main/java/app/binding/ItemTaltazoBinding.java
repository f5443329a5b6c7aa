/*
 * Binds the views of the item_taltazo row layout to typed fields. inflate builds the row and
 * passes it to bind, which looks up eleven children by id and takes cardLayout from the root
 * itself, so cardLayout and getRoot refer to the same object. Lookups run in a fixed order and the
 * first one that returns null ends binding with an exception naming that id. The guideline field
 * is filled from the id guideline3, so the field name and layout id differ.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * Holds typed references to the views of one item_taltazo row: card details, vehicle details,
 * status text and layout helpers.
 */
public final class ItemTaltazoBinding {
    @NonNull
    public final TextView cardBalance;

    /**
     * The root view itself, cast rather than looked up, so it is the same object returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView cardState;

    /**
     * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
     * references at once.
     */
    @NonNull
    public final Group groupCardBalance;

    /**
     * Bound from R.id.guideline3, not from an id named guideline; renaming one side requires
     * matching the other.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView lastTxnTime;

    @NonNull
    public final TextView paid;

    @NonNull
    public final TextView tvStatusMsg;

    @NonNull
    public final ImageView vehicleImg;

    @NonNull
    public final TextView vehicleNumber;

    /**
     * Kept private and returned by getRoot; it is the same object as cardLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so instances come only from bind after every lookup has succeeded.
     */
    private ItemTaltazoBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView cardBalance, @NonNull final ConstraintLayout cardLayout,
            @NonNull final ImageView cardImage, @NonNull final TextView cardNumber,
            @NonNull final TextView cardState, @NonNull final Group groupCardBalance,
            @NonNull final Guideline guideline, @NonNull final TextView lastTxnTime,
            @NonNull final TextView paid, @NonNull final TextView tvStatusMsg,
            @NonNull final ImageView vehicleImg, @NonNull final TextView vehicleNumber) {
        this.rootView = rootView;
        this.cardBalance = cardBalance;
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
        this.cardNumber = cardNumber;
        this.cardState = cardState;
        this.groupCardBalance = groupCardBalance;
        this.guideline = guideline;
        this.lastTxnTime = lastTxnTime;
        this.paid = paid;
        this.tvStatusMsg = tvStatusMsg;
        this.vehicleImg = vehicleImg;
        this.vehicleNumber = vehicleNumber;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaltazoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; the row joins the parent only
        // through addView, which needs a non-null parent when attachToParent is true.
        final var root = inflater.inflate(R.layout.item_taltazo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaltazoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // Each null lookup breaks out of this block with id set to that lookup's id, which the
        // code after the block reports.
        missingId: {
            id = R.id.card_balance;
            final TextView cardBalance = ViewBindings.findChildViewById(rootView, id);
            if (cardBalance == null) {
                break missingId;
            }

            // No lookup is needed for the root, so this step can never take the missing-id path; a
            // non-ConstraintLayout root throws ClassCastException instead.
            final ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = R.id.card_image;
            final ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.card_number;
            final TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.card_state;
            final TextView cardState = ViewBindings.findChildViewById(rootView, id);
            if (cardState == null) {
                break missingId;
            }

            id = R.id.group_card_balance;
            final Group groupCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupCardBalance == null) {
                break missingId;
            }

            // The only lookup whose layout id differs from the field name it fills.
            id = R.id.guideline3;
            final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.last_txn_time;
            final TextView lastTxnTime = ViewBindings.findChildViewById(rootView, id);
            if (lastTxnTime == null) {
                break missingId;
            }

            id = R.id.paid;
            final TextView paid = ViewBindings.findChildViewById(rootView, id);
            if (paid == null) {
                break missingId;
            }

            id = R.id.tv_status_msg;
            final TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMsg == null) {
                break missingId;
            }

            id = R.id.vehicle_img;
            final ImageView vehicleImg = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImg == null) {
                break missingId;
            }

            id = R.id.vehicle_number;
            final TextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNumber == null) {
                break missingId;
            }

            // Every argument here is non-null, since each lookup that returned null would have
            // broken out of the block first.
            return new ItemTaltazoBinding((ConstraintLayout) rootView, cardBalance, cardLayout, cardImage, cardNumber, cardState, groupCardBalance, guideline, lastTxnTime, paid, tvStatusMsg, vehicleImg, vehicleNumber);
        }
        // The id still holds the failing lookup, for example R.id.vehicle_img if that image is
        // absent, and its resource name goes into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
