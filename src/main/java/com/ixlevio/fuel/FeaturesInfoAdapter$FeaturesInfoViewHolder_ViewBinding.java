/*
 * Connects the three views of one features-table row to a FeaturesInfoViewHolder and releases them
 * again. The constructor looks each view up by ID in the row and assigns it to the holder's field.
 * unbind nulls those fields so the holder stops referencing the row's views.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FeaturesInfoAdapter$FeaturesInfoViewHolder_ViewBinding implements Unbinder {
  public FeaturesInfoAdapter.FeaturesInfoViewHolder target;

  public FeaturesInfoAdapter$FeaturesInfoViewHolder_ViewBinding(
      FeaturesInfoAdapter.FeaturesInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row lacks the ID or the view
    // there has another type.
    target.featureName = Utils.findRequiredViewAsType(source, R.id.tv_feature,
        "field 'featureName'", TextView.class);
    target.imgIxlevioAvailable = Utils
        .findRequiredViewAsType(source, R.id.img_ixlevio_available, "field 'imgIxlevioAvailable'",
            ImageView.class);
    target.imgOthersAvailable = Utils
        .findRequiredViewAsType(source, R.id.img_others_available, "field 'imgOthersAvailable'",
            ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturesInfoAdapter.FeaturesInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above and
    // throws.
    this.target = null;

    target.featureName = null;
    target.imgIxlevioAvailable = null;
    target.imgOthersAvailable = null;
  }
}
