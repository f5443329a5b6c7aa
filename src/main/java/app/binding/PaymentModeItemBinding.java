/*
 * Binds a payment mode item whose root is a CardView holding a mode text, a selection radio
 * button, a subtitle and a transaction fee value. inflate builds the item unattached and passes it
 * to bind. bind takes the root itself as cardView, then finds the four children in order. A
 * missing child ends the lookup with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoRadioButton;

public final class PaymentModeItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root view itself, so it and rootView are one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocoTextView pgModeText;

  @NonNull
  public final LocoRadioButton selectionRadio;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LocoTextView txnFeeValueText;

  private PaymentModeItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocoTextView pgModeText, @NonNull LocoRadioButton selectionRadio,
      @NonNull TextView subtitleText, @NonNull LocoTextView txnFeeValueText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.pgModeText = pgModeText;
    this.selectionRadio = selectionRadio;
    this.subtitleText = subtitleText;
    this.txnFeeValueText = txnFeeValueText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentModeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is set; a root that is not a CardView throws
      // ClassCastException here, not the missing-id error.
      CardView cardView = (CardView) rootView;

      // From here on, each step sets id before its search, so every break leaves id naming the
      // lookup that failed.
      id = R.id.pgModetv;
      LocoTextView pgModeText = ViewBindings.findChildViewById(rootView, id);
      if (pgModeText == null) {
        break missingId;
      }

      id = R.id.pgSelectionIv;
      LocoRadioButton selectionRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectionRadio == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.txnFeeValueTv;
      LocoTextView txnFeeValueText = ViewBindings.findChildViewById(rootView, id);
      if (txnFeeValueText == null) {
        break missingId;
      }

      // rootView is cast again and passed together with cardView, so both constructor arguments
      // refer to the same card.
      return new PaymentModeItemBinding((CardView) rootView, cardView, pgModeText, selectionRadio,
          subtitleText, txnFeeValueText);
    }
    // Reached only by a break; the resource name of id makes the message readable, for example
    // naming subtitleTv if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
