/*
 * Holds typed references to a card container and a nested radio-options binding for a data-binding
 * layout. The constructor hands its first three arguments to ViewDataBinding and keeps the two
 * views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioOptionsBinding contentItem;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RadioOptionsBinding contentItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentItem = contentItem;
  }
}
