/*
 * Abstract data-binding base for the fragment_limit_active layout. It holds the layout's text
 * views, card, frame, divider, recycler view and progress bar, plus a binding for an included
 * loader. A concrete subclass supplies the views to the protected constructor, and the inflate
 * overloads reach that subclass through ViewDataBinding.inflateInternal, which creates the binding
 * for this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public abstract class LimitActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View divider;

  /**
   * Nested binding for an included layout, not the raw included view.
   */
  @NonNull
  public final ProceedLoaderBinding includedLayout;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final LocoProgressBar progressBar;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvSeventh;

  protected LimitActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond, FrameLayout frameLayout, View divider,
      ProceedLoaderBinding includedLayout, TextView tvThird, CardView parent, TextView tvFourth,
      RecyclerView planRv, LocoProgressBar progressBar, TextView tvFifth, TextView tvSixth,
      TextView tvSeventh) {
    // _localFieldCount is passed straight to ViewDataBinding and sets how many observable local
    // fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.includedLayout = includedLayout;
    this.tvThird = tvThird;
    this.parent = parent;
    this.tvFourth = tvFourth;
    this.planRv = planRv;
    this.progressBar = progressBar;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
  }

  @NonNull
  public static LimitActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LimitActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes here, attaching is handled inside inflateInternal through
    // the attachToParent flag, and the generic return type is inferred from the declared result.
    return ViewDataBinding.inflateInternal( inflater, R.layout.fragment_limit_active, parent, attachToParent, component);
  }
}
