/*
 * Abstract data-binding holder for a passbook empty-state layout, exposing its root and three
 * child views. bind goes through bindWithComponent with the default component. The inherited
 * static bind then resolves the concrete binding registered for layout_passbook_no_data, and the
 * cast requires that binding to be a subclass of this type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class PassbookNoDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView passbookNoDataDescriptionLineTv;

  @NonNull
  public final ImageView passbookNoDataIv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView passbookNoDataMainLineTv;

  /**
   * Protected so only a concrete subclass builds it; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected PassbookNoDataBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView passbookNoDataDescriptionLineTv, @NonNull ImageView passbookNoDataIv,
      @NonNull AppCompatTextView passbookNoDataMainLineTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.passbookNoDataDescriptionLineTv = passbookNoDataDescriptionLineTv;
    this.passbookNoDataIv = passbookNoDataIv;
    this.passbookNoDataMainLineTv = passbookNoDataMainLineTv;
  }

  @NonNull
  public static PassbookNoDataBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PassbookNoDataBinding bindWithComponent(@NonNull View view,
      @NonNull Object bindingComponent) {
    return (PassbookNoDataBinding)bind(bindingComponent, view, R.layout.layout_passbook_no_data);
  }
}
