/*
 * Exposes the fragment_device_code_scanner layout's barcode scanner view, error text, torch icon
 * and a nested loader binding. bind resolves each child by id. The loader child is found first and
 * then handed to ViewLoaderBinding.bind, whose result is stored in place of the raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixlevio.R;

public final class FragmentDeviceCodeScannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView deviceCodeScanner;

  /**
   * A nested binding rather than a view, built from the child found under R.id.device_loader.
   */
  @NonNull
  public final ViewLoaderBinding deviceLoader;

  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final AppCompatImageView torchIv;

  private FragmentDeviceCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView deviceCodeScanner, @NonNull ViewLoaderBinding deviceLoader,
      @NonNull AppCompatTextView errorTv, @NonNull AppCompatImageView torchIv) {
    this.rootView = rootView;
    this.deviceCodeScanner = deviceCodeScanner;
    this.deviceLoader = deviceLoader;
    this.errorTv = errorTv;
    this.torchIv = torchIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, which bind needs.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_code_scanner;
      DecoratedBarcodeView deviceCodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeScanner == null) {
        break missingId;
      }

      id = R.id.device_loader;
      // Looked up as a plain View, since only the nested binding built from it is kept.
      View deviceLoader = ViewBindings.findChildViewById(rootView, id);
      if (deviceLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws is not caught here and ends this bind as well.
      ViewLoaderBinding binding_deviceLoader = ViewLoaderBinding.bind(deviceLoader);

      id = R.id.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.torch_iv;
      AppCompatImageView torchIv = ViewBindings.findChildViewById(rootView, id);
      if (torchIv == null) {
        break missingId;
      }

      return new FragmentDeviceCodeScannerBinding((ConstraintLayout) rootView, deviceCodeScanner,
          binding_deviceLoader, errorTv, torchIv);
    }
    // id holds whichever of the four lookups failed first, in the order scanner, loader, error
    // text, torch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
