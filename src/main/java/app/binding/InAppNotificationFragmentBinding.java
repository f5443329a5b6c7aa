/*
 * Declares typed views for the in_app_notification_fragment layout on top of ViewDataBinding and
 * creates instances by inflating that layout. The one-argument inflate fills in the library's
 * default binding component and delegates to the two-argument form. That form calls
 * inflateInternal with no parent and without attaching, so the caller must add getRoot() to a view
 * hierarchy itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public abstract class InAppNotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocoButton actionButton;

  @NonNull
  public final LocoBrandColorTextView brandText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LocoTextView messageText;

  @NonNull
  public final TextView timeText;

  protected InAppNotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LocoButton actionButton, LocoBrandColorTextView brandText,
      RelativeLayout container, TextView titleText, ImageView iconImage, LocoTextView messageText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.brandText = brandText;
    this.container = container;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @NonNull
  public static InAppNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static InAppNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root is inflated without parent layout params.
    // inflateInternal builds the concrete binding registered for this layout id, and the type
    // argument fixes the return type.
    return ViewDataBinding.<InAppNotificationFragmentBinding>inflateInternal(inflater, R.layout.in_app_notification_fragment, null, false, component);
  }
}
