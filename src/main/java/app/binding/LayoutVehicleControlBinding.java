/*
 * Binds a layout under a ConstraintLayout root with an expand and collapse button, a heading, an
 * OTP text view inside the llEvvelin container, and two divider views. Both inflate overloads end
 * in bind, which looks up the six children in declaration order. bind returns a populated binding
 * only when all six are found and throws on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

@SuppressWarnings("unused")
public final class LayoutVehicleControlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found by evvelin_generate_otp_tv; bind requires it to be a LocoBrandColorTextView.
   */
  @NonNull
  public final LocoBrandColorTextView evvelinGenerateOtpTv;

  @NonNull
  public final ImageButton ibExpandCollapse;

  @NonNull
  public final LinearLayoutCompat llEvvelin;

  @NonNull
  public final TextView tvVehicleControl;

  /**
   * viewImmobiliseDivider and viewTopDivider are both plain View, so the compiler cannot catch a
   * swap between them in the constructor call.
   */
  @NonNull
  public final View viewImmobiliseDivider;

  @NonNull
  public final View viewTopDivider;

  /**
   * Arguments map onto fields by position; the call at the end of bind fixes that order.
   */
  private LayoutVehicleControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView evvelinGenerateOtpTv, @NonNull ImageButton ibExpandCollapse,
      @NonNull LinearLayoutCompat llEvvelin, @NonNull TextView tvVehicleControl,
      @NonNull View viewImmobiliseDivider, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.evvelinGenerateOtpTv = evvelinGenerateOtpTv;
    this.ibExpandCollapse = ibExpandCollapse;
    this.llEvvelin = llEvvelin;
    this.tvVehicleControl = tvVehicleControl;
    this.viewImmobiliseDivider = viewImmobiliseDivider;
    this.viewTopDivider = viewTopDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent,
    // while the parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_vehicle_control, parent, false);
    if (attachToParent) {
      // A null parent is acceptable only when attachToParent is false, because addView is called
      // on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, with tv_vehicle_control absent, the first three lookups succeed and id holds
    // R.id.tv_vehicle_control; neither divider is looked up.
    missingId: {
      id = R.id.evvelin_generate_otp_tv;
      LocoBrandColorTextView evvelinGenerateOtpTv = ViewBindings.findChildViewById(rootView, id);
      if (evvelinGenerateOtpTv == null) {
        break missingId;
      }

      id = R.id.ib_expand_collapse;
      ImageButton ibExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ibExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ll_evvelin;
      LinearLayoutCompat llEvvelin = ViewBindings.findChildViewById(rootView, id);
      if (llEvvelin == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_control;
      TextView tvVehicleControl = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleControl == null) {
        break missingId;
      }

      id = R.id.view_immobilise_divider;
      View viewImmobiliseDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobiliseDivider == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutVehicleControlBinding((ConstraintLayout) rootView, evvelinGenerateOtpTv,
          ibExpandCollapse, llEvvelin, tvVehicleControl, viewImmobiliseDivider, viewTopDivider);
    }
    // Reached only after a break, so id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
