/*
 * Wraps the fragment_order_detail layout in a holder under a ConstraintLayout root. It holds a
 * loader LinearLayoutCompat, two included layouts bound as OrderDetailsBinding and
 * PaymentDetailsBinding, and a RecyclerView. Either inflate overload hands the inflated root to
 * bind. bind searches the four children in order, builds each nested binding right after its view
 * is found, and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llLoader;

  /**
   * Nested bindings of included layouts; their inner views are reached through these objects, not
   * through this class.
   */
  @NonNull
  public final OrderDetailsBinding orderDetailContainer;

  @NonNull
  public final PaymentDetailsBinding paymentDetailContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llLoader, @NonNull OrderDetailsBinding orderDetailContainer,
      @NonNull PaymentDetailsBinding paymentDetailContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.orderDetailContainer = orderDetailContainer;
    this.paymentDetailContainer = paymentDetailContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so the result is the layout root. A
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // ll_loader is checked first, so a layout missing several children reports ll_loader before
      // any later id.
      id = R.id.ll_loader;
      LinearLayoutCompat llLoader = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.order_detail_container;
      View orderDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContainer == null) {
        break missingId;
      }
      // OrderDetailsBinding is built before payment_detail_container is searched. If that view or
      // recycler_view is missing, this nested binding is discarded and the method throws.
      OrderDetailsBinding orderDetailContainerBinding = OrderDetailsBinding.bind(orderDetailContainer);

      id = R.id.payment_detail_container;
      View paymentDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailContainer == null) {
        break missingId;
      }
      PaymentDetailsBinding paymentDetailContainerBinding = PaymentDetailsBinding.bind(paymentDetailContainer);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, llLoader,
          orderDetailContainerBinding, paymentDetailContainerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
