/*
 * Holds the views of a RelativeLayout screen with a fragment container and an included loader
 * section. inflate loads activity_sub_login, and bind checks frame_container, then finds the
 * view_loader child and hands it to ViewLoaderBinding.bind. The resulting holder is nested in
 * loaderBinding. The one-argument inflate forwards with no parent and no attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class SubLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView frameContainer;

  @NonNull
  public final RelativeLayout container;

  /**
   * Built by passing the view_loader child to ViewLoaderBinding.bind, so it wraps that subtree
   * rather than the whole screen.
   */
  @NonNull
  public final ViewLoaderBinding loaderBinding;

  private SubLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView frameContainer, @NonNull RelativeLayout container,
      @NonNull ViewLoaderBinding loaderBinding) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.container = container;
    this.loaderBinding = loaderBinding;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is the one combination that never touches parent, so this overload
    // needs none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sub_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.frame_container;
      FragmentContainerView frameContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view_loader;
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // Runs only after view_loader was found, so the nested bind never receives null. It also
      // runs before the outer constructor, so the holder is complete when returned.
      ViewLoaderBinding loaderBinding = ViewLoaderBinding.bind(viewLoader);

      return new SubLoginBinding((RelativeLayout) rootView, frameContainer, container,
          loaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
