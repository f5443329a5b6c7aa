/*
 * Holds typed references to the add-attachment item layout. Either entry point ends in bind, which
 * looks up the add icon and the title by id and then builds the holder, or throws naming the first
 * id it could not find. inflate creates the view tree without attaching it, adds it to the parent
 * only on request, and then passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class AddAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView titleTv;

  private AddAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView addIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.addIv = addIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent shape the layout params,
    // and attaching is done separately below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_add_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAttachmentBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container field.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both ConstraintLayout parameters receive the same root, so swapping them would change
      // nothing. The cast throws ClassCastException if the item's root is another type.
      return new AddAttachmentBinding((ConstraintLayout) rootView, containerLayout, addIv, titleTv);
    }
    // This line is reached only when a lookup breaks out. For example, if iv_add is found but
    // title_tv is not, id still holds R.id.title_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
