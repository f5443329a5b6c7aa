/*
 * Binds the alert detail bottom sheet layout, whose LinearLayoutCompat root holds fifteen required
 * child views: a scroll view, two recycler views, several text views, containers, a progress bar,
 * a card, a fragment container, a separator, an image and a video component. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the children one at a time in a fixed
 * order and throws on the first missing id, so later ids are never checked. All fields are set
 * once in the constructor and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoProgressBar;

/**
 * Binding/Bindings for the {@code layout/dialog_alert_detail_bottom_sheet.xml} file.
 */
@SuppressWarnings("unchecked")
public final class AlertDetailBottomSheetBinding {

  /**
   * Held privately and exposed through getRoot. It is the same object that bind received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView alertDetailNestedSv;

  @NonNull
  public final RecyclerView alertDetailRv;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final LocoTextView commentsTv;

  @NonNull
  public final LocoTextView headerTv;

  @NonNull
  public final ConstraintLayout headerViewsContainer;

  @NonNull
  public final LocoProgressBar loadMoreProgress;

  @NonNull
  public final LinearLayout loaderLl;

  @NonNull
  public final LocoCardView locoPromoVideoCard;

  /**
   * Bound to the view with id loco_promo_video_view_fragment_container, whose name differs from
   * this field's.
   */
  @NonNull
  public final FragmentContainerView locoPromoVideoFragmentContainer;

  @NonNull
  public final LocoSeparator locoSeparator;

  @NonNull
  public final LocoBrandColorImageView mapIconIv;

  @NonNull
  public final LocoTextView noCommentsTv;

  @NonNull
  public final VideoComponentWithStates videoPlayerStates;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  /**
   * Takes views that bind has already resolved. Several parameters share a type (two
   * RecyclerViews, several LocoTextViews), so this order must match the call at the end of bind
   * exactly; a swap would compile silently.
   */
  private AlertDetailBottomSheetBinding(LinearLayoutCompat rootView,
      NestedScrollView alertDetailNestedSv, RecyclerView alertDetailRv, RecyclerView commentsRv,
      LocoTextView commentsTv, LocoTextView headerTv, ConstraintLayout headerViewsContainer,
      LocoProgressBar loadMoreProgress, LinearLayout loaderLl, LocoCardView locoPromoVideoCard,
      FragmentContainerView locoPromoVideoFragmentContainer, LocoSeparator locoSeparator,
      LocoBrandColorImageView mapIconIv, LocoTextView noCommentsTv,
      VideoComponentWithStates videoPlayerStates, ConstraintLayout videoViewContainer) {
    this.rootView = rootView;
    this.alertDetailNestedSv = alertDetailNestedSv;
    this.alertDetailRv = alertDetailRv;
    this.commentsRv = commentsRv;
    this.commentsTv = commentsTv;
    this.headerTv = headerTv;
    this.headerViewsContainer = headerViewsContainer;
    this.loadMoreProgress = loadMoreProgress;
    this.loaderLl = loaderLl;
    this.locoPromoVideoCard = locoPromoVideoCard;
    this.locoPromoVideoFragmentContainer = locoPromoVideoFragmentContainer;
    this.locoSeparator = locoSeparator;
    this.mapIconIv = mapIconIv;
    this.noCommentsTv = noCommentsTv;
    this.videoPlayerStates = videoPlayerStates;
    this.videoViewContainer = videoViewContainer;
  }

  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }

  /**
   * Each lookup searches the views under view, so the root itself is never matched by id. The
   * casts assume the layout declares each id on a view of the stated type; otherwise a
   * ClassCastException is thrown instead of the NullPointerException.
   */
  @NonNull
  public static AlertDetailBottomSheetBinding bind(@NonNull View view) {
    // Shared message prefix. For example, a missing comments_rv produces this text followed by the
    // resource name in package:id/comments_rv form.
    String missingIdMessage = "Missing required view with ID: ";
    int id = R.id.alert_detail_nested_sv;
    NestedScrollView alertDetailNestedSv = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.alert_detail_nested_sv);
    if (alertDetailNestedSv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.alert_detail_rv;
    RecyclerView alertDetailRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.alert_detail_rv);
    if (alertDetailRv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // Both RecyclerViews are required. A layout lacking comments_rv fails here even though
    // alertDetailRv was already found.
    id = R.id.comments_rv;
    RecyclerView commentsRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.comments_rv);
    if (commentsRv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.comments_tv;
    LocoTextView commentsTv = (LocoTextView) ViewBindings.findChildViewById(view, R.id.comments_tv);
    if (commentsTv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.header_tv;
    LocoTextView headerTv = (LocoTextView) ViewBindings.findChildViewById(view, R.id.header_tv);
    if (headerTv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.header_views_container;
    ConstraintLayout headerViewsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header_views_container);
    if (headerViewsContainer == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.load_more_progress;
    LocoProgressBar loadMoreProgress = (LocoProgressBar) ViewBindings.findChildViewById(view, R.id.load_more_progress);
    if (loadMoreProgress == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // Looked up as a LinearLayout here, while SupportFaqBottomSheetBinding reads a view with the
    // same id name as a LinearLayoutCompat. Each binding follows its own layout.
    id = R.id.loader_ll;
    LinearLayout loaderLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loader_ll);
    if (loaderLl == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.loco_promo_video_card;
    LocoCardView locoPromoVideoCard = (LocoCardView) ViewBindings.findChildViewById(view, R.id.loco_promo_video_card);
    if (locoPromoVideoCard == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.loco_promo_video_view_fragment_container;
    FragmentContainerView locoPromoVideoFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.loco_promo_video_view_fragment_container);
    if (locoPromoVideoFragmentContainer == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.loco_separator;
    LocoSeparator locoSeparator = (LocoSeparator) ViewBindings.findChildViewById(view, R.id.loco_separator);
    if (locoSeparator == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.map_icon_iv;
    LocoBrandColorImageView mapIconIv = (LocoBrandColorImageView) ViewBindings.findChildViewById(view, R.id.map_icon_iv);
    if (mapIconIv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.no_comments_tv;
    LocoTextView noCommentsTv = (LocoTextView) ViewBindings.findChildViewById(view, R.id.no_comments_tv);
    if (noCommentsTv == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // The video component is resolved like any other view. This binding only holds the reference
    // and does not configure it.
    id = R.id.video_player_states;
    VideoComponentWithStates videoPlayerStates = (VideoComponentWithStates) ViewBindings.findChildViewById(view, R.id.video_player_states);
    if (videoPlayerStates == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.video_view_container;
    ConstraintLayout videoViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.video_view_container);
    if (videoViewContainer == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // Argument order mirrors the constructor's parameter list exactly. The root cast requires the
    // layout's root to be a LinearLayoutCompat.
    return new AlertDetailBottomSheetBinding((LinearLayoutCompat) view, alertDetailNestedSv,
        alertDetailRv, commentsRv, commentsTv, headerTv, headerViewsContainer, loadMoreProgress,
        loaderLl, locoPromoVideoCard, locoPromoVideoFragmentContainer, locoSeparator, mapIconIv,
        noCommentsTv, videoPlayerStates, videoViewContainer);
  }

  @NonNull
  public static AlertDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards
    // with addView, and bind runs on that same root in both cases.
    View root = inflater.inflate(R.layout.dialog_alert_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
