/*
 * Gives typed access to the views of the R.layout.fragment_add_vehicle_device tree, whose root is
 * a ConstraintLayout. Every path ends in bind: both inflate overloads build the tree and pass its
 * root to bind. bind looks up each required id in a fixed order, then either builds the holder or
 * throws. The included loader layout is kept as a nested ViewLoaderBinding, not as a bare View.
 * All fields are final, so an instance always points at the same views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.newWidgets.LocoRadioButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class AddVehicleDeviceBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoRadioButton commercialRadioBtn;

  @NonNull
  public final LocoPrimaryStickyButtonView continueBtn;

  /**
   * Holds the binding of an included layout, not a View; it is built from the View found under
   * R.id.ll_loader.
   */
  @NonNull
  public final ViewLoaderBinding llLoader;

  @NonNull
  public final LocoRadioButton personalRadioBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LocoEditTextView vehicleDisplayNameEt;

  @NonNull
  public final RecyclerView vehicleIconRv;

  @NonNull
  public final LocoTextView vehicleIconTv;

  @NonNull
  public final LocoEditTextView vehicleNumberEt;

  @NonNull
  public final LocoTextView vehicleTypeTv;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it, and every
   * argument has already passed a null check there.
   */
  private AddVehicleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoRadioButton commercialRadioBtn,
      @NonNull LocoPrimaryStickyButtonView continueBtn, @NonNull ViewLoaderBinding llLoader,
      @NonNull LocoRadioButton personalRadioBtn, @NonNull RadioGroup radioGroup,
      @NonNull LocoEditTextView vehicleDisplayNameEt, @NonNull RecyclerView vehicleIconRv,
      @NonNull LocoTextView vehicleIconTv, @NonNull LocoEditTextView vehicleNumberEt,
      @NonNull LocoTextView vehicleTypeTv) {
    this.rootView = rootView;
    this.commercialRadioBtn = commercialRadioBtn;
    this.continueBtn = continueBtn;
    this.llLoader = llLoader;
    this.personalRadioBtn = personalRadioBtn;
    this.radioGroup = radioGroup;
    this.vehicleDisplayNameEt = vehicleDisplayNameEt;
    this.vehicleIconRv = vehicleIconRv;
    this.vehicleIconTv = vehicleIconTv;
    this.vehicleNumberEt = vehicleNumberEt;
    this.vehicleTypeTv = vehicleTypeTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVehicleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so inflation has no parent to build layout
    // params from and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVehicleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the new root rather than the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_vehicle_device, parent, false);
    // Attaching is done by hand instead; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVehicleDeviceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.commercial_radio_btn;
      // Lookups run in a fixed order and stop at the first null, so only one missing id is
      // reported even when several are absent.
      LocoRadioButton commercialRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (commercialRadioBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      LocoPrimaryStickyButtonView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      View llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }
      // The root of the included layout was found above; ViewLoaderBinding.bind resolves the views
      // inside it.
      ViewLoaderBinding binding_llLoader = ViewLoaderBinding.bind(llLoader);

      id = R.id.personal_radio_btn;
      LocoRadioButton personalRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalRadioBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.vehicle_display_name_et;
      LocoEditTextView vehicleDisplayNameEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDisplayNameEt == null) {
        break missingId;
      }

      id = R.id.vehicle_icon_rv;
      RecyclerView vehicleIconRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIconRv == null) {
        break missingId;
      }

      id = R.id.vehicle_icon_tv;
      LocoTextView vehicleIconTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIconTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_et;
      LocoEditTextView vehicleNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberEt == null) {
        break missingId;
      }

      id = R.id.vehicle_type_tv;
      LocoTextView vehicleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AddVehicleDeviceBinding((ConstraintLayout) rootView, commercialRadioBtn,
          continueBtn, binding_llLoader, personalRadioBtn, radioGroup, vehicleDisplayNameEt,
          vehicleIconRv, vehicleIconTv, vehicleNumberEt, vehicleTypeTv);
    }
    // getResourceName turns the int into its full resource name. If continue_btn is absent, the
    // message reads "Missing required view with ID: <package>:id/continue_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
