/*
 * Holds data-binding references for a radio option row: a separator, its container, title and
 * subtitle texts, and the radio button view. The class is abstract and only stores what its
 * constructor receives, after the superclass records the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoTextViewRadioButton;

public abstract class RadioOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LocoTextViewRadioButton optionButton;

  protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, LinearLayout container, TextView titleText, TextView subtitleText,
      LocoTextViewRadioButton optionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.optionButton = optionButton;
  }
}
