/*
 * Binds the layout inflated from fragment_speed_report. Its FrameLayout root holds a fragment
 * container for the date-time picker, a card named spinner and an included layout bound through
 * BranoZaBinding. bind resolves the children in order and binds the included layout as soon as it
 * is found. It throws a NullPointerException naming the first missing id. The frameContainer field
 * and getRoot return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentBranoZaBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView dateTimePicker;

  public final FrameLayout frameContainer;

  public final BranoZaBinding partialSpeedReport;

  public final CardView spinner;

  private FragmentBranoZaBinding(FrameLayout rootView,
      FragmentContainerView dateTimePicker, FrameLayout frameContainer,
      BranoZaBinding partialSpeedReport, CardView spinner) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.frameContainer = frameContainer;
    this.partialSpeedReport = partialSpeedReport;
    this.spinner = spinner;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBranoZaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBranoZaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, it is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_speed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBranoZaBinding bind(View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // frameContainer is the root view itself, not a child lookup, so it can never be reported as
      // missing, and id is left unchanged here.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.partial_speed_report;
      // The included layout is found as a plain View and then bound, so a missing child inside it
      // throws from BranoZaBinding.bind.
      View partialSpeedReport = ViewBindings.findChildViewById(rootView, id);
      if (partialSpeedReport == null) {
        break missingId;
      }
      BranoZaBinding binding_partialBranoZa = BranoZaBinding.bind(partialSpeedReport);

      // spinner is checked only after the included layout has bound successfully, so a fault
      // inside the include is reported before a missing spinner.
      id = R.id.spinner;
      CardView spinner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentBranoZaBinding((FrameLayout) rootView, dateTimePicker, frameContainer,
          binding_partialBranoZa, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
