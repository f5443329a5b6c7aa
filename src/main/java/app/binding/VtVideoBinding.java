/*
 * Binds the video detail screen's layout to typed fields. These cover a toolbar include, a video
 * component with states, a container and a fragment container for the player, and a card of label
 * and value pairs for date, end date, location, end location and creation date. Each pair has a
 * ConstraintLayout Group, and the screen also has four separators. inflate creates the tree and
 * hands its root to bind, which looks up every required view below the root in a fixed order and
 * wraps the toolbar include in its own binding. It then either builds the object or throws, naming
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates;

public final class VtVideoBinding {
  /**
   * Private root of the screen, returned by getRoot. bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id create_at_tv, held in bind as the local createAtTv. The field
   * name and the id differ, so a search by one name alone does not find the other.
   */
  @NonNull
  public final LocoTextView createdAtTv;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
   * the layout lists as its member, which is how each label and value pair can be shown or hidden
   * together.
   */
  @NonNull
  public final Group createdAtDateViewsGroup;

  @NonNull
  public final LocoTextView createdOnValueTv;

  @NonNull
  public final LocoTextView dateTv;

  @NonNull
  public final LocoTextView dateValueTv;

  @NonNull
  public final Group dateViewsGroup;

  @NonNull
  public final LocoConstraintLayoutCard detailContainer;

  @NonNull
  public final LocoTextView endDateTv;

  @NonNull
  public final LocoTextView endDateValueTv;

  @NonNull
  public final Group endDateViewsGroup;

  @NonNull
  public final LocoTextView endLocationTv;

  @NonNull
  public final LocoTextView endLocationValueTv;

  @NonNull
  public final Group endLocationViewsGroup;

  @NonNull
  public final LocoTextView locationTv;

  @NonNull
  public final LocoTextView locationValueTv;

  @NonNull
  public final Group locationViewsGroup;

  @NonNull
  public final LocoSeparator separator01;

  @NonNull
  public final LocoSeparator separator02;

  @NonNull
  public final LocoSeparator separator03;

  @NonNull
  public final LocoSeparator separator04;

  /**
   * A binding for the included toolbar layout, not the raw view. Its child views are reached
   * through this object.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final VideoComponentWithStates videoPlayerStates;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  /**
   * The binding only locates this FragmentContainerView. Any fragment placed in it is added by the
   * caller through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView vtVideoViewFragmentContainer;

  /**
   * Private, so only bind constructs instances, and only after all twenty-four lookups have
   * succeeded. Every field is final and must be assigned here.
   */
  private VtVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LocoTextView createdAtTv,
      @NonNull Group createdAtDateViewsGroup, @NonNull LocoTextView createdOnValueTv,
      @NonNull LocoTextView dateTv, @NonNull LocoTextView dateValueTv,
      @NonNull Group dateViewsGroup, @NonNull LocoConstraintLayoutCard detailContainer,
      @NonNull LocoTextView endDateTv, @NonNull LocoTextView endDateValueTv,
      @NonNull Group endDateViewsGroup, @NonNull LocoTextView endLocationTv,
      @NonNull LocoTextView endLocationValueTv, @NonNull Group endLocationViewsGroup,
      @NonNull LocoTextView locationTv, @NonNull LocoTextView locationValueTv,
      @NonNull Group locationViewsGroup, @NonNull LocoSeparator separator01,
      @NonNull LocoSeparator separator02, @NonNull LocoSeparator separator03,
      @NonNull LocoSeparator separator04, @NonNull CustomToolbarBinding toolbar,
      @NonNull VideoComponentWithStates videoPlayerStates,
      @NonNull ConstraintLayout videoViewContainer,
      @NonNull FragmentContainerView vtVideoViewFragmentContainer) {
    this.rootView = rootView;
    this.createdAtTv = createdAtTv;
    this.createdAtDateViewsGroup = createdAtDateViewsGroup;
    this.createdOnValueTv = createdOnValueTv;
    this.dateTv = dateTv;
    this.dateValueTv = dateValueTv;
    this.dateViewsGroup = dateViewsGroup;
    this.detailContainer = detailContainer;
    this.endDateTv = endDateTv;
    this.endDateValueTv = endDateValueTv;
    this.endDateViewsGroup = endDateViewsGroup;
    this.endLocationTv = endLocationTv;
    this.endLocationValueTv = endLocationValueTv;
    this.endLocationViewsGroup = endLocationViewsGroup;
    this.locationTv = locationTv;
    this.locationValueTv = locationValueTv;
    this.locationViewsGroup = locationViewsGroup;
    this.separator01 = separator01;
    this.separator02 = separator02;
    this.separator03 = separator03;
    this.separator04 = separator04;
    this.toolbar = toolbar;
    this.videoPlayerStates = videoPlayerStates;
    this.videoViewContainer = videoViewContainer;
    this.vtVideoViewFragmentContainer = vtVideoViewFragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and stays detached
   * until the caller adds getRoot().
   */
  @NonNull
  public static VtVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so LayoutInflater returns the activity layout's root, which bind
    // casts. Attaching is done with addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vt_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Views are checked in the order below, and the first gap ends the search. For example, with
    // both date_tv and toolbar absent, the message names date_tv because it is checked first.
    missingId: {
      // This id is the one whose view ends up in the createdAtTv field through the constructor
      // call.
      id = R.id.create_at_tv;
      LocoTextView createAtTv = ViewBindings.findChildViewById(rootView, id);
      if (createAtTv == null) {
        break missingId;
      }

      id = R.id.created_at_date_views_group;
      Group createdAtDateViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (createdAtDateViewsGroup == null) {
        break missingId;
      }

      id = R.id.created_on_value_tv;
      LocoTextView createdOnValueTv = ViewBindings.findChildViewById(rootView, id);
      if (createdOnValueTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocoTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.date_value_tv;
      LocoTextView dateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTv == null) {
        break missingId;
      }

      id = R.id.date_views_group;
      Group dateViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateViewsGroup == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LocoConstraintLayoutCard detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      LocoTextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.end_date_value_tv;
      LocoTextView endDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateValueTv == null) {
        break missingId;
      }

      id = R.id.end_date_views_group;
      Group endDateViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (endDateViewsGroup == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      LocoTextView endLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_location_value_tv;
      LocoTextView endLocationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (endLocationValueTv == null) {
        break missingId;
      }

      id = R.id.end_location_views_group;
      Group endLocationViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (endLocationViewsGroup == null) {
        break missingId;
      }

      id = R.id.location_tv;
      LocoTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.location_value_tv;
      LocoTextView locationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (locationValueTv == null) {
        break missingId;
      }

      id = R.id.location_views_group;
      Group locationViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationViewsGroup == null) {
        break missingId;
      }

      id = R.id.separator_01;
      LocoSeparator separator01 = ViewBindings.findChildViewById(rootView, id);
      if (separator01 == null) {
        break missingId;
      }

      id = R.id.separator_02;
      LocoSeparator separator02 = ViewBindings.findChildViewById(rootView, id);
      if (separator02 == null) {
        break missingId;
      }

      id = R.id.separator_03;
      LocoSeparator separator03 = ViewBindings.findChildViewById(rootView, id);
      if (separator03 == null) {
        break missingId;
      }

      id = R.id.separator_04;
      LocoSeparator separator04 = ViewBindings.findChildViewById(rootView, id);
      if (separator04 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because the id marks an included layout's root. It is wrapped in its
      // own binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already happened if a later
      // view is missing and bind throws.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.video_player_states;
      VideoComponentWithStates videoPlayerStates = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerStates == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      ConstraintLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vt_video_view_fragment_container;
      FragmentContainerView vtVideoViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vtVideoViewFragmentContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. createAtTv fills createdAtTv,
      // and binding_toolbar, not the raw toolbar view, fills toolbar.
      return new VtVideoBinding((ConstraintLayout) rootView, createAtTv, createdAtDateViewsGroup,
          createdOnValueTv, dateTv, dateValueTv, dateViewsGroup, detailContainer, endDateTv,
          endDateValueTv, endDateViewsGroup, endLocationTv, endLocationValueTv,
          endLocationViewsGroup, locationTv, locationValueTv, locationViewsGroup, separator01,
          separator02, separator03, separator04, binding_toolbar, videoPlayerStates,
          videoViewContainer, vtVideoViewFragmentContainer);
    }
    // Builds the message from the resource name of the id that failed, which gives a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
