/*
 * Shows one row per vehicle for a set of performance data in a RecyclerView. The constructor and
 * updateData take the item list and unit label from a PerformanceDataSet. Each holder gets its
 * views through ButterKnife and then, in bindItem, fills them from the vehicle store and from the
 * item's value text.
 */
package com.ixlevio.landing.dashboard.adapter;


import app.di2.AppComponent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;

import com.ixlevio.common.adapter.RecyclerAdapterBase;
import com.ixlevio.data.dashboard.performance.model.PerformanceDataItem;
import com.ixlevio.data.dashboard.performance.model.PerformanceDataSet;
import com.ixlevio.data.vehicle.store.DataStore;
import com.ixlevio.vehicles.model.VehicleInfo;

public class PerformanceDataAdapter
    extends RecyclerAdapterBase<PerformanceDataAdapter.PerformanceDataAdapterViewHolder,
    PerformanceDataItem> {

  public String unitLabel;
  public int dataType;

  /**
   * The dependency injection call runs before the items are set, and both must happen before the
   * RecyclerView asks for the item count.
   */
  public PerformanceDataAdapter(int itemType, PerformanceDataSet performanceDataSet) {
    this.dataType = itemType;
    this.unitLabel = performanceDataSet.getUnitLabel();
    AppComponent.getInstance().getComponent().inject(this);
    this.items = performanceDataSet.getItems();
  }

  @Override
  public void onBindViewHolder(PerformanceDataAdapterViewHolder holder, int position) {
    holder.bindItem(items.get(position));
  }

  @Override
  public PerformanceDataAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row view to the parent itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
        .item_asset_data_list, parent, false);
    return new PerformanceDataAdapterViewHolder(itemView);
  }

  /**
   * Replaces the items and the label and then notifies a full data change, so every visible row is
   * rebound with the new values.
   */
  public void updateData(PerformanceDataSet performanceDataSet) {
    this.items = performanceDataSet.getItems();
    this.unitLabel = performanceDataSet.getUnitLabel();
    notifyDataSetChanged();
  }

  /**
   * The count comes straight from the current item list, so that list must be set before the
   * adapter is attached.
   */
  @Override
  public int getItemCount() {
    return items.size();
  }

  public class PerformanceDataAdapterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vehicle_number)
    public TextView vehicleNumber;
    @BindView(R.id.data_text)
    public TextView vehicleData;
    @BindView(R.id.avg_text)
    public TextView avgText;

    public PerformanceDataAdapterViewHolder(View itemView) {
      super(itemView);
      // Sets the three annotated TextView fields through the generated binding class for this
      // holder.
      ButterKnife.bind(this, itemView);
    }

    /**
     * The vehicle number is cleared when the lookup fails, so a recycled holder shows no stale
     * number.
     */
    public void bindItem(PerformanceDataItem item) {
      VehicleInfo vehicleInfo = DataStore.Companion.getAccessor()
          .findVehicleInfo(item.getVehicleId());
      if (vehicleInfo != null) {
        String labelString = vehicleInfo.getVehicleNumber();
        vehicleNumber.setText(labelString);
      } else {
        vehicleNumber.setText(null);
      }

      // The value and its unit go into avgText as one aligned right and centred vertically. The
      // separate data text view is hidden on every bind.
      String valueText = item.getDataSet().getStringValueWithUnit();
      avgText.setText(valueText);
      avgText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      vehicleData.setVisibility(View.GONE);
    }
  }
}
