/*
 * Typed view holder for the fragment_input_report layout. inflate creates the view tree, and bind
 * fills the fields by looking up each required child by id. Binding stops with a
 * NullPointerException that names the first missing child. The root FrameLayout is exposed twice:
 * privately through getRoot and publicly as containerLayout. The nested partial_input_report
 * layout is wrapped by InputReportBinding2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class InputReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final InputReportBinding2 partialInputReport;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final CardView spinner;

  private InputReportBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView dateTimePicker, @NonNull FrameLayout containerLayout,
      @NonNull InputReportBinding2 partialInputReport,
      @NonNull LoadingIndicatorView progressBar, @NonNull CardView spinner) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.containerLayout = containerLayout;
    this.partialInputReport = partialInputReport;
    this.progressBar = progressBar;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a tree not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_report, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputReportBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // The container is the root cast directly. A root that is not a FrameLayout fails here with
      // ClassCastException, after the date_time_picker lookup but before the remaining lookups
      // run.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.partial_input_report;
      // Fetched as a plain View, so a missing include is reported under partial_input_report
      // before InputReportBinding2 sees it.
      View partialInputReport = ViewBindings.findChildViewById(rootView, id);
      if (partialInputReport == null) {
        break missingId;
      }
      InputReportBinding2 binding_partialInputReport = InputReportBinding2.bind(partialInputReport);

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      CardView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new InputReportBinding((FrameLayout) rootView, dateTimePicker, containerLayout,
          binding_partialInputReport, progressBar, spinner);
    }
    // The message uses the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
