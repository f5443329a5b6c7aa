package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * Holds the driver id card list views; the root is kept as a plain View, so no root type is
 * checked.
 */
public final class DriverIdCardListBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DriverDetailsBinding driverIdCardLayout;

  @NonNull
  public final RecyclerView driverRecycler;

  @NonNull
  public final LinearLayout driverLayout;

  private DriverIdCardListBinding(@NonNull View rootView,
      @NonNull DriverDetailsBinding driverIdCardLayout, @NonNull RecyclerView driverRecycler,
      @NonNull LinearLayout driverLayout) {
    this.rootView = rootView;
    this.driverIdCardLayout = driverIdCardLayout;
    this.driverRecycler = driverRecycler;
    this.driverLayout = driverLayout;
  }

  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverIdCardListBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      // The include is found under content_driver_id_card_layout and stored in the
      // driverIdCardLayout field.
      id = R.id.content_driver_id_card_layout;
      View contentDriverIdCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentDriverIdCardLayout == null) {
        break missingId;
      }
      // Binding the include can itself throw if it lacks its required views, before the list and
      // layout are checked.
      DriverDetailsBinding binding_contentDriverIdCardLayout = DriverDetailsBinding.bind(contentDriverIdCardLayout);

      id = R.id.driver_recycler;
      RecyclerView driverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (driverRecycler == null) {
        break missingId;
      }

      // The generic layout id is stored in the driverLayout field.
      id = R.id.layout;
      LinearLayout driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }

      // Passes rootView without a cast, so any root view type is accepted.
      return new DriverIdCardListBinding(rootView, binding_contentDriverIdCardLayout, driverRecycler,
          driverLayout);
    }
    // Names the view that was not found; throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
