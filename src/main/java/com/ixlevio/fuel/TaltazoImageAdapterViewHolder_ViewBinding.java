/*
 * Binds TaltazoImageAdapterViewHolder's four view fields to views found by id in the row view, and
 * clears them on unbind. The holder's constructor calls ButterKnife.bind, which finds this class
 * by the name pattern target class plus "_ViewBinding". Each lookup is required, so a row layout
 * missing any id fails when the holder is created. Field and id names differ: imageView uses
 * document_display_image and imageTypeLl uses image_type.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixlevio.R;

import butterknife.internal.Utils;

public class TaltazoImageAdapterViewHolder_ViewBinding implements Unbinder {
  public TaltazoImageAdapterViewHolder target;

  public TaltazoImageAdapterViewHolder_ViewBinding(TaltazoImageAdapterViewHolder target, View source) {
    this.target = target;

    target.imageView =
        Utils.findRequiredViewAsType(source, R.id.document_display_image, "field 'imageView'", ImageView.class);
    target.cancel_button = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancel_button'",
        LinearLayout.class);
    target.imageTypeLl =
        Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageTypeLl'", LinearLayout.class);
    target.fileNameTv =
        Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaltazoImageAdapterViewHolder target = this.target;
    // A repeated unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cancel_button = null;
    target.imageTypeLl = null;
    target.fileNameTv = null;
  }
}
