/*
 * Abstract data-binding class that holds the views of a form. It keeps a button inside a frame, a
 * main linear layout and two text inputs, each pairing an input layout with its edit text.
 * Subclasses pass the views and the ViewDataBinding arguments to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class FormLayoutBinding extends ViewDataBinding {
  public final LocoButton button;
  public final FrameLayout buttonFrame;
  public final LinearLayout mainLayout;
  public final LocoTextInputEditText firstEditText;
  public final LocoTextInputEditText secondEditText;
  public final LocoTextInputLayout firstTextInput;
  public final LocoTextInputLayout secondTextInput;

  /**
   * component, root and fieldCount go unchanged to ViewDataBinding. The seven views are stored
   * once, in final fields.
   */
  protected FormLayoutBinding(Object component, View root, int fieldCount, LocoButton button, FrameLayout buttonFrame, LinearLayout mainLayout, LocoTextInputEditText firstEditText, LocoTextInputEditText secondEditText, LocoTextInputLayout firstTextInput, LocoTextInputLayout secondTextInput) {
    super(component, root, fieldCount);
    this.button = button;
    this.buttonFrame = buttonFrame;
    this.mainLayout = mainLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstTextInput = firstTextInput;
    this.secondTextInput = secondTextInput;
  }
}
