/*
 * Wraps the coordinate info dialog's layout in an object with typed fields for its views: two
 * barriers, a close icon, a progress bar, a heading, and label and value text views for location,
 * speed, time and travel time. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each required view below that root in a fixed order and then either builds the
 * object or throws, naming the first id it could not find. Most views are stored twice, under a
 * short name and under an alias taken from its id, so either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class CoordinateInfoDialogBinding {
  /**
   * The root of the inflated layout is private and reached only through getRoot. bind casts
   * whatever view it is given to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final ImageView closeDialogIv;

  @NonNull
  public final LocoProgressBar progressBar;

  /** The same view under its id's name. */
  public final LocoProgressBar coordinateProgressbar;

  @NonNull
  public final TextView headingTv;

  /** The same view under its id's name. */
  public final TextView tvCoordinateDailogHeading;

  @NonNull
  public final TextView locationTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocation;

  @NonNull
  public final TextView locationAddTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationAdd;

  @NonNull
  public final TextView locationSpeedTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationSpeed;

  @NonNull
  public final TextView locationSpeedValueTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationSpeedValue;

  @NonNull
  public final TextView locationTimeTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationTime;

  @NonNull
  public final TextView locationTimeValueTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationTimeValue;

  @NonNull
  public final TextView locationTrvTimeTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationTrvTime;

  @NonNull
  public final TextView locationTrvTimeValueTv;

  /** The same view under its id's name. */
  public final TextView tvCordinateDailogLocationTrvTimeValue;

  /**
   * Private, so instances come only from bind. Each view parameter except the barriers and the
   * close icon is stored twice. Because all fields are final, adding a view pair forces both
   * assignments or the class will not compile.
   */
  private CoordinateInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier7, @NonNull Barrier barrier8, @NonNull ImageView closeDialogIv,
      @NonNull LocoProgressBar progressBar, @NonNull TextView headingTv,
      @NonNull TextView locationTv, @NonNull TextView locationAddTv,
      @NonNull TextView locationSpeedTv, @NonNull TextView locationSpeedValueTv,
      @NonNull TextView locationTimeTv, @NonNull TextView locationTimeValueTv,
      @NonNull TextView locationTrvTimeTv, @NonNull TextView locationTrvTimeValueTv) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.barrier8 = barrier8;
    this.closeDialogIv = closeDialogIv;
    this.progressBar = progressBar;
    this.coordinateProgressbar = progressBar;
    this.headingTv = headingTv;
    this.tvCoordinateDailogHeading = headingTv;
    this.locationTv = locationTv;
    this.tvCordinateDailogLocation = locationTv;
    this.locationAddTv = locationAddTv;
    this.tvCordinateDailogLocationAdd = locationAddTv;
    this.locationSpeedTv = locationSpeedTv;
    this.tvCordinateDailogLocationSpeed = locationSpeedTv;
    this.locationSpeedValueTv = locationSpeedValueTv;
    this.tvCordinateDailogLocationSpeedValue = locationSpeedValueTv;
    this.locationTimeTv = locationTimeTv;
    this.tvCordinateDailogLocationTime = locationTimeTv;
    this.locationTimeValueTv = locationTimeValueTv;
    this.tvCordinateDailogLocationTimeValue = locationTimeValueTv;
    this.locationTrvTimeTv = locationTrvTimeTv;
    this.tvCordinateDailogLocationTrvTime = locationTrvTimeTv;
    this.locationTrvTimeValueTv = locationTrvTimeValueTv;
    this.tvCordinateDailogLocationTrvTimeValue = locationTrvTimeValueTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static CoordinateInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always passed as false, so LayoutInflater returns the layout's own root rather than
   * the parent, and that root is what bind needs. The parent still supplies layout params, and
   * attaching is done by hand afterwards. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static CoordinateInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coordinate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and their descendants, never the root itself. A
   * view that has the right id but a different class fails at the assignment with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static CoordinateInfoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent id is reported. For example, if
      // barrier7 is present and barrier8 is absent, the error names barrier8 even if later views
      // are missing too.
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.close_cordinate_dialog;
      ImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      // The progress bar is fetched once and handed to the constructor, which stores it under both
      // progressBar and coordinateProgressbar.
      id = R.id.coordinate_progressbar;
      LocoProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_coordinate_dailog_heading;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_add;
      TextView locationAddTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_speed;
      TextView locationSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (locationSpeedTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_speed_value;
      TextView locationSpeedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationSpeedValueTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_time;
      TextView locationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_time_value;
      TextView locationTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeValueTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_trv_time;
      TextView locationTrvTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTrvTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_trv_time_value;
      TextView locationTrvTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTrvTimeValueTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the view passed
      // in to be the layout's ConstraintLayout root.
      return new CoordinateInfoDialogBinding((ConstraintLayout) rootView, barrier7, barrier8,
          closeDialogIv, progressBar, headingTv, locationTv, locationAddTv, locationSpeedTv,
          locationSpeedValueTv, locationTimeTv, locationTimeValueTv, locationTrvTimeTv,
          locationTrvTimeValueTv);
    }
    // getResourceName turns the numeric id left in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
