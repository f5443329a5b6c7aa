/*
 * Builds a typed holder for the activity_helpdesk_support layout, keeping its ConstraintLayout
 * root and the FragmentContainerView with id nav_host_helpdesk_support_fragment. Both inflate
 * overloads end in bind, which finds that child by id and throws a NullPointerException naming the
 * resource if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityHelpdeskSupportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostHelpdeskSupportFragment;

  private ActivityHelpdeskSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostHelpdeskSupportFragment) {
    this.rootView = rootView;
    this.navHostHelpdeskSupportFragment = navHostHelpdeskSupportFragment;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpdeskSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached and no parent is used to
    // generate layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpdeskSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout root itself. It is
    // added to parent by hand only when asked, and a true flag with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_helpdesk_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpdeskSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.nav_host_helpdesk_support_fragment;
      FragmentContainerView navHostHelpdeskSupportFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostHelpdeskSupportFragment == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's ConstraintLayout root; a view of any other
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityHelpdeskSupportBinding((ConstraintLayout) rootView,
          navHostHelpdeskSupportFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
