/*
 * Holds typed references to the views of the attachment display screen: a page viewer, previous
 * and next arrows, a count label, a pinch-to-zoom hint and a nested toolbar binding. Either
 * inflate overload loads R.layout.activity_attachment_display and hands the root to bind. bind
 * looks up each child by id and builds the object through the private constructor, so an instance
 * either has every field set or is never created. The root must be a ConstraintLayout, because
 * bind casts it, and each field ending in Tv or Iv holds the same object as its neighbour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ActivityAttachmentDisplayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView attachmentCountText;

  /** The same view under its id's name. */
  public final LocoTextView attachmentCountTv;

  @NonNull
  public final ViewPager2 attachmentPager;

  @NonNull
  public final AppCompatImageView nextArrow;

  /** The same view under its id's name. */
  public final AppCompatImageView nextArrowIv;

  /**
   * Same object as the root, because bind reuses the cast root instead of looking this view up by
   * id.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LocoTextView pinchToZoomText;

  @NonNull
  public final AppCompatImageView previousArrow;

  /** The same view under its id's name. */
  public final AppCompatImageView previousArrowIv;

  /**
   * Wraps the included view found under R.id.toolbar, whose own fields come from
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  private ActivityAttachmentDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView attachmentCountText, @NonNull ViewPager2 attachmentPager,
      @NonNull AppCompatImageView nextArrow, @NonNull ConstraintLayout parentLayout,
      @NonNull LocoTextView pinchToZoomText, @NonNull AppCompatImageView previousArrow,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.attachmentCountText = attachmentCountText;
    this.attachmentCountTv = attachmentCountText;
    this.attachmentPager = attachmentPager;
    this.nextArrow = nextArrow;
    this.nextArrowIv = nextArrow;
    this.parentLayout = parentLayout;
    this.pinchToZoomText = pinchToZoomText;
    this.previousArrow = previousArrow;
    this.previousArrowIv = previousArrow;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-supplied layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.attachment_count_tv;
      LocoTextView attachmentCountText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCountText == null) {
        break missingId;
      }

      id = R.id.display_attachment_view_pager;
      ViewPager2 attachmentPager = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPager == null) {
        break missingId;
      }

      id = R.id.next_arrow_iv;
      AppCompatImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root of another type throws ClassCastException here,
      // before pinch_to_zoom_tv and the later ids are checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.pinch_to_zoom_tv;
      LocoTextView pinchToZoomText = ViewBindings.findChildViewById(rootView, id);
      if (pinchToZoomText == null) {
        break missingId;
      }

      id = R.id.previous_arrow_iv;
      AppCompatImageView previousArrow = ViewBindings.findChildViewById(rootView, id);
      if (previousArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind is not caught here and leaves this method directly,
      // so the message below never names a view inside the toolbar.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new ActivityAttachmentDisplayBinding((ConstraintLayout) rootView,
          attachmentCountText, attachmentPager, nextArrow, parentLayout, pinchToZoomText,
          previousArrow, toolbarBinding);
    }
    // id still holds the lookup that failed, so the message names it; for example, if
    // next_arrow_iv is absent, getResourceName returns the package:id/next_arrow_iv form of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
