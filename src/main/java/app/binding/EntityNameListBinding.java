package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * Holds the entity list screen views; there is no parent-less inflate overload, so callers always
 * pass a parent argument.
 */
public final class EntityNameListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addEntityBt;

  @NonNull
  public final TextView addEntityInfoTv;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final ViewLoaderBinding entityListProgress;

  @NonNull
  public final RecyclerView entityListRecyclerView;

  private EntityNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addEntityBt, @NonNull TextView addEntityInfoTv,
      @NonNull LocoButton continueButton, @NonNull ViewLoaderBinding entityListProgress,
      @NonNull RecyclerView entityListRecyclerView) {
    this.rootView = rootView;
    this.addEntityBt = addEntityBt;
    this.addEntityInfoTv = addEntityInfoTv;
    this.continueButton = continueButton;
    this.entityListProgress = entityListProgress;
    this.entityListRecyclerView = entityListRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntityNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_entity_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntityNameListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_entity_bt;
      LocoButton addEntityBt = ViewBindings.findChildViewById(rootView, id);
      if (addEntityBt == null) {
        break missingId;
      }

      id = R.id.add_entity_info_tv;
      TextView addEntityInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (addEntityInfoTv == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.entity_list_progress;
      View entityListProgress = ViewBindings.findChildViewById(rootView, id);
      if (entityListProgress == null) {
        break missingId;
      }
      // The loader is bound before the recycler view is looked up, so a fault inside the included
      // loader surfaces first.
      ViewLoaderBinding binding_entityListProgress = ViewLoaderBinding.bind(entityListProgress);

      id = R.id.entity_list_recycler_view;
      RecyclerView entityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (entityListRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new EntityNameListBinding((ConstraintLayout) rootView, addEntityBt, addEntityInfoTv,
          continueButton, binding_entityListProgress, entityListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
