/*
 * Wraps the item_form_radio_buttons_with_title layout, a LinearLayoutCompat root holding a
 * RadioGroup and a title text. inflate builds the layout and calls bind. bind checks radio_group,
 * then title_tv, and throws naming the first missing id. The title is also reachable as titleTv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemFormRadioButtonsWithTitleBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private ItemFormRadioButtonsWithTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup radioGroup, @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormRadioButtonsWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the caller must add
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormRadioButtonsWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as true would return the parent instead of the LinearLayoutCompat root, so
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.item_form_radio_buttons_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormRadioButtonsWithTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat throws ClassCastException here.
      return new ItemFormRadioButtonsWithTitleBinding((LinearLayoutCompat) rootView, radioGroup,
          titleText);
    }
    // If radio_group is absent, title_tv is never looked up and the message names radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
