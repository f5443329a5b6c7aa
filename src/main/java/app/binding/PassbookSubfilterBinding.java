/*
 * Binds item_passbook_subfilter, a row with a checkbox icon and a name text inside a LinearLayout
 * root. inflate builds the row and calls bind, which looks up the two children by id and throws
 * naming the first one missing. The field passbookSubfilter is the root itself, cast rather than
 * looked up, so it is the same object as getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class PassbookSubfilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoCustomCheckBox icon;

  @NonNull
  public final LinearLayout passbookSubfilter;

  @NonNull
  public final TextView nameText;

  private PassbookSubfilterBinding(@NonNull LinearLayout rootView,
      @NonNull LocoCustomCheckBox icon, @NonNull LinearLayout passbookSubfilter,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.passbookSubfilter = passbookSubfilter;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookSubfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens through addView, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.item_passbook_subfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookSubfilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.subfilter_icon;
      LocoCustomCheckBox icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups but cannot lead into the missing-id path; a wrong
      // root type throws ClassCastException instead.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // If subfilter_icon is present but tv_subfilter_name is not, id now holds this value and the
      // message names tv_subfilter_name.
      id = R.id.tv_subfilter_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PassbookSubfilterBinding((LinearLayout) rootView, icon, linearLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
