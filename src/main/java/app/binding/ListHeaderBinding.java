/*
 * Wraps item_list_header, whose root view is itself the only text view, so bind looks up no
 * children and just casts the root. getRoot and textView return the same LocoTextView instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ListHeaderBinding {
  private final LocoTextView rootView;

  public final LocoTextView textView;

  private ListHeaderBinding(LocoTextView rootView, LocoTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LocoTextView getRoot() {
    return rootView;
  }

  public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bind methods here, there is no id lookup. A null root throws
   * NullPointerException with the message rootView, and a root of any other type throws
   * ClassCastException at the cast.
   */
  public static ListHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocoTextView textView = (LocoTextView) rootView;

    return new ListHeaderBinding((LocoTextView) rootView, textView);
  }
}
