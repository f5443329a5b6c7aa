/*
 * Binds the fuel sensor offline bottom sheet layout, exposing its header and description texts,
 * disclaimer banner and list as fields under a scroll view root. inflate creates the layout
 * without attaching it, optionally adds it to the parent, then passes the root to bind. bind looks
 * up all four children by id in a fixed order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class FuelSensorOfflineSheetBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocoTextView descriptionText;

  /** The same view under its id's name. */
  public final LocoTextView descriptionTv;

  @NonNull
  public final LocoTextView headerText;

  @NonNull
  public final LocoDisclaimerBanner offlineBanner;

  @NonNull
  public final RecyclerView recyclerView;

  private FuelSensorOfflineSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LocoTextView descriptionText, @NonNull LocoTextView headerText,
      @NonNull LocoDisclaimerBanner offlineBanner, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    // descriptionTv aliases descriptionText, so both names point at one view, and a change made
    // through either shows in the other.
    this.descriptionTv = descriptionText;
    this.headerText = headerText;
    this.offlineBanner = offlineBanner;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSensorOfflineSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent produce layout params for the root;
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fuel_sensor_offline_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSensorOfflineSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup leaves the labeled block by break, skipping the constructor and falling
    // through to the exception below; reaching the return means all four views were found.
    missingId: {
      id = R.id.description_tv;
      LocoTextView descriptionText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header_tv;
      LocoTextView headerText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      LocoDisclaimerBanner offlineBanner =
          (LocoDisclaimerBanner) ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FuelSensorOfflineSheetBinding((NestedScrollView) rootView, descriptionText,
          headerText, offlineBanner, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
