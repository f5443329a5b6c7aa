/*
 * Copies the button_call_us and card_view CardViews from the given view into the fragment's callUs
 * and banner fields, and nulls both on unbind. Both ids must be present and be CardViews, and
 * unbinding twice throws IllegalStateException.
 */
package com.ixlevio.landing.dashboard.controller.offercard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class BaseOfferFragment_ViewBinding implements Unbinder {
  public BaseOfferFragment target;

  public BaseOfferFragment_ViewBinding(BaseOfferFragment target, View view) {
    this.target = target;

    target.callUs = Utils.findRequiredViewAsType(view, R.id.button_call_us, "field 'callUs'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'banner'", CardView.class);
  }

  @Override
  public void unbind() {
    BaseOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callUs = null;
    target.banner = null;
  }
}
