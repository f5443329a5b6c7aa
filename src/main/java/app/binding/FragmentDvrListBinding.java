/*
 * Holds typed views of the fragment_dvr_list layout: a fragment container, a RecyclerView, an
 * included loader wrapped in ViewLoaderBinding, a text view and a primary button. bind finds these
 * five children in the order they are declared and constructs the holder only if all of them
 * exist. inflate builds the tree and then routes straight into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class FragmentDvrListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final RecyclerView dvrListRv;

  /**
   * Nested binding for the included loader layout, not a view itself.
   */
  @NonNull
  public final ViewLoaderBinding loaderView;

  @NonNull
  public final LocoTextView noDataView;

  @NonNull
  public final LocoPrimaryButton requestDvrBtn;

  private FragmentDvrListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView dateTimePicker, @NonNull RecyclerView dvrListRv,
      @NonNull ViewLoaderBinding loaderView, @NonNull LocoTextView noDataView,
      @NonNull LocoPrimaryButton requestDvrBtn) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
    this.dvrListRv = dvrListRv;
    this.loaderView = loaderView;
    this.noDataView = noDataView;
    this.requestDvrBtn = requestDvrBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDvrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDvrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; a true value
    // would return parent.
    View root = inflater.inflate(R.layout.fragment_dvr_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDvrListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null result from any lookup breaks out with id still holding that lookup's id, so only the
    // first missing view is named.
    missingId: {
      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.dvr_list_rv;
      RecyclerView dvrListRv = ViewBindings.findChildViewById(rootView, id);
      if (dvrListRv == null) {
        break missingId;
      }

      id = R.id.loader_view;
      // The include's root is fetched untyped and then handed to ViewLoaderBinding.
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Nested binding happens before no_data_view and request_dvr_btn are looked up, so its
      // outcome comes first.
      ViewLoaderBinding binding_loaderView = ViewLoaderBinding.bind(loaderView);

      id = R.id.no_data_view;
      LocoTextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.request_dvr_btn;
      LocoPrimaryButton requestDvrBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestDvrBtn == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root; any other type throws
      // ClassCastException.
      return new FragmentDvrListBinding((ConstraintLayout) rootView, dateTimePicker, dvrListRv,
          binding_loaderView, noDataView, requestDvrBtn);
    }
    // The integer id becomes its readable package:type/entry name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
