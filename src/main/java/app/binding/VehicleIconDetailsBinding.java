/*
 * Abstract data-binding holder that keeps a root layout, a scroll view and four nested bindings,
 * and leaves applying a view model to its subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

public abstract class VehicleIconDetailsBinding extends ViewDataBinding {
  /**
   * Meant to be set by subclasses through setViewModel; nothing in this class reads it.
   */
  protected VehicleIconDetailsActivityViewModel mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewLoaderBinding headerBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppBarLayoutBinding toolbarBinding;

  @NonNull
  public final ContentBinding footerBinding;

  @NonNull
  public final VehicleDetailsBinding3 sheetBinding;

  protected VehicleIconDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ViewLoaderBinding headerBinding, ScrollView scrollView,
      AppBarLayoutBinding toolbarBinding, ContentBinding footerBinding,
      VehicleDetailsBinding3 sheetBinding) {
    // The superclass receives the binding component, the root view and the local field count as
    // given; the child fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
    this.footerBinding = footerBinding;
    this.sheetBinding = sheetBinding;
  }

  /**
   * Declared abstract, so the work of applying a model, null included, falls to the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable VehicleIconDetailsActivityViewModel viewModel);
}
