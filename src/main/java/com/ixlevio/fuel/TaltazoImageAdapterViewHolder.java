package com.ixlevio.fuel;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import app.core.features.DocumentImage;

public class TaltazoImageAdapterViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.document_display_image) public ImageView imageView;
  @BindView(R.id.cancel_button) public LinearLayout cancel_button;
  @BindView(R.id.image_type) public LinearLayout imageTypeLl;
  @BindView(R.id.file_name_tv) public TextView fileNameTv;
  public int position;

  public TaltazoImageAdapterViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * The thumbnail is a quarter of each side, for example 800x600 becomes 200x150. The file name
   * and type rows are always hidden by this method.
   */
  public void bindImage(DocumentImage documentImage, int position) {
    this.position = position;
    Bitmap bitmap = documentImage.getBitmap();
    Bitmap thumbImage = ThumbnailUtils.extractThumbnail(documentImage.getBitmap()
        ,bitmap.getWidth()/4,bitmap.getHeight()/4);
    imageView.setImageBitmap(thumbImage);
    fileNameTv.setVisibility(View.GONE);
    imageTypeLl.setVisibility(View.GONE);
  }

}
