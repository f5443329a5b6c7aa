/*
 * Binds the hourly report fragment layout: a FrameLayout root with a fragment container, an
 * included partial report and a CardView. bind resolves the children inside a labeled block and
 * jumps out on the first missing id. A single throw at the end then reports whichever id was being
 * looked up. The included view is handed to PartialHourlyReportBinding.bind, which can fail on its
 * own children.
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

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class HourlyReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PartialHourlyReportBinding partialHourlyReport;

  @NonNull
  public final CardView spinner;

  private HourlyReportBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView dateTimePicker, @NonNull FrameLayout frameContainer,
      @NonNull PartialHourlyReportBinding partialHourlyReport, @NonNull CardView spinner) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.frameContainer = frameContainer;
    this.partialHourlyReport = partialHourlyReport;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hourly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // Not a lookup. frameContainer is the root itself, so frameContainer and getRoot() return
      // the same object.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.partial_hourly_report;
      View partialHourlyReport = ViewBindings.findChildViewById(rootView, id);
      if (partialHourlyReport == null) {
        break missingId;
      }
      // Runs before the spinner lookup, so a missing id inside the included layout is reported
      // ahead of a missing spinner.
      PartialHourlyReportBinding binding_partialHourlyReport = PartialHourlyReportBinding.bind(partialHourlyReport);

      id = R.id.spinner;
      CardView spinner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here. Both casts refer to one object, so a
      // non-FrameLayout root fails at the earlier cast.
      return new HourlyReportBinding((FrameLayout) rootView, dateTimePicker, frameContainer,
          binding_partialHourlyReport, spinner);
    }
    // Reached only through a break. id still holds the lookup that failed, for example
    // R.id.spinner when only the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
