/*
 * Binds one wallet passbook list item, exposing its amount, card number, reference number, time,
 * transaction type text and image, head and body sections, and divider. inflate creates the row,
 * optionally attaches it and passes the root to bind. bind looks up nine children by id in order
 * and throws naming the first one missing. The root itself is also exposed as contentRoot, and the
 * body section is exposed under a second name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class WalletPassbookItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout bodyLayout;

  /** The same view under its id's name. */
  public final LinearLayout body;

  @NonNull
  public final TextView cardNumberText;

  /**
   * Same object as the root that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView referenceNumberText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView transactionTypeText;

  @NonNull
  public final AppCompatImageView transactionTypeImage;

  private WalletPassbookItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText,
      @NonNull LinearLayout bodyLayout, @NonNull TextView cardNumberText,
      @NonNull RelativeLayout contentRoot, @NonNull LinearLayout headLayout,
      @NonNull View lowerBond, @NonNull TextView referenceNumberText, @NonNull TextView timeText,
      @NonNull TextView transactionTypeText,
      @NonNull AppCompatImageView transactionTypeImage) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.bodyLayout = bodyLayout;
    // body aliases bodyLayout, so both fields point at the single view found under the body id.
    this.body = bodyLayout;
    this.cardNumberText = cardNumberText;
    this.contentRoot = contentRoot;
    this.headLayout = headLayout;
    this.lowerBond = lowerBond;
    this.referenceNumberText = referenceNumberText;
    this.timeText = timeText;
    this.transactionTypeText = transactionTypeText;
    this.transactionTypeImage = transactionTypeImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPassbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout attributes are not applied at inflate time, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPassbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards, instead of through inflate, keeps the returned view as the row root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_wallet_passbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPassbookItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      // The root is reused directly rather than found by an id lookup, so it needs no null check;
      // the cast requires a RelativeLayout root.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.head;
      LinearLayout headLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      // Kept as a plain View, so any view type under that id is accepted.
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.refrence_number;
      TextView referenceNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TextView transactionTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeText == null) {
        break missingId;
      }

      id = R.id.transaction_type_image;
      AppCompatImageView transactionTypeImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeImage == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as contentRoot, so getRoot() and contentRoot
      // return the same object.
      return new WalletPassbookItemBinding((RelativeLayout) rootView, amountText, bodyLayout,
          cardNumberText, contentRoot, headLayout, lowerBond, referenceNumberText, timeText,
          transactionTypeText, transactionTypeImage);
    }
    // id holds the lookup that failed; for example, if every lookup up to time passes but
    // transaction_type is absent, the message names the transaction type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
