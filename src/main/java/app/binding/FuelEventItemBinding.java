/*
 * Declares the data-binding holder for the fuel event item layout, keeping its divider, value,
 * timestamp and title views. The concrete binding that fills these fields comes from
 * ViewDataBinding's lookup by layout id. Both inflate and bindView resolve through ViewDataBinding
 * with R.layout.item_fuel_event and pass the default binding component from DataBindingUtil.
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

public abstract class FuelEventItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final TextView timestampTv;

  @NonNull
  public final TextView titleTv;

  protected FuelEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView valueTv, TextView timestampTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.valueTv = valueTv;
    this.timestampTv = timestampTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FuelEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return FuelEventItemBinding.inflate(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object unused) {
    // attachToParent is passed straight through rather than handled here, so this class never
    // calls addView itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_event, parent,
        attachToParent, unused);
  }

  @NonNull
  public static FuelEventItemBinding bindView(@NonNull View view) {
    return FuelEventItemBinding.bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelEventItemBinding bindViewWithComponent(@NonNull View view, Object unused) {
    // The cast assumes the view was inflated from item_fuel_event, since bind resolves the binding
    // by that layout id.
    return (FuelEventItemBinding) ViewDataBinding.bind(unused, view, R.layout.item_fuel_event);
  }
}
