/*
 * Looks up each required child view of the source by id and type and stores it in the matching
 * public field of the controller. On unbind it drops the target and nulls every one of those
 * fields, so the controller keeps no views.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Binds the 17 form views of ApplyTaltazoController. ButterKnife.bind in initialize creates this
 * binding, and destroy calls unbind.
 */
public class ApplyTaltazoController_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a sign of a second call.
   */
  public ApplyTaltazoController target;

  /**
   * Each lookup throws when the id is missing from the source or the view has a different type,
   * and the quoted field name goes into that error message. The controller's field types must
   * match the classes given here.
   */
  public ApplyTaltazoController_ViewBinding(ApplyTaltazoController target, View source) {
    this.target = target;

    target.atvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'atvVehicleNumber'", AutoCompleteTextView.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_no, "field 'etHouseNumber'", LocoTextInputEditText.class);
    target.inputHouseNo = Utils.findRequiredViewAsType(source, R.id.input_house_no, "field 'inputHouseNo'", LocoTextInputLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", LocoTextInputEditText.class);
    target.inputArea = Utils.findRequiredViewAsType(source, R.id.input_area, "field 'inputArea'", LocoTextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", LocoTextInputEditText.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'inputCity'", LocoTextInputLayout.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", LocoTextInputEditText.class);
    target.inputState = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'inputState'", LocoTextInputLayout.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPinCode'", LocoTextInputEditText.class);
    target.inputPincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'inputPincode'", LocoTextInputLayout.class);
    target.cbLastSavedAddress = Utils.findRequiredViewAsType(source, R.id.cb_last_saved_address, "field 'cbLastSavedAddress'", AppCompatCheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attachment_recycler, "field 'recyclerView'", RecyclerView.class);
    target.spinnerTaltazoTag = Utils.findRequiredViewAsType(source, R.id.spinner_taltazo_tag, "field 'spinnerTaltazoTag'", AppCompatSpinner.class);
    target.addTaltazo = Utils.findRequiredViewAsType(source, R.id.add_taltazo, "field 'addTaltazo'", Button.class);
    target.knowVehicleType = Utils.findRequiredViewAsType(source, R.id.know_vehicle_type, "field 'knowVehicleType'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Reads and clears target before nulling the fields, so a second call throws
   * IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    ApplyTaltazoController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so a view added to one of these lists must be
    // added to the other as well.
    target.atvVehicleNumber = null;
    target.etHouseNumber = null;
    target.inputHouseNo = null;
    target.etArea = null;
    target.inputArea = null;
    target.etCity = null;
    target.inputCity = null;
    target.etState = null;
    target.inputState = null;
    target.etPinCode = null;
    target.inputPincode = null;
    target.cbLastSavedAddress = null;
    target.recyclerView = null;
    target.spinnerTaltazoTag = null;
    target.addTaltazo = null;
    target.knowVehicleType = null;
    target.progressBar = null;
  }
}
