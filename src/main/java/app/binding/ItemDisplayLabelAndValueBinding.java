/*
 * Binds item_display_lable_and_value into a label view and a value view under a LinearLayoutCompat
 * root. Only the three-argument inflate exists, so callers always pass a parent choice and an
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemDisplayLabelAndValueBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocoTextView fieldLabel;

  @NonNull
  public final LocoTextView fieldValue;

  private ItemDisplayLabelAndValueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocoTextView fieldLabel, @NonNull LocoTextView fieldValue) {
    this.rootView = rootView;
    this.fieldLabel = fieldLabel;
    this.fieldValue = fieldValue;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayLabelAndValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root while false keeps the root as
    // the return value; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_display_lable_and_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayLabelAndValueBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // If field_label is missing, id is still R.id.field_label at the break and field_value is
    // never looked up.
    missingId: {
      id = R.id.field_label;
      LocoTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.field_value;
      LocoTextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new ItemDisplayLabelAndValueBinding((LinearLayoutCompat) rootView, fieldLabel,
          fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
