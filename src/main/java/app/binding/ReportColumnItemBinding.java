package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a report column row: a title and a separator under a ConstraintLayout root.
 */
public final class ReportColumnItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private ReportColumnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSeparator separator, @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.separator = separator;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added later so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_column_report, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportColumnItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The separator is checked first, then the title; the first absent one is reported.
    missingId: {
      id = R.id.separator;
      LocoSeparator separator = (LocoSeparator) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout.
      return new ReportColumnItemBinding((ConstraintLayout) rootView, separator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
