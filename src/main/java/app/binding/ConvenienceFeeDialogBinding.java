/*
 * Inflates or binds the convenience-fee dialog layout, whose root is a ConstraintLayout, and keeps
 * six of its child views. inflate always inflates detached, adds the root to the parent only if
 * asked, and then passes it to bind. bind checks the six ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class ConvenienceFeeDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeConvDialogIcon;

  @NonNull
  public final LocoButton addMoneyButton;

  @NonNull
  public final RecyclerView recyclerConvFee;

  @NonNull
  public final TextView txnAmountText;

  @NonNull
  public final TextView txnDialogHeadingText;

  @NonNull
  public final TextView txnDialogSubHeadingText;

  /**
   * The argument order differs from the field order: the add-money button comes last here but is
   * declared second. Callers must follow this signature, or two views of the same type could be
   * swapped unnoticed.
   */
  private ConvenienceFeeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeConvDialogIcon, @NonNull RecyclerView recyclerConvFee,
      @NonNull TextView txnAmountText, @NonNull TextView txnDialogHeadingText,
      @NonNull TextView txnDialogSubHeadingText, @NonNull LocoButton addMoneyButton) {
    this.rootView = rootView;
    this.closeConvDialogIcon = closeConvDialogIcon;
    this.addMoneyButton = addMoneyButton;
    this.recyclerConvFee = recyclerConvFee;
    this.txnAmountText = txnAmountText;
    this.txnDialogHeadingText = txnDialogHeadingText;
    this.txnDialogSubHeadingText = txnDialogSubHeadingText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvenienceFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // for the root without adding it yet.
    View root = inflater.inflate(R.layout.dialog_convinience_fee, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. When it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root has already been added to the parent by the time bind
    // runs. A missing view then throws with the root left attached.
    return bind(root);
  }

  @NonNull
  public static ConvenienceFeeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so a break leaves it naming the view that failed. For
    // example, a layout that has close_conv_dialog but lacks rec_conv_fee throws with the
    // rec_conv_fee resource name.
    missingId: {
      id = R.id.close_conv_dialog;
      ImageView closeConvDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeConvDialogIcon == null) {
        break missingId;
      }

      id = R.id.rec_conv_fee;
      RecyclerView recyclerConvFee = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConvFee == null) {
        break missingId;
      }

      id = R.id.tv_txn_amt;
      TextView txnAmountText = ViewBindings.findChildViewById(rootView, id);
      if (txnAmountText == null) {
        break missingId;
      }

      id = R.id.tv_txn_dailog_heading;
      TextView txnDialogHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (txnDialogHeadingText == null) {
        break missingId;
      }

      id = R.id.tv_txn_dailog_sub_heading;
      TextView txnDialogSubHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (txnDialogSubHeadingText == null) {
        break missingId;
      }

      id = R.id.txn_add_money;
      LocoButton addMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException after all children were found.
      return new ConvenienceFeeDialogBinding((ConstraintLayout) rootView, closeConvDialogIcon,
          recyclerConvFee, txnAmountText, txnDialogHeadingText, txnDialogSubHeadingText,
          addMoneyButton);
    }
    // Reached only through a break, with id still holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
