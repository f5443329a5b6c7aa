/*
 * Binds item_image_attachment_view, a layout whose root is itself the only view: a
 * ShapeableImageView. Both rootView and image hold that same instance, so bind does no child
 * lookups and cannot raise a missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

public final class ImageAttachmentBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private ImageAttachmentBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAttachmentBinding bind(@NonNull View rootView) {
    // This explicit check gives a named exception for a null root, since no id lookup exists here
    // that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    ShapeableImageView imageAttachment = (ShapeableImageView) rootView;

    return new ImageAttachmentBinding((ShapeableImageView) rootView, imageAttachment);
  }
}
