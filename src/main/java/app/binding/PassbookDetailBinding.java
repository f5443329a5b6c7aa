package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Data-binding base class for the passbook detail layout; every view is supplied by a subclass.
 */
public abstract class PassbookDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout amountRow;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout feeRow;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final LinearLayout taxRow;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final LinearLayout totalRow;

  @NonNull
  public final LocoBrandColorTextView brandText;

  /**
   * This field is a nested binding for an included layout rather than a view.
   */
  @NonNull
  public final SpinnerBaseBinding footerBinding;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LocoBrandColorTextView brandTextSecondary;

  protected PassbookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRow, TextView titleText, LinearLayout amountRow, TextView amountText,
      TextView dateText, TextView statusText, LinearLayout feeRow, TextView feeText,
      LinearLayout taxRow, TextView taxText, LinearLayout totalRow, LocoBrandColorTextView brandText,
      SpinnerBaseBinding footerBinding, LinearLayout footerRow,
      LocoBrandColorTextView brandTextSecondary) {
    // The base class receives the component, root and local field count; the fields below only
    // keep references.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRow = headerRow;
    this.titleText = titleText;
    this.amountRow = amountRow;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.feeRow = feeRow;
    this.feeText = feeText;
    this.taxRow = taxRow;
    this.taxText = taxText;
    this.totalRow = totalRow;
    this.brandText = brandText;
    // The nested binding is kept as given; this class never creates it.
    this.footerBinding = footerBinding;
    this.footerRow = footerRow;
    this.brandTextSecondary = brandTextSecondary;
  }
}
