package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

/**
 * The root is the toolbar itself, and this binding exposes it only through the toolbar field,
 * since there is no getRoot.
 */
public final class CustomToolbarBinding {
  @NonNull
  private final LocoCustomToolbar rootView;

  @NonNull
  public final LocoImageView backButton;

  @NonNull
  public final LocoTextView descriptionText;

  @NonNull
  public final LocoTextView titleText;

  @NonNull
  public final LocoCustomToolbar toolbar;

  private CustomToolbarBinding(@NonNull LocoCustomToolbar rootView,
      @NonNull LocoImageView backButton, @NonNull LocoTextView descriptionText,
      @NonNull LocoTextView titleText, @NonNull LocoCustomToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public LocoCustomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.back_button;
      LocoImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description_tv;
      LocoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reuses the id title_tv, which is also used in item_loco_edittext; lookups are scoped to
      // this root, so the two do not clash.
      id = R.id.title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // toolbar is the root cast to its own type, so it can never be missing.
      LocoCustomToolbar toolbar = (LocoCustomToolbar) rootView;

      return new CustomToolbarBinding((LocoCustomToolbar) rootView, backButton, descriptionText,
          titleText, toolbar);
    }
    // id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
