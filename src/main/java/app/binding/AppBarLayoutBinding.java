/*
 * Holds the data-binding references for the app bar layout: the nested toolbar binding and the
 * AppBarLayout itself. Callers attach it to a view that is already inflated through bind, which
 * resolves the binding against that layout resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final AppBarLayout appBar;

  protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.appBar = appBar;
  }

  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View view) {
    // Uses the library's default binding component, so callers that need no component of their own
    // can skip the second overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarLayoutBinding)bind(component, view, R.layout.partial_appbar_layout);
  }
}
