/*
 * Binds the DVR request screen, rooted at a ConstraintLayout. It covers start date and time texts
 * with an error text, a duration stepper, resolution and video-format drop-downs, a pair of action
 * buttons, and included loader and app-bar layouts wrapped in their own bindings. inflate feeds
 * bind, which resolves nine ids in a fixed order and binds each include as soon as it is found.
 * bind returns the binding or throws naming the first id that is absent. All fields are final and
 * non-null once bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoIncrementDecrementView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class RequestDvrBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView dateStartTimeTv;

  @NonNull
  public final LocoDualHorizontalButtons dualButtons;

  /**
   * Typed as LocoIncrementDecrementView, not an edit text, despite the Et suffix.
   */
  @NonNull
  public final LocoIncrementDecrementView durationEt;

  /**
   * Binding of the included loader layout, built from the view at loader_view.
   */
  @NonNull
  public final ViewLoaderBinding loaderView;

  @NonNull
  public final LocoDropDown resolutionDd;

  @NonNull
  public final LocoTextView startDateTimeErrorTv;

  /**
   * Also a LocoTextView, so bind casts to that type whatever the suffix suggests.
   */
  @NonNull
  public final LocoTextView startDateTimeEt;

  /**
   * The view with id tool is wrapped in a AppBarLayoutBinding, so that id must be an include of the
   * matching layout.
   */
  @NonNull
  public final AppBarLayoutBinding tool;

  @NonNull
  public final LocoDropDown videoFormatDd;

  private RequestDvrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView dateStartTimeTv, @NonNull LocoDualHorizontalButtons dualButtons,
      @NonNull LocoIncrementDecrementView durationEt, @NonNull ViewLoaderBinding loaderView,
      @NonNull LocoDropDown resolutionDd, @NonNull LocoTextView startDateTimeErrorTv,
      @NonNull LocoTextView startDateTimeEt, @NonNull AppBarLayoutBinding tool,
      @NonNull LocoDropDown videoFormatDd) {
    this.rootView = rootView;
    this.dateStartTimeTv = dateStartTimeTv;
    this.dualButtons = dualButtons;
    this.durationEt = durationEt;
    this.loaderView = loaderView;
    this.resolutionDd = resolutionDd;
    this.startDateTimeErrorTv = startDateTimeErrorTv;
    this.startDateTimeEt = startDateTimeEt;
    this.tool = tool;
    this.videoFormatDd = videoFormatDd;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDvrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root that bind checks; attaching happens
    // below by hand.
    View root = inflater.inflate(R.layout.activity_request_dvr, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDvrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides the reported id: if date_start_time_tv and video_format_dd are both
      // absent, the error names date_start_time_tv.
      id = R.id.date_start_time_tv;
      LocoTextView dateStartTimeTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateStartTimeTv == null) {
        break missingId;
      }

      id = R.id.dual_buttons;
      LocoDualHorizontalButtons dualButtons = (LocoDualHorizontalButtons) ViewBindings.findChildViewById(rootView, id);
      if (dualButtons == null) {
        break missingId;
      }

      id = R.id.duration_et;
      LocoIncrementDecrementView durationEt = (LocoIncrementDecrementView) ViewBindings.findChildViewById(rootView, id);
      if (durationEt == null) {
        break missingId;
      }

      id = R.id.loader_view;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // The loader include is bound before resolution_dd and the later ids are checked, so a
      // failure inside it comes first.
      ViewLoaderBinding binding_loaderView = ViewLoaderBinding.bind(loaderView);

      id = R.id.resolution_dd;
      LocoDropDown resolutionDd = (LocoDropDown) ViewBindings.findChildViewById(rootView, id);
      if (resolutionDd == null) {
        break missingId;
      }

      id = R.id.start_date_time_error_tv;
      LocoTextView startDateTimeErrorTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeErrorTv == null) {
        break missingId;
      }

      id = R.id.start_date_time_et;
      LocoTextView startDateTimeEt = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeEt == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Same for the app-bar include, which is bound before video_format_dd, the last lookup.
      AppBarLayoutBinding binding_tool = AppBarLayoutBinding.bind(tool);

      id = R.id.video_format_dd;
      LocoDropDown videoFormatDd = (LocoDropDown) ViewBindings.findChildViewById(rootView, id);
      if (videoFormatDd == null) {
        break missingId;
      }

      // All nine lookups passed; the root must also be a ConstraintLayout or this cast throws.
      return new RequestDvrBinding((ConstraintLayout) rootView, dateStartTimeTv, dualButtons,
          durationEt, binding_loaderView, resolutionDd, startDateTimeErrorTv, startDateTimeEt,
          binding_tool, videoFormatDd);
    }
    // id still holds the failed lookup, named in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
