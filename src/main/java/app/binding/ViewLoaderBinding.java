/*
 * Data-binding class for R.layout.view_loader that exposes the loader row and a Lottie animation
 * view. Its static bind creates the instance through ViewDataBinding with the default component.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;

public abstract class ViewLoaderBinding extends ViewDataBinding {
  public final LinearLayout loaderLayout;

  /** The loader row under the name most screens read (its ll_loader id). */
  public final LinearLayout llLoader;

  public final BrandColourLottieAnimationView lottieLoader;

  protected ViewLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loaderLayout, BrandColourLottieAnimationView lottieLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderLayout = loaderLayout;
    this.llLoader = loaderLayout;
    this.lottieLoader = lottieLoader;
  }

  public static ViewLoaderBinding bind(View view) {
    // This passes DataBindingUtil's default component, which is whatever was set for the app, or
    // null if none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoaderBinding bindWithComponent(View view, Object component) {
    // ViewDataBinding.bind creates the binding for R.layout.view_loader, and the cast requires
    // that binding to be a ViewLoaderBinding.
    return (ViewLoaderBinding)bind(component, view, R.layout.view_loader);
  }
}
