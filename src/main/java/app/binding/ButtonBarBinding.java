package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

/**
 * Data-binding base for the button bar; concrete subclasses supply the binding logic.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LocoButton actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the view arguments are stored as
   * given.
   */
  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LocoButton actionButton, TextView footerText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
