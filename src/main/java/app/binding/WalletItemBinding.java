/*
 * Binds a wallet item card to typed references for its eleven required child views and can also
 * inflate the card layout itself. Both inflate overloads end in bind, which looks up each child id
 * in order. bind records the current id, so the first missing view is named in the
 * NullPointerException it throws. A successful bind passes the root card and all the children to
 * the private constructor, and getRoot returns that card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

import androidx.viewbinding.ViewBindings;

public final class WalletItemBinding {
  @NonNull
  public final LinearLayoutCompat faqLayout;

  /**
   * Looked up under the id load_money, so the field name and the id differ.
   */
  @NonNull
  public final LocoSecondaryButton loadMoneyButton;

  @NonNull
  public final LocoBrandColorTextView mabOrMmbFaqTv;

  @NonNull
  public final LocoTextView mabOrMmbTv;

  @NonNull
  public final LocoTextView mabOrMmbValueTv;

  @NonNull
  public final LocoBrandColorImageView rightArrowIv;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView tvBalance;

  @NonNull
  public final LocoBrandColorImageView walletIv;

  @NonNull
  public final LocoTextView walletName;

  @NonNull
  public final LocoTextView warningTv;

  /**
   * The card passed to bind, returned by getRoot.
   */
  @NonNull
  private final LocoConstraintLayoutCard root;

  private WalletItemBinding(@NonNull LocoConstraintLayoutCard root,
      @NonNull LinearLayoutCompat faqLayout, @NonNull LocoSecondaryButton loadMoneyButton,
      @NonNull LocoBrandColorTextView mabOrMmbFaqTv, @NonNull LocoTextView mabOrMmbTv,
      @NonNull LocoTextView mabOrMmbValueTv, @NonNull LocoBrandColorImageView rightArrowIv,
      @NonNull LocoSeparator separator, @NonNull LocoTextView tvBalance,
      @NonNull LocoBrandColorImageView walletIv, @NonNull LocoTextView walletName,
      @NonNull LocoTextView warningTv) {
    this.root = root;
    this.faqLayout = faqLayout;
    this.loadMoneyButton = loadMoneyButton;
    this.mabOrMmbFaqTv = mabOrMmbFaqTv;
    this.mabOrMmbTv = mabOrMmbTv;
    this.mabOrMmbValueTv = mabOrMmbValueTv;
    this.rightArrowIv = rightArrowIv;
    this.separator = separator;
    this.tvBalance = tvBalance;
    this.walletIv = walletIv;
    this.walletName = walletName;
    this.warningTv = warningTv;
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup and is read only after a break from the block below.
    int id;
    missingId: {
      id = R.id.faqLayout;
      // Returns null when no view under rootView has this id; a view found with another type
      // throws ClassCastException on the cast.
      LinearLayoutCompat faqLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.load_money;
      LocoSecondaryButton loadMoneyButton = (LocoSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (loadMoneyButton == null) {
        break missingId;
      }

      id = R.id.mab_or_mmb_faq_tv;
      LocoBrandColorTextView mabOrMmbFaqTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (mabOrMmbFaqTv == null) {
        break missingId;
      }

      id = R.id.mab_or_mmb_tv;
      LocoTextView mabOrMmbTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (mabOrMmbTv == null) {
        break missingId;
      }

      id = R.id.mab_or_mmb_value_tv;
      LocoTextView mabOrMmbValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (mabOrMmbValueTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      LocoBrandColorImageView rightArrowIv = (LocoBrandColorImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = (LocoSeparator) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      LocoTextView tvBalance = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.walletIv;
      LocoBrandColorImageView walletIv = (LocoBrandColorImageView) ViewBindings.findChildViewById(rootView, id);
      if (walletIv == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      LocoTextView walletName = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // This is the last lookup: passing it means every required view was found, so the
      // constructor call below never receives a null.
      id = R.id.warningTv;
      LocoTextView warningTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root passed in or inflated is not a
      // LocoConstraintLayoutCard.
      return new WalletItemBinding((LocoConstraintLayoutCard) rootView, faqLayout, loadMoneyButton,
          mabOrMmbFaqTv, mabOrMmbTv, mabOrMmbValueTv, rightArrowIv, separator, tvBalance, walletIv,
          walletName, warningTv);
    }
    // getResourceName maps the recorded id to its package:type/entry name; if the walletIv lookup
    // failed, for example, the name ends in id/walletIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; when attachToParent is true, the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_yes_wallet, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so bind receives the inflated root itself rather than
      // the parent.
      parent.addView(root);
    }
    // Binding the freshly inflated root means that a layout missing any required id throws here.
    return bind(root);
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return root;
  }
}
