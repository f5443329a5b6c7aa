/*
 * Declares the view fields of the vehicle_details_recyclerview_layout data-binding layout: a
 * header text, a content container and a RecyclerView, with the binding logic left to the
 * data-binding library. bind supplies the library's default component to bindWith. bindWith asks
 * ViewDataBinding.bind for the layout's concrete binding and casts it to this abstract type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public abstract class VehicleDetailsBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView vehicleRecyclerView;

  protected VehicleDetailsBinding3(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull TextView headerText,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView vehicleRecyclerView) {
    // The base constructor receives the component, root and local field count unchanged; the four
    // views are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.vehicleRecyclerView = vehicleRecyclerView;
  }

  @NonNull
  public static VehicleDetailsBinding3 bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleDetailsBinding3 bindWith(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VehicleDetailsBinding3) ViewDataBinding.bind(bindingComponent, view,
        R.layout.vehicle_details_recyclerview_layout);
  }
}
