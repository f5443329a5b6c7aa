/*
 * Binds the item_subscriptions_code layout to its one title text. inflate creates the view tree,
 * and bind finds the title under id title_tv, throwing a NullPointerException naming it when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class SubscriptionsCodeItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView title;

  private SubscriptionsCodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects. The parent, if
    // given, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_subscriptions_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsCodeItemBinding bind(@NonNull View rootView) {
    LocoTextView title = ViewBindings.findChildViewById(rootView, R.id.title_tv);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new SubscriptionsCodeItemBinding((ConstraintLayout) rootView, title);
  }
}
