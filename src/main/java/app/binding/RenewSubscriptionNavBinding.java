/*
 * Binds the renew-subscription screen layout, which holds a FragmentContainerView and an included
 * app bar. The one-argument inflate forwards to the three-argument form with no parent, and that
 * form then calls bind. bind finds the container and the app bar root by id, wraps the app bar
 * with AppBarLayoutBinding.bind, and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

public final class RenewSubscriptionNavBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostRenewSubscription;

  @NonNull
  public final AppBarLayoutBinding tool;

  private RenewSubscriptionNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostRenewSubscription,
      @NonNull AppBarLayoutBinding tool) {
    this.rootView = rootView;
    this.navHostRenewSubscription = navHostRenewSubscription;
    this.tool = tool;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewSubscriptionNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewSubscriptionNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renew_subscription_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewSubscriptionNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.nav_host_renew_subscription;
      FragmentContainerView navHostRenewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (navHostRenewSubscription == null) {
        break missingId;
      }

      id = R.id.tool;
      // Found as a plain View because it is an included layout. The nested bind supplies its typed
      // fields, and any exception from it propagates out of this method.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_tool = AppBarLayoutBinding.bind(tool);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RenewSubscriptionNavBinding((ConstraintLayout) rootView,
          navHostRenewSubscription, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
