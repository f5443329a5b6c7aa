/*
 * Shows a list of FeatureInfo rows, each with a feature name and two availability icons.
 * onCreateViewHolder inflates one row layout per holder. On bind, the adapter takes the item at
 * that position from the inherited items list and hands it to the holder. The holder copies the
 * name text and the two icon resource IDs into its bound views.
 */
package com.ixlevio.fuel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;

import com.app.common.adapter.RecyclerAdapterBase;
import com.app.fuel.FeatureInfo;

import java.util.List;

public class FeaturesInfoAdapter
    extends RecyclerAdapterBase<FeaturesInfoAdapter.FeaturesInfoViewHolder, FeatureInfo> {

  public FeaturesInfoAdapter(List<FeatureInfo> featureInfos) {
    // Stores the caller's list as items, which onBindViewHolder then reads by position.
    items = featureInfos;
  }

  @Override
  public void onBindViewHolder(@NonNull FeaturesInfoViewHolder holder, int position) {
    FeatureInfo featureInfo = items.get(position);
    holder.bindItem(featureInfo);
  }

  @Override
  public FeaturesInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating with attachToRoot set to false lets the RecyclerView add the row itself, while the
    // parent still supplies the layout params.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_gps_table_info, parent, false);
    return new FeaturesInfoViewHolder(view);
  }

  public class FeaturesInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_feature) public TextView featureName;
    @BindView(R.id.img_ixlevio_available) public ImageView imgIxlevioAvailable;
    @BindView(R.id.img_others_available) public ImageView imgOthersAvailable;

    public FeaturesInfoViewHolder(View itemView) {
      super(itemView);
      // Binding fills the three annotated fields from itemView, and bindItem depends on this
      // having run.
      ButterKnife.bind(this, itemView);
    }

    public void bindItem(FeatureInfo featureInfo) {
      featureName.setText(featureInfo.getFeatureName());
      imgIxlevioAvailable.setImageResource(featureInfo.getIxlevioIconRes());
      imgOthersAvailable.setImageResource(featureInfo.getOthersIconRes());
    }
  }
}
