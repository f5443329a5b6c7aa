/*
 * Binds the wallet passbook screen: balance and credit or debit texts, filter controls with a
 * count, a download icon, a date-time picker container and a loading indicator. It also binds a
 * pull-to-refresh container, a list, an error text, a load-money button, a wallet type text and a
 * vehicle selection container. Both inflate overloads build the view from fragment_wallet_passbook
 * and pass it to bind. bind looks up nineteen required children one after another and returns the
 * binding only if all exist. The root must be a CoordinatorLayout, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

import androidx.viewbinding.ViewBindings;

public final class WalletPassbookBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final TextView creditAmountTitle;

  /**
   * Holds only the container view, not any fragment shown inside it.
   */
  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final TextView debitAmountTitle;

  @NonNull
  public final ImageView downloadButton;

  /**
   * Typed as a plain View, so a view of any class with id filter_divider satisfies bind.
   */
  @NonNull
  public final View filterDivider;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filtersCountTv;

  @NonNull
  public final ConstraintLayout netAmountLayout;

  @NonNull
  public final ImageView passbookFilterIv;

  @NonNull
  public final LoadingIndicatorView progressBar;

  /**
   * Looked up from rootView independently of swipeContainer; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id swipeContainer, whose camel case must match the layout exactly.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textErrorString;

  /**
   * Bound from text_load_money; the view there must be a LocoButton or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LocoButton textLoadMoney;

  @NonNull
  public final TextView textWalletType;

  @NonNull
  public final LinearLayout vehicleSelectionContainer;

  private WalletPassbookBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView amount,
      @NonNull TextView balanceText, @NonNull TextView creditAmount,
      @NonNull TextView creditAmountTitle, @NonNull FragmentContainerView dateTimePicker,
      @NonNull TextView debitAmountTitle, @NonNull ImageView downloadButton,
      @NonNull View filterDivider, @NonNull ConstraintLayout filterLayout,
      @NonNull TextView filtersCountTv, @NonNull ConstraintLayout netAmountLayout,
      @NonNull ImageView passbookFilterIv, @NonNull LoadingIndicatorView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textErrorString, @NonNull LocoButton textLoadMoney,
      @NonNull TextView textWalletType, @NonNull LinearLayout vehicleSelectionContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceText = balanceText;
    this.creditAmount = creditAmount;
    this.creditAmountTitle = creditAmountTitle;
    this.dateTimePicker = dateTimePicker;
    this.debitAmountTitle = debitAmountTitle;
    this.downloadButton = downloadButton;
    this.filterDivider = filterDivider;
    this.filterLayout = filterLayout;
    this.filtersCountTv = filtersCountTv;
    this.netAmountLayout = netAmountLayout;
    this.passbookFilterIv = passbookFilterIv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.textErrorString = textErrorString;
    this.textLoadMoney = textLoadMoney;
    this.textWalletType = textWalletType;
    this.vehicleSelectionContainer = vehicleSelectionContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params; the caller attaches it.
   */
  @NonNull
  public static WalletPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so the reported id is the earliest missing one in this
   * sequence, not necessarily the only one.
   */
  @NonNull
  public static WalletPassbookBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.credit_amount;
      TextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_amount_title;
      TextView creditAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountTitle == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.debit_amount_title;
      TextView debitAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitAmountTitle == null) {
        break missingId;
      }

      // This id is camel case, unlike most here, and must match the layout exactly.
      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filters_count_tv;
      TextView filtersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountTv == null) {
        break missingId;
      }

      id = R.id.net_amount_layout;
      ConstraintLayout netAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (netAmountLayout == null) {
        break missingId;
      }

      id = R.id.passbook_filter_iv;
      ImageView passbookFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (passbookFilterIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = ViewBindings.findChildViewById(rootView, id);
      if (textErrorString == null) {
        break missingId;
      }

      id = R.id.text_load_money;
      LocoButton textLoadMoney = ViewBindings.findChildViewById(rootView, id);
      if (textLoadMoney == null) {
        break missingId;
      }

      id = R.id.text_wallet_type;
      TextView textWalletType = ViewBindings.findChildViewById(rootView, id);
      if (textWalletType == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_container;
      LinearLayout vehicleSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionContainer == null) {
        break missingId;
      }

      // A root of any class other than CoordinatorLayout throws ClassCastException here, only
      // after all nineteen lookups pass.
      return new WalletPassbookBinding((CoordinatorLayout) rootView, amount, balanceText,
          creditAmount, creditAmountTitle, dateTimePicker, debitAmountTitle, downloadButton,
          filterDivider, filterLayout, filtersCountTv, netAmountLayout, passbookFilterIv,
          progressBar, recyclerView, swipeContainer, textErrorString, textLoadMoney, textWalletType,
          vehicleSelectionContainer);
    }
    // Example: if both filters_count_tv and text_error_string are missing, id stops at
    // R.id.filters_count_tv and only that name appears. text_error_string surfaces on a later run
    // once the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
