/*
 * Gives typed access to the views of the R.layout.fragment_load_money_request tree, whose root is
 * a FrameLayout. The included account-details layout is kept as a nested
 * BankAccountDetailsBinding. inflate builds the tree and passes its root to bind. bind looks up
 * each id in order, breaks out at the first null and turns that id into a NullPointerException
 * message. The root is stored twice, as rootView and as mainFrame, so getRoot and the mainFrame
 * field return the same FrameLayout. No field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class LoadMoneyRequestBinding {
  /**
   * Holds the same object as mainFrame; bind passes the one root view for both constructor
   * arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocoTextView accountBalanceTextTv;

  @NonNull
  public final TextView accountBalanceValueTv;

  /**
   * Holds the binding of an included layout found under R.id.accountDetailsLl;
   * BankAccountDetailsBinding.bind resolves the views inside it.
   */
  @NonNull
  public final BankAccountDetailsBinding accountDetailsLl;

  @NonNull
  public final ConstraintLayout addMoneyCl;

  @NonNull
  public final ConstraintLayout addMoneyDividerLayout;

  @NonNull
  public final TextView addMoneyHeadingTv;

  /**
   * Filled from the view whose id is R.id.amoutEt, not from an id spelled after this field.
   */
  @NonNull
  public final LocoTextInputEditText amountEt;

  @NonNull
  public final LocoTextInputLayout enterAmountLayout;

  /**
   * Not a looked-up child but the root itself, so it can never be the reason bind fails.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final RelativeLayout orRl;

  @NonNull
  public final LocoButton proceedMoneyButton;

  @NonNull
  public final LoadingIndicatorView progressLoader;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView walletIv;

  @NonNull
  public final AppCompatImageView warningIv;

  @NonNull
  public final RelativeLayout warningRl;

  @NonNull
  public final TextView warningTv;

  /**
   * Private, so only bind creates instances, and each argument has already been checked for null
   * or obtained by a cast there.
   */
  private LoadMoneyRequestBinding(@NonNull FrameLayout rootView,
      @NonNull LocoTextView accountBalanceTextTv, @NonNull TextView accountBalanceValueTv,
      @NonNull BankAccountDetailsBinding accountDetailsLl, @NonNull ConstraintLayout addMoneyCl,
      @NonNull ConstraintLayout addMoneyDividerLayout, @NonNull TextView addMoneyHeadingTv,
      @NonNull LocoTextInputEditText amountEt, @NonNull LocoTextInputLayout enterAmountLayout,
      @NonNull FrameLayout mainFrame, @NonNull ConstraintLayout mainCl, @NonNull RelativeLayout orRl,
      @NonNull LocoButton proceedMoneyButton, @NonNull LoadingIndicatorView progressLoader,
      @NonNull TextView text, @NonNull View view2, @NonNull ImageView walletIv,
      @NonNull AppCompatImageView warningIv, @NonNull RelativeLayout warningRl,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.accountBalanceTextTv = accountBalanceTextTv;
    this.accountBalanceValueTv = accountBalanceValueTv;
    this.accountDetailsLl = accountDetailsLl;
    this.addMoneyCl = addMoneyCl;
    this.addMoneyDividerLayout = addMoneyDividerLayout;
    this.addMoneyHeadingTv = addMoneyHeadingTv;
    this.amountEt = amountEt;
    this.enterAmountLayout = enterAmountLayout;
    this.mainFrame = mainFrame;
    this.mainCl = mainCl;
    this.orRl = orRl;
    this.proceedMoneyButton = proceedMoneyButton;
    this.progressLoader = progressLoader;
    this.text = text;
    this.view2 = view2;
    this.walletIv = walletIv;
    this.warningIv = warningIv;
    this.warningRl = warningRl;
    this.warningTv = warningTv;
  }

  /**
   * Returns the same FrameLayout that the public mainFrame field holds.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoneyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the new root rather than the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_load_money_request, parent, false);
    // Attaching is done by hand; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoneyRequestBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup tried, which after a break is the id of the missing view.
    int id;
    missingId: {
      id = R.id.accountBalanceTextTv;
      // The order of these lookups decides which id is reported when more than one view is absent,
      // because the first null ends the search.
      LocoTextView accountBalanceTextTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceTextTv == null) {
        break missingId;
      }

      id = R.id.accountBalanceValueTv;
      TextView accountBalanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceValueTv == null) {
        break missingId;
      }

      id = R.id.accountDetailsLl;
      View accountDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsLl == null) {
        break missingId;
      }
      // Built only once the included layout's root has been found; its inner views are resolved by
      // BankAccountDetailsBinding.bind.
      BankAccountDetailsBinding binding_accountDetailsLl = BankAccountDetailsBinding.bind(accountDetailsLl);

      id = R.id.addMoneyCl;
      ConstraintLayout addMoneyCl = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyCl == null) {
        break missingId;
      }

      id = R.id.addMoneyDividerLayout;
      ConstraintLayout addMoneyDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyDividerLayout == null) {
        break missingId;
      }

      id = R.id.addMoneyHeadingTv;
      TextView addMoneyHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyHeadingTv == null) {
        break missingId;
      }

      // The lookup uses R.id.amoutEt, so an error for this view names amoutEt, not amountEt.
      id = R.id.amoutEt;
      LocoTextInputEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.enterAmountLayout;
      LocoTextInputLayout enterAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. A root that is not a FrameLayout throws
      // ClassCastException at this point, before mainCl and the later views are looked up.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.mainCl;
      ConstraintLayout mainCl = ViewBindings.findChildViewById(rootView, id);
      if (mainCl == null) {
        break missingId;
      }

      id = R.id.orRl;
      RelativeLayout orRl = ViewBindings.findChildViewById(rootView, id);
      if (orRl == null) {
        break missingId;
      }

      id = R.id.proceedMoneyButton;
      LocoButton proceedMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedMoneyButton == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      LoadingIndicatorView progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.walletIv;
      ImageView walletIv = ViewBindings.findChildViewById(rootView, id);
      if (walletIv == null) {
        break missingId;
      }

      id = R.id.warningIv;
      AppCompatImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      id = R.id.warningRl;
      RelativeLayout warningRl = ViewBindings.findChildViewById(rootView, id);
      if (warningRl == null) {
        break missingId;
      }

      id = R.id.warningTv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // rootView is cast again and passed next to mainFrame, so both constructor arguments are the
      // same object.
      return new LoadMoneyRequestBinding((FrameLayout) rootView, accountBalanceTextTv,
          accountBalanceValueTv, binding_accountDetailsLl, addMoneyCl, addMoneyDividerLayout,
          addMoneyHeadingTv, amountEt, enterAmountLayout, mainFrame, mainCl, orRl, proceedMoneyButton,
          progressLoader, text, view2, walletIv, warningIv, warningRl, warningTv);
    }
    // If warningRl is absent, id was last set to R.id.warningRl, and the message becomes "Missing
    // required view with ID: <package>:id/warningRl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
