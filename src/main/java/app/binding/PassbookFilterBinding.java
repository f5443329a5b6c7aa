/*
 * Inflates or wraps a filter item whose whole layout is one TextView, and exposes that view both
 * as the root and as filterText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class PassbookFilterBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterText;

  private PassbookFilterBinding(@NonNull TextView rootView, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_passbook_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookFilterBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so a null root is the only failure tested explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView filterText = (TextView) rootView;

    return new PassbookFilterBinding(filterText, filterText);
  }
}
