/*
 * Binds a card view tree holding an included expire_layout plus two LocoTextViews. bind wraps the
 * included layout in its own ExpireRenewBinding before it looks up the text views, and then casts
 * the root to LocoConstraintLayoutCard.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class RequestCardBinding {
  private final LocoConstraintLayoutCard rootView;

  /**
   * Nested binding built by ExpireRenewBinding.bind from the child found under expire_layout.
   */
  @NonNull
  public final ExpireRenewBinding expireLayout;

  @NonNull
  public final LocoTextView requestRaisedTv;

  @NonNull
  public final LocoTextView vehicleNameTv;

  private RequestCardBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull ExpireRenewBinding expireLayout, @NonNull LocoTextView requestRaisedTv,
      @NonNull LocoTextView vehicleNameTv) {
    this.rootView = rootView;
    this.expireLayout = expireLayout;
    this.requestRaisedTv = requestRaisedTv;
    this.vehicleNameTv = vehicleNameTv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.expire_layout;
      View expireLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves at once, before request_raised_tv or
      // vehicle_name_tv are looked up.
      ExpireRenewBinding binding_expireLayout = ExpireRenewBinding.bind(expireLayout);

      id = R.id.request_raised_tv;
      LocoTextView requestRaisedTv = ViewBindings.findChildViewById(rootView, id);
      if (requestRaisedTv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      LocoTextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // All three lookups passed here, and a root that is not a LocoConstraintLayoutCard throws
      // ClassCastException.
      return new RequestCardBinding((LocoConstraintLayoutCard) rootView, binding_expireLayout,
          requestRaisedTv, vehicleNameTv);
    }
    // id names the first missing view, for example R.id.vehicle_name_tv when only that view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
