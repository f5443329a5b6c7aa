/*
 * Holds data-binding references to the language palette layout: a brand-colour text, a label and
 * their container. bind attaches it to a view inflated from that layout, and the two-argument form
 * lets callers pass a specific binding component.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class LanguagePaletteBinding extends ViewDataBinding {
  @NonNull
  public final LocoBrandColorTextView paletteText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout container;

  protected LanguagePaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView paletteText, TextView labelText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paletteText = paletteText;
    this.labelText = labelText;
    this.container = container;
  }

  @NonNull
  public static LanguagePaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguagePaletteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding; this cast assumes the view was
    // inflated from the palette layout.
    return (LanguagePaletteBinding)bind(component, view, R.layout.content_language_palette);
  }
}
