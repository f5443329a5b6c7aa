/*
 * Abstract binding holding the views of a PIN entry screen: a PIN input, a loading indicator, an
 * action text and four text views. A subclass passes them through the constructor. The constructor
 * stores each once in a final public field after the ViewDataBinding base is set up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.PinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {
  @NonNull
  public final LocoBrandColorTextView actionText;

  @NonNull
  public final PinEntryEditText pinEntry;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView actionText, PinEntryEditText pinEntry, TextView subtitleText,
      LoadingIndicatorView loadingIndicator, TextView titleText, TextView messageText,
      TextView hintText) {
    // The @NonNull marks on the fields depend on the subclass passing views that were found; the
    // constructor stores whatever it is given.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.pinEntry = pinEntry;
    this.subtitleText = subtitleText;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }
}
