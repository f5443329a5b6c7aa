/*
 * Butter Knife binder for the card list holder: the constructor looks up the required card_image
 * view in the source view as an ImageView.
 */
package com.ixlevio.landing.cardfragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixlevio.R;

import butterknife.internal.Utils;

public class NewCardListViewHolder_ViewBinding implements Unbinder {
  public NewCardListViewHolder target;

  public NewCardListViewHolder_ViewBinding(NewCardListViewHolder target, View source) {
    // Butter Knife throws if the id is absent from the source view.
    ImageView cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    // the holder has no field to receive the bound view
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
