/*
 * Declares an abstract data-binding base for the phone verification layout, exposing its included
 * phone-number section, loading indicator, action button and two text views as fields. The fields
 * are filled from constructor arguments after the ViewDataBinding super call. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the fragment_verify_phone_no layout. The
 * shorter overload supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public abstract class VerifyPhoneNoBinding extends ViewDataBinding {
  /**
   * A nested binding for the included phone-number layout, not a View.
   */
  @NonNull
  public final WidgetPhoneNumberBinding includedLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final LocoButton actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected VerifyPhoneNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetPhoneNumberBinding includedLayout, LoadingIndicatorView loadingIndicator,
      LocoButton actionButton, TextView primaryText, TextView secondaryText) {
    // The super call gets the local observable field count, which sets how many observed slots
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.loadingIndicator = loadingIndicator;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static VerifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). Without a default set, that
    // value may be null, which this overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyPhoneNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the attaching is left to inflateInternal through attachToRoot, unlike the view-binding
    // classes, which always inflate unattached.
    return ViewDataBinding.<VerifyPhoneNoBinding>inflateInternal(inflater, R.layout.fragment_verify_phone_no,root, attachToRoot, component);
  }
}
