/*
 * Holds typed references to the service schedule detail layout, made of a nested loader binding
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind finds the loader
 * first, wraps it in its own binding, then finds the list. A missing child stops binding with a
 * NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentServiceScheduleDetailBinding {
  private final ConstraintLayout rootView;

  public final ViewLoaderBinding scheduleLoader;

  public final RecyclerView serviceScheduleRv;

  private FragmentServiceScheduleDetailBinding(ConstraintLayout rootView,
      ViewLoaderBinding scheduleLoader, RecyclerView serviceScheduleRv) {
    this.rootView = rootView;
    this.scheduleLoader = scheduleLoader;
    this.serviceScheduleRv = serviceScheduleRv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentServiceScheduleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentServiceScheduleDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The loader is looked up as a plain View because only its nested binding, not the view
      // itself, is stored.
      id = R.id.schedule_loader;
      View scheduleLoader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLoader == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so ViewLoaderBinding.bind always receives
      // a real child; it checks that child's own required views itself.
      ViewLoaderBinding binding_scheduleLoader = ViewLoaderBinding.bind(scheduleLoader);

      id = R.id.service_schedule_rv;
      RecyclerView serviceScheduleRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceScheduleRv == null) {
        break missingId;
      }

      return new FragmentServiceScheduleDetailBinding((ConstraintLayout) rootView,
          binding_scheduleLoader, serviceScheduleRv);
    }
    // Reached only through a break, so id holds the lookup that returned null, either the loader
    // or the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
