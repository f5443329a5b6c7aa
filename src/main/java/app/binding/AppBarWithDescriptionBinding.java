/*
 * Abstract data binding base for the app bar with description layout, exposing an included toolbar
 * binding and the AppBarLayout. The concrete subclass comes from the data binding runtime, which
 * bind reaches through the layout id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;

public abstract class AppBarWithDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final AppBarLayout appBar;

  protected AppBarWithDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbarBinding toolbar, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.appBar = appBar;
  }

  @NonNull
  public static AppBarWithDescriptionBinding bind(@NonNull View view) {
    // Uses the default binding component, so custom binding adapters set globally apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarWithDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class registered for this layout id, and the result is cast to
    // this abstract type.
    return (AppBarWithDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.partial_appbar_with_description_layout);
  }
}
