/*
 * Wraps a layout whose root is one FrameLayout, exposed both by getRoot and by the public
 * frameLayout field, which hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlevio.R;

public final class ActivityAppRatingBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameLayout;

  private ActivityAppRatingBinding(FrameLayout rootView,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAppRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppRatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; attaching is
    // done by hand afterwards, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppRatingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a FrameLayout.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivityAppRatingBinding((FrameLayout) rootView, frameLayout);
  }
}
