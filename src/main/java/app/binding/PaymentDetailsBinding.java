/*
 * Binds a payment details card to typed references for its eleven text views, checking that each
 * one is present. bind looks up every required id under the root card in a fixed order and records
 * the id before each lookup. The first missing view breaks out of the labeled block, and the
 * recorded id becomes a resource name in the exception. Only when all views are found is the
 * private constructor called, which stores the references in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class PaymentDetailsBinding {
  @NonNull
  public final LocoTextView discountAmountTv;

  @NonNull
  public final LocoTextView discountAmountValueTv;

  @NonNull
  public final LocoTextView netAmountTv;

  @NonNull
  public final LocoTextView netAmountValueTv;

  /**
   * The same view as root: bind assigns the root card itself here rather than looking it up.
   */
  @NonNull
  public final LocoConstraintLayoutCard paymentCard;

  @NonNull
  public final LocoTextView paymentDetailTitleTv;

  @NonNull
  public final LocoTextView paymentModeTv;

  @NonNull
  public final LocoTextView paymentModeValueTv;

  @NonNull
  public final LocoTextView totalAmountTv;

  @NonNull
  public final LocoTextView totalAmountValueTv;

  @NonNull
  public final LocoTextView transactionIdTv;

  @NonNull
  public final LocoTextView transactionIdValueTv;

  /**
   * Private, and not read anywhere in this class.
   */
  @NonNull
  private final LocoConstraintLayoutCard root;

  private PaymentDetailsBinding(@NonNull LocoConstraintLayoutCard root,
      @NonNull LocoTextView discountAmountTv, @NonNull LocoTextView discountAmountValueTv,
      @NonNull LocoTextView netAmountTv, @NonNull LocoTextView netAmountValueTv,
      @NonNull LocoConstraintLayoutCard paymentCard, @NonNull LocoTextView paymentDetailTitleTv,
      @NonNull LocoTextView paymentModeTv, @NonNull LocoTextView paymentModeValueTv,
      @NonNull LocoTextView totalAmountTv, @NonNull LocoTextView totalAmountValueTv,
      @NonNull LocoTextView transactionIdTv, @NonNull LocoTextView transactionIdValueTv) {
    this.root = root;
    this.discountAmountTv = discountAmountTv;
    this.discountAmountValueTv = discountAmountValueTv;
    this.netAmountTv = netAmountTv;
    this.netAmountValueTv = netAmountValueTv;
    this.paymentCard = paymentCard;
    this.paymentDetailTitleTv = paymentDetailTitleTv;
    this.paymentModeTv = paymentModeTv;
    this.paymentModeValueTv = paymentModeValueTv;
    this.totalAmountTv = totalAmountTv;
    this.totalAmountValueTv = totalAmountValueTv;
    this.transactionIdTv = transactionIdTv;
    this.transactionIdValueTv = transactionIdValueTv;
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block; the block ends in a return, so control reaches
    // the code after it only through a break.
    missingId: {
      id = R.id.discount_amount_tv;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A view found with a different type fails the cast with a ClassCastException instead.
      LocoTextView discountAmountTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.discount_amount_value_tv;
      LocoTextView discountAmountValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountAmountValueTv == null) {
        break missingId;
      }

      id = R.id.net_amount_tv;
      LocoTextView netAmountTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (netAmountTv == null) {
        break missingId;
      }

      id = R.id.net_amount_value_tv;
      LocoTextView netAmountValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (netAmountValueTv == null) {
        break missingId;
      }

      // There is no lookup and no id update, because the root itself serves as the payment card.
      // This step cannot fail on a missing view, but a root that is not a LocoConstraintLayoutCard
      // throws ClassCastException.
      LocoConstraintLayoutCard paymentCard = (LocoConstraintLayoutCard) rootView;

      id = R.id.payment_detail_title_tv;
      LocoTextView paymentDetailTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.payment_mode_tv;
      LocoTextView paymentModeTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentModeTv == null) {
        break missingId;
      }

      id = R.id.payment_mode_value_tv;
      LocoTextView paymentModeValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentModeValueTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      LocoTextView totalAmountTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_value_tv;
      LocoTextView totalAmountValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValueTv == null) {
        break missingId;
      }

      id = R.id.transaction_id_tv;
      LocoTextView transactionIdTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTv == null) {
        break missingId;
      }

      id = R.id.transaction_id_value_tv;
      LocoTextView transactionIdValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionIdValueTv == null) {
        break missingId;
      }

      // The root cast cannot fail here, because the same cast already succeeded for paymentCard
      // above.
      return new PaymentDetailsBinding((LocoConstraintLayoutCard) rootView, discountAmountTv,
          discountAmountValueTv, netAmountTv, netAmountValueTv, paymentCard, paymentDetailTitleTv,
          paymentModeTv, paymentModeValueTv, totalAmountTv, totalAmountValueTv, transactionIdTv,
          transactionIdValueTv);
    }
    // getResourceName turns the integer id into its package:type/entry name; if the
    // payment_mode_tv lookup failed, for example, the name ends in id/payment_mode_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, so a missing view fails when bind is called rather
    // than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
