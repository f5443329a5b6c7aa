/*
 * Declares the data-binding view holder for layout_phone_number. It holds typed references to the
 * phone input, its title, subtitle, helper and action texts, the leading and trailing icons, a
 * divider, a progress bar, a root layout and an included button binding. The static bind methods
 * pass the layout id to ViewDataBinding.bind and cast the result. What comes back is the concrete
 * subclass that data binding maps to that layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.common.widget.LocoTextInputEditText;

public abstract class PhoneNumberLayoutBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, so the views inside it are reached through this object's own
   * fields.
   */
  @NonNull
  public final ButtonBinding includedBinding;

  @NonNull
  public final LocoImageView leadingIcon;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final LocoTextView titleText;

  @NonNull
  public final LocoImageView trailingIcon;

  @NonNull
  public final LocoTextView subtitleText;

  @NonNull
  public final LocoTextView helperText;

  @NonNull
  public final LocoSeparator divider;

  @NonNull
  public final LocoTextInputEditText phoneInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LocoProgressBar progressBar;

  @NonNull
  public final LocoTextView actionText;

  /**
   * Only subclasses construct this. The first three arguments go unchanged to ViewDataBinding, and
   * the rest fill the public fields one to one.
   */
  protected PhoneNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding includedBinding, LocoImageView leadingIcon,
      LinearLayoutCompat containerLayout, LocoTextView titleText, LocoImageView trailingIcon,
      LocoTextView subtitleText, LocoTextView helperText, LocoSeparator divider,
      LocoTextInputEditText phoneInput, ConstraintLayout rootLayout, LocoProgressBar progressBar,
      LocoTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.leadingIcon = leadingIcon;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
    this.divider = divider;
    this.phoneInput = phoneInput;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.actionText = actionText;
  }

  public static PhoneNumberLayoutBinding bind(@NonNull View view) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null
    // if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, and the cast assumes view
    // was inflated from layout_phone_number.
    return (PhoneNumberLayoutBinding) ViewDataBinding.bind(component, view, R.layout.layout_phone_number);
  }
}
