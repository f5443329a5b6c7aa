/*
 * Inflates item_spinner_layout and exposes a title text, a card and a text for the selected value,
 * all found by id under a ConstraintLayout root. The one-argument inflate uses no parent and never
 * attaches; the three-argument form attaches when asked and then binds. bind checks
 * field_title_tv, spinner_cv and spinner_selected_tv in that order and throws, naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

public final class SpinnerLayoutBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView fieldTitleView;

  public final CardView spinnerCard;

  public final AppCompatTextView selectedView;

  private SpinnerLayoutBinding(ConstraintLayout rootView, AppCompatTextView fieldTitleView,
      CardView spinnerCard, AppCompatTextView selectedView) {
    this.rootView = rootView;
    this.fieldTitleView = fieldTitleView;
    this.spinnerCard = spinnerCard;
    this.selectedView = selectedView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpinnerLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation, so the
    // caller supplies layout params when adding the view.
    return inflate(inflater, null, false);
  }

  public static SpinnerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.field_title_tv;
      AppCompatTextView fieldTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleView == null) {
        break missingId;
      }

      id = R.id.spinner_cv;
      // The card is fetched as a CardView. A view with this id of an unrelated type throws
      // ClassCastException at this assignment rather than the missing-view message.
      CardView spinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = R.id.spinner_selected_tv;
      AppCompatTextView selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root fails only after all three
      // children are found.
      return new SpinnerLayoutBinding((ConstraintLayout) rootView, fieldTitleView, spinnerCard,
          selectedView);
    }
    // For example, with the title and card present but spinner_selected_tv absent, id was last set
    // to that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
