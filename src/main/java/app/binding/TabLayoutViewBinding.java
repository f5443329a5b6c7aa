/*
 * Gives typed access to the custom_tablayout_view layout: two LocoTextView children under a
 * LocoConstraintLayoutCard root. inflate inflates the tree, optionally attaches it, and calls
 * bind. bind finds both children by id and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class TabLayoutViewBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoTextView tabOneTv;

  @NonNull
  public final LocoTextView tabTwoTv;

  private TabLayoutViewBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoTextView tabOneTv, @NonNull LocoTextView tabTwoTv) {
    this.rootView = rootView;
    this.tabOneTv = tabOneTv;
    this.tabTwoTv = tabTwoTv;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_tablayout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the view that was not found.
    int id;
    missingId: {
      id = R.id.tab_one_tv;
      LocoTextView tabOneTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabOneTv == null) {
        break missingId;
      }

      id = R.id.tab_two_tv;
      LocoTextView tabTwoTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTwoTv == null) {
        break missingId;
      }

      // The root cast requires a LocoConstraintLayoutCard root, otherwise ClassCastException is
      // thrown.
      return new TabLayoutViewBinding((LocoConstraintLayoutCard) rootView, tabOneTv, tabTwoTv);
    }
    // If tab_two_tv is absent, id still holds its value after the break and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
