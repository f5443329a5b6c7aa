/*
 * Binds a list banner card to typed references for its banner image and its close image. inflate
 * builds the card detached and passes it to bind. bind looks up the two images by id and throws a
 * NullPointerException naming the first one it cannot find. Each image is exposed under two field
 * names that share one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ListBannerBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatImageView bannerImage;

  /** The same view under its id's name. */
  public final AppCompatImageView ivBannerImage;

  @NonNull
  public final AppCompatImageView closeImage;

  /** The same view under its id's name. */
  public final AppCompatImageView ivClose;

  /**
   * ivBannerImage and ivClose are assigned from the same arguments as bannerImage and closeImage,
   * so each pair holds one view.
   */
  private ListBannerBinding(@NonNull CardView root, @NonNull AppCompatImageView bannerImage,
      @NonNull AppCompatImageView closeImage) {
    this.root = root;
    this.bannerImage = bannerImage;
    this.ivBannerImage = bannerImage;
    this.closeImage = closeImage;
    this.ivClose = closeImage;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is cast to CardView only after both images are found, so a wrong root type throws
      // ClassCastException rather than a missing-id error.
      return new ListBannerBinding((CardView) rootView, bannerImage, closeImage);
    }
    // id holds the lookup that broke out; if the banner image is missing, the close image is never
    // looked up and the message names iv_banner_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
