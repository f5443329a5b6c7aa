/*
 * Binds activity_user_restriction, whose root is a LinearLayoutCompat holding a title, a
 * description, an icon and a primary refresh button. inflate builds the tree and calls bind, which
 * resolves the four child ids in order. All four must exist, or binding stops with a
 * NullPointerException naming the first missing one. The instance keeps only these five
 * references, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class UserRestrictionBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocoTextView lockedDescription;

  @NonNull
  public final LocoTextView lockedTitle;

  @NonNull
  public final LocoPrimaryButton refreshAccessButton;

  @NonNull
  public final LocoImageView timeAccessIcon;

  private UserRestrictionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocoTextView lockedDescription, @NonNull LocoTextView lockedTitle,
      @NonNull LocoPrimaryButton refreshAccessButton, @NonNull LocoImageView timeAccessIcon) {
    this.rootView = rootView;
    this.lockedDescription = lockedDescription;
    this.lockedTitle = lockedTitle;
    this.refreshAccessButton = refreshAccessButton;
    this.timeAccessIcon = timeAccessIcon;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so a true attachToParent must come with a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRestrictionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Breaking out here leaves id as R.id.locked_desc_tv, and that is the name the error
      // reports.
      id = R.id.locked_desc_tv;
      LocoTextView lockedDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockedDescription == null) {
        break missingId;
      }

      id = R.id.locked_title_tv;
      LocoTextView lockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockedTitle == null) {
        break missingId;
      }

      id = R.id.refresh_access_btn;
      LocoPrimaryButton refreshAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshAccessButton == null) {
        break missingId;
      }

      id = R.id.time_access_iv;
      LocoImageView timeAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeAccessIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayoutCompat
      // throws ClassCastException instead of the missing-view error.
      return new UserRestrictionBinding((LinearLayoutCompat) rootView, lockedDescription,
          lockedTitle, refreshAccessButton, timeAccessIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
