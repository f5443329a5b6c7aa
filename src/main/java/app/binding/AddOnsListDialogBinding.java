/*
 * Holds typed references to the add-ons list dialog's header text view and recycler view under a
 * LinearLayoutCompat root. Both inflate overloads end in bind, which looks up each required child
 * by ID and throws if any is absent, so a binding it returns has non-null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class AddOnsListDialogBinding {
  private final LinearLayoutCompat rootView;

  public final LocoTextView headerTv;

  public final RecyclerView recyclerView;

  private AddOnsListDialogBinding(LinearLayoutCompat rootView, LocoTextView headerTv,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.recyclerView = recyclerView;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static AddOnsListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddOnsListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // addView below then attaches it at most once.
    View root = inflater.inflate(R.layout.dialog_add_ons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddOnsListDialogBinding bind(View rootView) {
    int id;
    // Each step stores the ID before checking it. Breaking out of this labeled block therefore
    // leaves id naming the first missing view.
    missingId: {
      id = R.id.header_tv;
      LocoTextView headerTv = ViewBindings.findChildViewById(rootView, R.id.header_tv);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new AddOnsListDialogBinding((LinearLayoutCompat) rootView, headerTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
