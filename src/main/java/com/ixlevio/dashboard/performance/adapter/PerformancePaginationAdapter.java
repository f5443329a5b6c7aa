/*
 * Supplies the performance list's rows to a RecyclerView: view type 0 becomes a vehicle row filled
 * from a PerformanceDataItem, and any other type becomes a progress footer. The base pagination
 * adapter provides the items, the view type for each position and the progress state. This class
 * maps types to layouts and holders and fills each row from the local vehicle store.
 */
package com.ixlevio.dashboard.performance.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.common.adapter.BasePaginationAdapter;
import app.main.common.viewholder.ProgressViewHolder;
import app.main.features.dashboard.performance.model.PerformanceDataItem;
import app.main.features.vehicles.store.DataStore;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;

public class PerformancePaginationAdapter extends BasePaginationAdapter<PerformanceDataItem> {

  private int dataType = 0;
  private String queryValue;
  private Context context;

  public PerformancePaginationAdapter(Context context, int dataType, String queryValue) {
    this.context = context;
    this.dataType = dataType;
    this.queryValue = queryValue;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(int i, View view) {
    // Type 1 and any unknown value both fall back to the progress holder, which matches
    // getItemLayout giving every non-zero type the progress layout.
    switch (i) {
      case 0:
        return new PerformanceDataAdapterViewHolder(view);
      case 1:
        return new ProgressViewHolder(view);
      default:
        return new ProgressViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Types other than 0 and 1 are not bound here.
    switch (getItemViewType(position)) {
      case 0:
        ((PerformanceDataAdapterViewHolder) holder).bindItem(getItem(position));
        break;
      case 1:
        ((ProgressViewHolder) holder).bind(getProgressState());
        break;
    }
  }

  @Override
  public int getItemLayout(int i) {
    switch (i) {
      case 0:
        return R.layout.item_asset_data_list;
      default:
        return R.layout.item_transaction_progress;
    }
  }

  class PerformanceDataAdapterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vehicle_number)
    TextView vehicleNumber;

    @BindView(R.id.data_text)
    TextView vehicleData;

    @BindView(R.id.avg_text)
    TextView avgText;


    PerformanceDataAdapterViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * The vehicle is looked up by the item's asset id. When it is found, the row shows its vehicle
     * number and the item's value with its unit, aligned to the start and centred vertically, and
     * the data_text view is hidden.
     */
    void bindItem(PerformanceDataItem performanceDataItem) {
      // items whose vehicle is not known locally have their row text cleared
      if (DataStore.Companion.getInstance().getAsset(performanceDataItem.getAssetId()) != null) {
        vehicleNumber.setText(DataStore.Companion.getInstance().getAsset(performanceDataItem.getAssetId()).getVehicleNumber());
        avgText.setText(performanceDataItem.getValue().getStringValueWithUnit());
        avgText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        vehicleData.setVisibility(View.GONE);
      } else {
        vehicleNumber.setText("");
        avgText.setText("");
      }
    }
  }
}
