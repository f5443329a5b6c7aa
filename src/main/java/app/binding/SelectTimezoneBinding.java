/*
 * Gives typed access to the activity_select_timezone layout: a recycler view and three included
 * sub-layouts exposed as their own bindings. inflate builds the tree, optionally attaches it, and
 * calls bind. bind takes the root itself as the layout, resolves the rest by id, and throws on the
 * first missing one. The loader binding is reachable through two fields that hold the same object.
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

public final class SelectTimezoneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ContinueButtonBinding continueButtonLayout;

  @NonNull
  public final ViewLoaderBinding loader;

  /** The same view under its id's name. */
  public final ViewLoaderBinding llLoader;

  @NonNull
  public final RecyclerView rvTimezones;

  @NonNull
  public final AppBarLayoutBinding toolLayout;

  private SelectTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ContinueButtonBinding continueButtonLayout,
      @NonNull ViewLoaderBinding loader, @NonNull RecyclerView rvTimezones,
      @NonNull AppBarLayoutBinding toolLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.continueButtonLayout = continueButtonLayout;
    this.loader = loader;
    // Shares the loader instance instead of binding the view a second time, so loader and llLoader
    // always refer to one object.
    this.llLoader = loader;
    this.rvTimezones = rvTimezones;
    this.toolLayout = toolLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimezoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than found by id, so no lookup can fail for it; a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.continue_button_layout;
      View continueButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLayout == null) {
        break missingId;
      }
      ContinueButtonBinding binding_continueButtonLayout = ContinueButtonBinding.bind(continueButtonLayout);

      id = R.id.ll_loader;
      // Looked up by id ll_loader; the resulting binding feeds both loader and llLoader.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_loader = ViewLoaderBinding.bind(loader);

      id = R.id.rv_timezones;
      RecyclerView rvTimezones = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimezones == null) {
        break missingId;
      }

      // The app bar is found under id tool and bound as an AppBarLayoutBinding.
      id = R.id.tool;
      View toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_toolLayout = AppBarLayoutBinding.bind(toolLayout);

      // layout is passed twice, once as the private root and once as the public layout field.
      return new SelectTimezoneBinding(layout, layout, binding_continueButtonLayout, binding_loader,
          rvTimezones, binding_toolLayout);
    }
    // id still names the failed lookup, for example R.id.rv_timezones if the recycler is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
