/*
 * Binds a card view tree with order detail text views for creation time, last update, order
 * status, order type and payment status. The status values sit in FrameLayouts, and a Barrier sits
 * among them. bind resolves thirteen children by id in a fixed order and passes them, plus the
 * root itself, to the private constructor. The first missing child aborts with a
 * NullPointerException naming its resource, and getRoot and orderCard return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class OrderDetailsBinding {
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoTextView createAtDateTv;

  @NonNull
  public final LocoTextView createAtTv;

  @NonNull
  public final LocoTextView lastUpdatedAtTv;

  @NonNull
  public final LocoTextView lastUpdatedTv;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it equals rootView.
   */
  @NonNull
  public final LocoConstraintLayoutCard orderCard;

  @NonNull
  public final LocoTextView orderStatusTv;

  @NonNull
  public final FrameLayout orderStatusValueFl;

  @NonNull
  public final LocoTextView orderStatusValueTv;

  @NonNull
  public final LocoTextView orderTypeTv;

  @NonNull
  public final LocoTextView orderTypeValueTv;

  @NonNull
  public final LocoTextView paymentStatusTv;

  @NonNull
  public final FrameLayout paymentStatusValueFl;

  @NonNull
  public final LocoTextView paymentStatusValueTv;

  /**
   * A ConstraintLayout helper resolved like the other children, so a layout without value_barrier
   * makes bind throw.
   */
  @NonNull
  public final Barrier valueBarrier;

  private OrderDetailsBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoTextView createAtDateTv, @NonNull LocoTextView createAtTv,
      @NonNull LocoTextView lastUpdatedAtTv, @NonNull LocoTextView lastUpdatedTv,
      @NonNull LocoConstraintLayoutCard orderCard, @NonNull LocoTextView orderStatusTv,
      @NonNull FrameLayout orderStatusValueFl, @NonNull LocoTextView orderStatusValueTv,
      @NonNull LocoTextView orderTypeTv, @NonNull LocoTextView orderTypeValueTv,
      @NonNull LocoTextView paymentStatusTv, @NonNull FrameLayout paymentStatusValueFl,
      @NonNull LocoTextView paymentStatusValueTv, @NonNull Barrier valueBarrier) {
    this.rootView = rootView;
    this.createAtDateTv = createAtDateTv;
    this.createAtTv = createAtTv;
    this.lastUpdatedAtTv = lastUpdatedAtTv;
    this.lastUpdatedTv = lastUpdatedTv;
    this.orderCard = orderCard;
    this.orderStatusTv = orderStatusTv;
    this.orderStatusValueFl = orderStatusValueFl;
    this.orderStatusValueTv = orderStatusValueTv;
    this.orderTypeTv = orderTypeTv;
    this.orderTypeValueTv = orderTypeValueTv;
    this.paymentStatusTv = paymentStatusTv;
    this.paymentStatusValueFl = paymentStatusValueFl;
    this.paymentStatusValueTv = paymentStatusValueTv;
    this.valueBarrier = valueBarrier;
  }

  /**
   * The root is always the card, because bind casts the passed view to LocoConstraintLayoutCard.
   */
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.create_at_date_tv;
      LocoTextView createAtDateTv = ViewBindings.findChildViewById(rootView, id);
      if (createAtDateTv == null) {
        break missingId;
      }

      id = R.id.create_at_tv;
      LocoTextView createAtTv = ViewBindings.findChildViewById(rootView, id);
      if (createAtTv == null) {
        break missingId;
      }

      id = R.id.last_updated_at_tv;
      LocoTextView lastUpdatedAtTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedAtTv == null) {
        break missingId;
      }

      id = R.id.last_updated_tv;
      LocoTextView lastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTv == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of the wrong type therefore throws
      // ClassCastException only after the four time views were found, and if one of those is
      // missing, the missing-view error comes first.
      LocoConstraintLayoutCard orderCard = (LocoConstraintLayoutCard) rootView;

      id = R.id.order_status_tv;
      LocoTextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.order_status_value_fl;
      // The FrameLayout and the text view with the matching status name are separate lookups from
      // the root, not from each other, so each search covers the whole tree.
      FrameLayout orderStatusValueFl = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusValueFl == null) {
        break missingId;
      }

      id = R.id.order_status_value_tv;
      LocoTextView orderStatusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusValueTv == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      LocoTextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.order_type_value_tv;
      LocoTextView orderTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeValueTv == null) {
        break missingId;
      }

      id = R.id.payment_status_tv;
      LocoTextView paymentStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTv == null) {
        break missingId;
      }

      id = R.id.payment_status_value_fl;
      FrameLayout paymentStatusValueFl = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusValueFl == null) {
        break missingId;
      }

      id = R.id.payment_status_value_tv;
      LocoTextView paymentStatusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusValueTv == null) {
        break missingId;
      }

      // This is the last lookup: once value_barrier is found, all thirteen children exist and
      // construction cannot fail.
      id = R.id.value_barrier;
      Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueBarrier == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as orderCard, and this repeated cast cannot fail
      // because the earlier one succeeded.
      return new OrderDetailsBinding((LocoConstraintLayoutCard) rootView, createAtDateTv, createAtTv,
          lastUpdatedAtTv, lastUpdatedTv, orderCard, orderStatusTv, orderStatusValueFl,
          orderStatusValueTv, orderTypeTv, orderTypeValueTv, paymentStatusTv, paymentStatusValueFl,
          paymentStatusValueTv, valueBarrier);
    }
    // Resolves the id left by the failing step, for example R.id.order_type_tv when the first
    // seven lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws here, so a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
