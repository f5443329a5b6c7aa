/*
 * Binds an already inflated bank-account details view tree to one typed field per child, so
 * screens can read or fill each view directly. bind is the only way in; there is no inflate
 * method. It checks 33 child ids one after another and fails on the first that is absent. The root
 * must be a ConstraintLayout, and that same object is exposed both through getRoot and as
 * contentLayout. The view found under R.id.upiCl is stored under two names, upiLayout and upiCl.
 * Every field is final and set once by the private constructor, so a binding never changes after
 * bind returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class BankAccountDetailsBinding {
  private final ConstraintLayout rootView;

  public final TextView accountName;

  public final LocoBrandColorTextView accountNameLink;

  public final TextView accountNameTitle;

  public final TextView accountNumber;

  public final LocoBrandColorTextView accountNumberLink;

  public final TextView accountNumberTitle;

  public final TextView accountType;

  public final LocoBrandColorTextView accountTypeLink;

  public final TextView accountTypeTitle;

  public final TextView bankIfscCodeTitle;

  public final TextView bankName;

  public final LocoBrandColorTextView bankNameLink;

  public final TextView bankNameTitle;

  public final LocoBrandColorImageView copyAccountNameIv;

  public final LocoBrandColorImageView copyAccountNumberIv;

  public final LocoBrandColorImageView copyAccountTypeIv;

  public final LocoBrandColorTextView copyAllTv;

  public final LocoBrandColorImageView copyBankNameIv;

  public final LocoBrandColorImageView copyIfscCodeIv;

  public final LocoBrandColorImageView copyUpiAddress;

  /**
   * This is the root view itself, not a child found by id.
   */
  public final ConstraintLayout contentLayout;

  /**
   * This is looked up under R.id.fuel_progress_bar.
   */
  public final LocoProgressBar fuelProgressBar;

  public final TextView ifscCode;

  public final LocoBrandColorTextView ifscCodeLink;

  /**
   * This is looked up under R.id.info.
   */
  public final LinearLayout infoLayout;

  /**
   * It is typed as plain View, so any view class under R.id.lower_bond is accepted without a cast
   * failure.
   */
  public final View lowerBond;

  public final LocoBrandColorTextView shareTv;

  public final TextView transferFundsHeadingTv;

  public final TextView upiAddressTitle;

  public final TextView upiAddressTv;

  /**
   * This is bound from R.id.upiCl in bind.
   */
  public final ConstraintLayout upiLayout;

  /** The same view under its id's name. */
  public final ConstraintLayout upiCl;

  public final TextView upiDetailsTitleTv;

  /**
   * It is typed as plain View, so any view class under R.id.upiDivider is accepted.
   */
  public final View upiDivider;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it receives
   * views that bind has already checked are non-null. Many neighbouring parameters share a type,
   * such as the TextView and LocoBrandColorTextView runs. Swapping two of them in the call in bind
   * would still compile but would put views in the wrong fields.
   */
  private BankAccountDetailsBinding(ConstraintLayout rootView, TextView accountName,
      LocoBrandColorTextView accountNameLink, TextView accountNameTitle, TextView accountNumber,
      LocoBrandColorTextView accountNumberLink, TextView accountNumberTitle, TextView accountType,
      LocoBrandColorTextView accountTypeLink, TextView accountTypeTitle,
      TextView bankIfscCodeTitle, TextView bankName, LocoBrandColorTextView bankNameLink,
      TextView bankNameTitle, LocoBrandColorImageView copyAccountNameIv,
      LocoBrandColorImageView copyAccountNumberIv, LocoBrandColorImageView copyAccountTypeIv,
      LocoBrandColorTextView copyAllTv, LocoBrandColorImageView copyBankNameIv,
      LocoBrandColorImageView copyIfscCodeIv, LocoBrandColorImageView copyUpiAddress,
      ConstraintLayout contentLayout, LocoProgressBar fuelProgressBar, TextView ifscCode,
      LocoBrandColorTextView ifscCodeLink, LinearLayout infoLayout, View lowerBond,
      LocoBrandColorTextView shareTv, TextView transferFundsHeadingTv, TextView upiAddressTitle,
      TextView upiAddressTv, ConstraintLayout upiLayout, TextView upiDetailsTitleTv,
      View upiDivider) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameLink = accountNameLink;
    this.accountNameTitle = accountNameTitle;
    this.accountNumber = accountNumber;
    this.accountNumberLink = accountNumberLink;
    this.accountNumberTitle = accountNumberTitle;
    this.accountType = accountType;
    this.accountTypeLink = accountTypeLink;
    this.accountTypeTitle = accountTypeTitle;
    this.bankIfscCodeTitle = bankIfscCodeTitle;
    this.bankName = bankName;
    this.bankNameLink = bankNameLink;
    this.bankNameTitle = bankNameTitle;
    this.copyAccountNameIv = copyAccountNameIv;
    this.copyAccountNumberIv = copyAccountNumberIv;
    this.copyAccountTypeIv = copyAccountTypeIv;
    this.copyAllTv = copyAllTv;
    this.copyBankNameIv = copyBankNameIv;
    this.copyIfscCodeIv = copyIfscCodeIv;
    this.copyUpiAddress = copyUpiAddress;
    this.contentLayout = contentLayout;
    this.fuelProgressBar = fuelProgressBar;
    this.ifscCode = ifscCode;
    this.ifscCodeLink = ifscCodeLink;
    this.infoLayout = infoLayout;
    this.lowerBond = lowerBond;
    this.shareTv = shareTv;
    this.transferFundsHeadingTv = transferFundsHeadingTv;
    this.upiAddressTitle = upiAddressTitle;
    this.upiAddressTv = upiAddressTv;
    this.upiLayout = upiLayout;
    // This is assigned from the same argument as upiLayout, so no second lookup is made.
    this.upiCl = upiLayout;
    this.upiDetailsTitleTv = upiDetailsTitleTv;
    this.upiDivider = upiDivider;
  }

  /**
   * This returns the same ConstraintLayout object as contentLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies a view tree that must contain every id below and have a ConstraintLayout
   * root. No inflation happens here.
   */
  public static BankAccountDetailsBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.account_name;
      // findChildViewById searches below rootView and returns null if no view has the id.
      // Assigning the result to a typed local casts it, so a view of the wrong class throws
      // ClassCastException at that step.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_link;
      LocoBrandColorTextView accountNameLink = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLink == null) {
        break missingId;
      }

      id = R.id.account_name_title;
      TextView accountNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTitle == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_link;
      LocoBrandColorTextView accountNumberLink = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLink == null) {
        break missingId;
      }

      id = R.id.account_number_title;
      TextView accountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_link;
      LocoBrandColorTextView accountTypeLink = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLink == null) {
        break missingId;
      }

      id = R.id.account_type_title;
      TextView accountTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeTitle == null) {
        break missingId;
      }

      id = R.id.bank_ifsc_code_title;
      TextView bankIfscCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankIfscCodeTitle == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_link;
      LocoBrandColorTextView bankNameLink = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLink == null) {
        break missingId;
      }

      id = R.id.bank_name_title;
      TextView bankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.copyAccountNameIv;
      LocoBrandColorImageView copyAccountNameIv = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountNameIv == null) {
        break missingId;
      }

      id = R.id.copyAccountNumberIv;
      LocoBrandColorImageView copyAccountNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountNumberIv == null) {
        break missingId;
      }

      id = R.id.copyAccountTypeIv;
      LocoBrandColorImageView copyAccountTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountTypeIv == null) {
        break missingId;
      }

      id = R.id.copyAllTv;
      LocoBrandColorTextView copyAllTv = ViewBindings.findChildViewById(rootView, id);
      if (copyAllTv == null) {
        break missingId;
      }

      id = R.id.copyBankNameIv;
      LocoBrandColorImageView copyBankNameIv = ViewBindings.findChildViewById(rootView, id);
      if (copyBankNameIv == null) {
        break missingId;
      }

      id = R.id.copyIfscCodeIv;
      LocoBrandColorImageView copyIfscCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIfscCodeIv == null) {
        break missingId;
      }

      id = R.id.copyUpiAddress;
      LocoBrandColorImageView copyUpiAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyUpiAddress == null) {
        break missingId;
      }

      // This step casts the root instead of looking it up and does not update id. A root of
      // another class throws ClassCastException here, after all the earlier children have been
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fuel_progress_bar;
      LocoProgressBar fuelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fuelProgressBar == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifsc_code_link;
      LocoBrandColorTextView ifscCodeLink = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeLink == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.shareTv;
      LocoBrandColorTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.transferFundsHeadingTv;
      TextView transferFundsHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (transferFundsHeadingTv == null) {
        break missingId;
      }

      id = R.id.upi_address_title;
      TextView upiAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (upiAddressTitle == null) {
        break missingId;
      }

      id = R.id.upi_address_tv;
      TextView upiAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (upiAddressTv == null) {
        break missingId;
      }

      id = R.id.upiCl;
      // One view is stored twice: the constructor copies it into both upiLayout and upiCl.
      ConstraintLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiLayout == null) {
        break missingId;
      }

      id = R.id.upiDetailsTitleTv;
      TextView upiDetailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (upiDetailsTitleTv == null) {
        break missingId;
      }

      id = R.id.upiDivider;
      View upiDivider = ViewBindings.findChildViewById(rootView, id);
      if (upiDivider == null) {
        break missingId;
      }

      // The cast root and contentLayout are the same object, passed once as rootView and once as
      // contentLayout.
      return new BankAccountDetailsBinding((ConstraintLayout) rootView, accountName,
          accountNameLink, accountNameTitle, accountNumber, accountNumberLink, accountNumberTitle,
          accountType, accountTypeLink, accountTypeTitle, bankIfscCodeTitle, bankName,
          bankNameLink, bankNameTitle, copyAccountNameIv, copyAccountNumberIv, copyAccountTypeIv,
          copyAllTv, copyBankNameIv, copyIfscCodeIv, copyUpiAddress, contentLayout, fuelProgressBar,
          ifscCode, ifscCodeLink, infoLayout, lowerBond, shareTv, transferFundsHeadingTv,
          upiAddressTitle, upiAddressTv, upiLayout, upiDetailsTitleTv, upiDivider);
    }
    // id holds the id whose lookup failed. getResourceName turns it into a full name of the form
    // package:id/entry; for example, if account_name is absent, the entry is account_name. The
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
