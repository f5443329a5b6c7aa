/*
 * Builds a holder of typed references into the support rating dialog layout: text views, a rating
 * bar, a flexbox for tags, a separator, an edit text and the binding of an included loader.
 * inflate creates the view tree and delegates to bind. bind resolves the eight children in a fixed
 * order and hands the loader's root to ViewLoaderBinding.bind before it continues. An absent child
 * aborts bind with an exception that names its id, so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

/**
 * Typed view references for dialog_support_rating, including a nested ViewLoaderBinding for the
 * included loader layout.
 */
public final class DialogSupportRatingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView feedbackDescriptionTitleTv;

  /**
   * Not a view but the nested binding of the included loader; the loader's own views are reached
   * through this object.
   */
  @NonNull
  public final ViewLoaderBinding feedbackLoader;

  @NonNull
  public final LocoTextView feedbackRatingHeaderTv;

  @NonNull
  public final FlexboxLayout feedbackTagsFlexLayout;

  @NonNull
  public final LocoTextView feedbackTagsHeaderTv;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Holds the view found under the id rating_feedback_seperator, whose spelling the field follows.
   */
  @NonNull
  public final LocoSeparator ratingFeedbackSeperator;

  @NonNull
  public final LocoEditTextView supportFeedbackDescriptionEt;

  private DialogSupportRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView feedbackDescriptionTitleTv, @NonNull ViewLoaderBinding feedbackLoader,
      @NonNull LocoTextView feedbackRatingHeaderTv, @NonNull FlexboxLayout feedbackTagsFlexLayout,
      @NonNull LocoTextView feedbackTagsHeaderTv, @NonNull AppCompatRatingBar ratingBar,
      @NonNull LocoSeparator ratingFeedbackSeperator,
      @NonNull LocoEditTextView supportFeedbackDescriptionEt) {
    this.rootView = rootView;
    this.feedbackDescriptionTitleTv = feedbackDescriptionTitleTv;
    this.feedbackLoader = feedbackLoader;
    this.feedbackRatingHeaderTv = feedbackRatingHeaderTv;
    this.feedbackTagsFlexLayout = feedbackTagsFlexLayout;
    this.feedbackTagsHeaderTv = feedbackTagsHeaderTv;
    this.ratingBar = ratingBar;
    this.ratingFeedbackSeperator = ratingFeedbackSeperator;
    this.supportFeedbackDescriptionEt = supportFeedbackDescriptionEt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind expects. Passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_support_rating, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportRatingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.feedback_description_title_tv;
      LocoTextView feedbackDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.feedback_loader;
      // The include is fetched as a plain View, and it must be checked for null before it is
      // handed to the nested bind.
      View feedbackLoader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore surfaces
      // ahead of any later missing view.
      ViewLoaderBinding binding_feedbackLoader = ViewLoaderBinding.bind(feedbackLoader);

      id = R.id.feedback_rating_header_tv;
      LocoTextView feedbackRatingHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingHeaderTv == null) {
        break missingId;
      }

      id = R.id.feedback_tags_flex_layout;
      FlexboxLayout feedbackTagsFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTagsFlexLayout == null) {
        break missingId;
      }

      id = R.id.feedback_tags_header_tv;
      LocoTextView feedbackTagsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTagsHeaderTv == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_feedback_seperator;
      LocoSeparator ratingFeedbackSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ratingFeedbackSeperator == null) {
        break missingId;
      }

      id = R.id.support_feedback_description_et;
      LocoEditTextView supportFeedbackDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (supportFeedbackDescriptionEt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new DialogSupportRatingBinding((ConstraintLayout) rootView,
          feedbackDescriptionTitleTv, binding_feedbackLoader, feedbackRatingHeaderTv,
          feedbackTagsFlexLayout, feedbackTagsHeaderTv, ratingBar, ratingFeedbackSeperator,
          supportFeedbackDescriptionEt);
    }
    // For example, a missing rating_bar produces a message ending in its full resource name, not
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
