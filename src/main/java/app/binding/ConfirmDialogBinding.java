package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * Holds the confirm dialog views, including a nested binding for the included button bar.
 */
public final class ConfirmDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProceedLoaderBinding buttonBar;

  @NonNull
  public final Group cancelConfirmGroup;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FragmentContainerView frame;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  /**
   * The frame comes after the button bar in these arguments, not in field order; the call in bind
   * must keep this order.
   */
  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProceedLoaderBinding buttonBar, @NonNull FragmentContainerView frame,
      @NonNull Group cancelConfirmGroup, @NonNull AppCompatImageView closeIcon,
      @NonNull View separator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.frame = frame;
    this.cancelConfirmGroup = cancelConfirmGroup;
    this.closeIcon = closeIcon;
    this.separator = separator;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_bar;
      View buttonBarView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarView == null) {
        break missingId;
      }
      // Binds the included layout at once, so a view missing inside it throws from that bind
      // before the later ids here are checked.
      ProceedLoaderBinding buttonBar = ProceedLoaderBinding.bind(buttonBarView);

      id = R.id.frame;
      FragmentContainerView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.group_cancel_confirm;
      Group cancelConfirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirmGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, buttonBar, frame,
          cancelConfirmGroup, closeIcon, separator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
