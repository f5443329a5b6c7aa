/*
 * Connects the eight views of a prepaid card row to PrepaidCardViewHolder's fields and releases
 * them. The constructor looks up each view by ID and casts it to the field's type. It throws an
 * exception naming the quoted field if a view is missing or has another type. unbind clears target
 * before the fields, so calling it twice throws, and it nulls every field so the holder no longer
 * references the row's views.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PrepaidCardViewHolder_ViewBinding implements Unbinder {
  public PrepaidCardViewHolder target;

  public PrepaidCardViewHolder_ViewBinding(PrepaidCardViewHolder target, View source) {
    this.target = target;

    target.cardImage =
        Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'",
            ImageView.class);
    target.cardNumber =
        Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'",
            TextView.class);
    target.vehicleImage =
        Utils.findRequiredViewAsType(source, R.id.vehicle_img, "field 'vehicleImage'",
            ImageView.class);
    target.vehicleNumber =
        Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'",
            TextView.class);
    target.cardBalance =
        Utils.findRequiredViewAsType(source, R.id.card_balance, "field 'cardBalance'",
            TextView.class);
    target.lastTxnTime =
        Utils.findRequiredViewAsType(source, R.id.last_txn_time, "field 'lastTxnTime'",
            TextView.class);
    target.cardState =
        Utils.findRequiredViewAsType(source, R.id.card_state, "field 'cardState'",
            TextView.class);
    // A ConstraintLayout Group shows or hides all of its referenced views together when bindItem
    // sets its visibility.
    target.groupCardBalance =
        Utils.findRequiredViewAsType(source, R.id.group_card_balance, "field 'groupCardBalance'",
            Group.class);
  }

  @Override
  public void unbind() {
    PrepaidCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added to one list must
    // also be added to the other.
    target.cardImage = null;
    target.cardNumber = null;
    target.vehicleImage = null;
    target.vehicleNumber = null;
    target.cardBalance = null;
    target.lastTxnTime = null;
    target.cardState = null;
    target.groupCardBalance = null;
  }
}
