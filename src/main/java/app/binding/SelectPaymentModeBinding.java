/*
 * Binds select_payment_mode_fragment, whose ScrollView root holds two payment-mode lists, fee and
 * error texts, a loading indicator and an add-money button. inflate creates the tree against an
 * optional parent and calls bind. bind resolves eight children by id in a fixed order and, on the
 * first miss, throws with that id's resource name. A successful bind therefore means every field
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public final class SelectPaymentModeBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocoButton addMoneyButton;

  /**
   * This list is separate from paymentModeRv; the two are found under distinct ids, and both must
   * exist.
   */
  @NonNull
  public final RecyclerView disabledPaymentModeRv;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final RecyclerView paymentModeRv;

  @NonNull
  public final LoadingIndicatorView progressLoader;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txnFeeValueTv;

  private SelectPaymentModeBinding(@NonNull ScrollView rootView,
      @NonNull LocoButton addMoneyButton, @NonNull RecyclerView disabledPaymentModeRv,
      @NonNull TextView errorMsgTv, @NonNull ConstraintLayout mainCl,
      @NonNull RecyclerView paymentModeRv, @NonNull LoadingIndicatorView progressLoader,
      @NonNull TextView textView14, @NonNull TextView txnFeeValueTv) {
    this.rootView = rootView;
    this.addMoneyButton = addMoneyButton;
    this.disabledPaymentModeRv = disabledPaymentModeRv;
    this.errorMsgTv = errorMsgTv;
    this.mainCl = mainCl;
    this.paymentModeRv = paymentModeRv;
    this.progressLoader = progressLoader;
    this.textView14 = textView14;
    this.txnFeeValueTv = txnFeeValueTv;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the attaching step below throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.select_payment_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups stop at the first miss, so only one id is ever reported. With both errorMsgTv and
    // textView14 absent, the message names errorMsgTv because it is checked third.
    missingId: {
      id = R.id.addMoneyButton;
      LocoButton addMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyButton == null) {
        break missingId;
      }

      id = R.id.disabledPaymentModeRv;
      RecyclerView disabledPaymentModeRv = ViewBindings.findChildViewById(rootView, id);
      if (disabledPaymentModeRv == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      // mainCl is a ConstraintLayout inside the ScrollView root, found by id rather than cast from
      // the root.
      id = R.id.mainCl;
      ConstraintLayout mainCl = ViewBindings.findChildViewById(rootView, id);
      if (mainCl == null) {
        break missingId;
      }

      id = R.id.paymentModeRv;
      RecyclerView paymentModeRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeRv == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      LoadingIndicatorView progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.txnFeeValueTv;
      TextView txnFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (txnFeeValueTv == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root itself; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new SelectPaymentModeBinding((ScrollView) rootView, addMoneyButton,
          disabledPaymentModeRv, errorMsgTv, mainCl, paymentModeRv, progressLoader, textView14,
          txnFeeValueTv);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
