/*
 * Wraps the fragment_asset_report layout. inflate builds it and passes the root to bind, which
 * checks four ids under a FrameLayout root and builds a nested AssetReportBinding for the included
 * report view. The root itself also serves as the container field, so rootView and container are
 * the same object. A failed lookup stops binding and throws NullPointerException with the missing
 * id's resource name.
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

public final class AssetReportBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView datePickerContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AssetReportBinding partialAssetReport;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final CardView spinner;

  private AssetReportBinding2(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView datePickerContainer, @NonNull FrameLayout container,
      @NonNull AssetReportBinding partialAssetReport, @NonNull LoadingIndicatorView progressBar,
      @NonNull CardView spinner) {
    this.rootView = rootView;
    this.datePickerContainer = datePickerContainer;
    this.container = container;
    this.partialAssetReport = partialAssetReport;
    this.progressBar = progressBar;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetReportBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_asset_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetReportBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_time_picker;
      FragmentContainerView datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it can never be the missing view;
      // the root must be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.partial_asset_report;
      View partialAssetReport = ViewBindings.findChildViewById(rootView, id);
      if (partialAssetReport == null) {
        break missingId;
      }
      // Runs only once the included view has been found, and receives that view as its root.
      AssetReportBinding binding_partialAssetReport = AssetReportBinding.bind(partialAssetReport);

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

      return new AssetReportBinding2((FrameLayout) rootView, datePickerContainer, container,
          binding_partialAssetReport, progressBar, spinner);
    }
    // Reached only by a break; id then holds the first id in lookup order that had no view, and it
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
