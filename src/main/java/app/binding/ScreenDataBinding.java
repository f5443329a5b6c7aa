/*
 * Abstract data-binding base for a screen with a toolbar, title and subtitle, a header image, four
 * cards inside a content area, a divider, a footer image and text, an empty-state layout and a
 * progress overlay with a loading indicator. Subclasses pass every view into the constructor
 * already resolved and implement setViewModel. The base stores the views and keeps a
 * ProgressListener field for subclasses to fill and read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ProgressListener;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoCardView;

public abstract class ScreenDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LocoCardView fourthCard;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LocoCardView firstCard;

  @NonNull
  public final LocoCardView secondCard;

  /**
   * Set only through a subclass's setViewModel, and null until then.
   */
  protected ProgressListener mViewModel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final LocoCardView thirdCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field declaration order, so subclasses must pass views by
   * the positions listed here, not by field order.
   */
  protected ScreenDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ConstraintLayout contentLayout, LocoCardView firstCard,
      LocoCardView secondCard, LocoCardView thirdCard, LocoCardView fourthCard,
      ImageView footerImage, RelativeLayout progressLayout,
      LoadingIndicatorView loadingIndicator, ConstraintLayout emptyLayout, TextView footerText,
      TextView subtitleText, Toolbar toolbar, View divider, TextView titleText) {
    // The local field count goes straight to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.fourthCard = fourthCard;
    this.headerImage = headerImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.progressLayout = progressLayout;
    this.loadingIndicator = loadingIndicator;
    this.thirdCard = thirdCard;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses decide how the listener is stored and whether setting it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ProgressListener viewModel);
}
