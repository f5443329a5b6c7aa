/*
 * Binds a layout with a ConstraintLayout root. Its children include a fragment container, a
 * constraint Group and a sub-layout reached through its own binding. bind resolves seven ids in
 * order. The last one, loader, is not stored as a raw View but is passed to
 * ViewLoaderBinding.bind, so its inner views are reached through a nested binding object. inflate
 * always ends in bind, and any id that cannot be found aborts with a NullPointerException naming
 * it, so every field of a built binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class GenerateReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoDualHorizontalButtons bottomButtonBar;

  @NonNull
  public final LinearLayoutCompat customFieldsLayout;

  /**
   * A ConstraintLayout Group is a helper, not a parent: changing its visibility changes the views
   * it references.
   */
  @NonNull
  public final Group dateRangeGroup;

  @NonNull
  public final LocoTextView dateRangeTv;

  @NonNull
  public final LocoSeparator dateSeparator;

  /**
   * This holds only the fragment container, not any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView dateTimePicker;

  /**
   * This is a nested binding built from the view found under the loader id, rather than the view
   * itself.
   */
  @NonNull
  public final ViewLoaderBinding loader;

  private GenerateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoDualHorizontalButtons bottomButtonBar,
      @NonNull LinearLayoutCompat customFieldsLayout, @NonNull Group dateRangeGroup,
      @NonNull LocoTextView dateRangeTv, @NonNull LocoSeparator dateSeparator,
      @NonNull FragmentContainerView dateTimePicker, @NonNull ViewLoaderBinding loader) {
    this.rootView = rootView;
    this.bottomButtonBar = bottomButtonBar;
    this.customFieldsLayout = customFieldsLayout;
    this.dateRangeGroup = dateRangeGroup;
    this.dateRangeTv = dateRangeTv;
    this.dateSeparator = dateSeparator;
    this.dateTimePicker = dateTimePicker;
    this.loader = loader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so bind
    // gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_generate_report, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Each break leaves id set to the lookup that failed, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.bottom_button_bar;
      LocoDualHorizontalButtons bottomButtonBar =
          (LocoDualHorizontalButtons) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBar == null) {
        break missingId;
      }

      id = R.id.custom_fields_layout;
      LinearLayoutCompat customFieldsLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      id = R.id.date_range_group;
      Group dateRangeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeGroup == null) {
        break missingId;
      }

      id = R.id.date_range_tv;
      LocoTextView dateRangeTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTv == null) {
        break missingId;
      }

      id = R.id.date_separator;
      LocoSeparator dateSeparator = (LocoSeparator) ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      FragmentContainerView dateTimePicker =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.loader;
      // This is fetched without a cast. The null check must come before ViewLoaderBinding.bind so
      // that call never receives null.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // This runs only after the loader view is known to exist. Any exception it throws passes
      // straight out of this method.
      ViewLoaderBinding binding_loader = ViewLoaderBinding.bind(loader);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new GenerateReportBinding((ConstraintLayout) rootView, bottomButtonBar,
          customFieldsLayout, dateRangeGroup, dateRangeTv, dateSeparator, dateTimePicker,
          binding_loader);
    }
    // This names the missing view by resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
