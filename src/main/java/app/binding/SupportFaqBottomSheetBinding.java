/*
 * Binds the support FAQ bottom sheet, a LinearLayoutCompat root holding a
 * LocoDualHorizontalButtons view, a loader container and a RecyclerView. The inflate overloads
 * create the tree and pass its root to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first missing id, before any binding object exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;

/**
 * Binding/Bindings for the {@code layout/dialog_support_faq_bottom_sheet.xml} file.
 */
@SuppressWarnings("unchecked")
public final class SupportFaqBottomSheetBinding {

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocoDualHorizontalButtons dualHorizontalBtn;

  /**
   * Typed as LinearLayoutCompat here. The layout must declare loader_ll on that class, or the cast
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat loaderLl;

  @NonNull
  public final RecyclerView recyclerView;

  private SupportFaqBottomSheetBinding(LinearLayoutCompat rootView,
      LocoDualHorizontalButtons dualHorizontalBtn, LinearLayoutCompat loaderLl,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dualHorizontalBtn = dualHorizontalBtn;
    this.loaderLl = loaderLl;
    this.recyclerView = recyclerView;
  }

  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SupportFaqBottomSheetBinding bind(@NonNull View view) {
    String missingIdMessage = "Missing required view with ID: ";
    // Lookups run in field order, so a missing dual_horizontal_btn is the one reported even if the
    // other two are missing too.
    int id = R.id.dual_horizontal_btn;
    LocoDualHorizontalButtons dualHorizontalBtn = (LocoDualHorizontalButtons) ViewBindings.findChildViewById(view, R.id.dual_horizontal_btn);
    if (dualHorizontalBtn == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.loader_ll;
    LinearLayoutCompat loaderLl = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.loader_ll);
    if (loaderLl == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // The root cast requires a LinearLayoutCompat root.
    return new SupportFaqBottomSheetBinding((LinearLayoutCompat) view, dualHorizontalBtn, loaderLl,
        recyclerView);
  }

  @NonNull
  public static SupportFaqBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFaqBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The explicit addView below is the only
    // attachment.
    View root = inflater.inflate(R.layout.dialog_support_faq_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
