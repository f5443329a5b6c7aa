/*
 * Wraps the spinner item layout so callers reach its spinner, card and heading text as typed
 * fields instead of repeating view lookups. inflate creates the layout and hands the root to bind.
 * bind finds each required child by id and fails at once, naming the missing id's resource, if any
 * child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSpinner;
import androidx.viewbinding.ViewBindings;

public final class DocumentSpinnerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoSpinner documentSpinner;

  @NonNull
  public final CardView documentSpinnerCard;

  @NonNull
  public final TextView spinnerHeadingTv;

  private DocumentSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSpinner documentSpinner, @NonNull CardView documentSpinnerCard,
      @NonNull TextView spinnerHeadingTv) {
    this.rootView = rootView;
    this.documentSpinner = documentSpinner;
    this.documentSpinnerCard = documentSpinnerCard;
    this.spinnerHeadingTv = spinnerHeadingTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets the parent still
    // supply layout params, while bind receives the item root itself rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_document_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.document_spinner;
      LocoSpinner documentSpinner = (LocoSpinner) ViewBindings.findChildViewById(rootView, id);
      if (documentSpinner == null) {
        break missingId;
      }

      id = R.id.document_spinner_cv;
      CardView documentSpinnerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (documentSpinnerCard == null) {
        break missingId;
      }

      id = R.id.spinner_heading_tv;
      TextView spinnerHeadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeadingTv == null) {
        break missingId;
      }

      // The root cast holds only if the layout's top view is a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new DocumentSpinnerItemBinding((ConstraintLayout) rootView, documentSpinner,
          documentSpinnerCard, spinnerHeadingTv);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; for example,
    // a missing card reports the card id even though the spinner was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
