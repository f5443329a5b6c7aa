/*
 * Wraps the fragment_select_icon layout in typed references: two nested bindings,
 * ContinueButtonBinding and ViewLoaderBinding, around a RecyclerView. Each inflate path ends in
 * bind, which looks up the three children in order. bind hands each included root to its own bind
 * before it moves on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentSelectIconBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included continue button layout, not a view itself.
   */
  @NonNull
  public final ContinueButtonBinding continueButtonLayout;

  @NonNull
  public final RecyclerView iconsRv;

  @NonNull
  public final ViewLoaderBinding progressView;

  private FragmentSelectIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContinueButtonBinding continueButtonLayout, @NonNull RecyclerView iconsRv,
      @NonNull ViewLoaderBinding progressView) {
    this.rootView = rootView;
    this.continueButtonLayout = continueButtonLayout;
    this.iconsRv = iconsRv;
    this.progressView = progressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind needs; the parent,
    // if any, only builds its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectIconBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out with id set to that view's id, so the error names it.
    missingId: {
      id = R.id.continue_button_layout;
      View continueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before icons_rv is looked up.
      ContinueButtonBinding binding_continueButtonLayout = ContinueButtonBinding.bind(continueButtonLayout);

      id = R.id.icons_rv;
      RecyclerView iconsRv = ViewBindings.findChildViewById(rootView, id);
      if (iconsRv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      // The ConstraintLayout cast runs only after all three lookups succeed; a different root type
      // throws ClassCastException.
      return new FragmentSelectIconBinding((ConstraintLayout) rootView,
          binding_continueButtonLayout, iconsRv, binding_progressView);
    }
    // The exception message carries the full resource name of the missing id, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
