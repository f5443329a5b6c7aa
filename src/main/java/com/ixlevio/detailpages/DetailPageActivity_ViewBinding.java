/*
 * Puts the required blocked_icon view found under the source view into the activity's blockedIcon
 * field. unbind nulls that field after clearing target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixlevio.detailpages;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class DetailPageActivity_ViewBinding implements Unbinder {
  public DetailPageActivity target;

  public DetailPageActivity_ViewBinding(DetailPageActivity target, View source) {
    this.target = target;

    target.blockedIcon = Utils.findRequiredViewAsType(source, R.id.blocked_icon, "field 'blockedIcon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockedIcon = null;
  }
}
