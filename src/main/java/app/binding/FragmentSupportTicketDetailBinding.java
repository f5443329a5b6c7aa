/*
 * Wraps the inflated fragment_support_ticket_detail layout in an object with seventeen public
 * fields for its id-bearing views. Six of them are nested bindings built from included views
 * rather than raw views: four TitleValueBinding instances, one ViewLoaderBinding and one
 * ItemCommentBinding. inflate creates the view tree and passes it to bind. bind finds each view
 * once, in field order, wraps the included ones, and then either returns a fully filled binding or
 * throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class FragmentSupportTicketDetailBinding {
  /**
   * Private and returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTertiaryButton addCommentBtn;

  @NonNull
  public final LocoConstraintLayoutCard attachmentLayout;

  /**
   * First of four TitleValueBinding fields, each built from a different included view, so the same
   * title and value structure appears under four separate ids and each copy is addressed through
   * its own binding.
   */
  @NonNull
  public final TitleValueBinding categoryGridItem;

  @NonNull
  public final LocoTextView commentHeadingTv;

  @NonNull
  public final LocoConstraintLayoutCard commentLayout;

  @NonNull
  public final LocoConstraintLayoutCard detailGridLayout;

  /**
   * Only the container view is held here; whatever fragment is placed inside it is not reachable
   * through this binding's fields.
   */
  @NonNull
  public final FragmentContainerView imageDisplayFrag;

  @NonNull
  public final LocoConstraintLayoutCard issueDetailLayout;

  @NonNull
  public final LocoTextView issueDetailsHeadingTv;

  @NonNull
  public final LocoTextView issueDetailsValueTv;

  @NonNull
  public final TitleValueBinding mobileNumberGridItem;

  @NonNull
  public final LocoSecondaryButton moreCommentsBtn;

  /**
   * A ViewLoaderBinding built from the view with id progress_view, not the view itself; its
   * children are reached through that nested binding.
   */
  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final LocoTertiaryButton reopenBtn;

  @NonNull
  public final TitleValueBinding subCategoryGridItem;

  /**
   * An ItemCommentBinding built from the view with id top_comment_layout, so the comment's parts
   * are reached through that nested binding.
   */
  @NonNull
  public final ItemCommentBinding topCommentLayout;

  @NonNull
  public final TitleValueBinding vehicleNumberGridItem;

  /**
   * Arguments follow field order, which is alphabetical by field name; bind passes the nested
   * bindings, not the raw views it found, in the slots typed as TitleValueBinding,
   * ViewLoaderBinding and ItemCommentBinding.
   */
  private FragmentSupportTicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTertiaryButton addCommentBtn,
      @NonNull LocoConstraintLayoutCard attachmentLayout,
      @NonNull TitleValueBinding categoryGridItem, @NonNull LocoTextView commentHeadingTv,
      @NonNull LocoConstraintLayoutCard commentLayout,
      @NonNull LocoConstraintLayoutCard detailGridLayout,
      @NonNull FragmentContainerView imageDisplayFrag,
      @NonNull LocoConstraintLayoutCard issueDetailLayout,
      @NonNull LocoTextView issueDetailsHeadingTv, @NonNull LocoTextView issueDetailsValueTv,
      @NonNull TitleValueBinding mobileNumberGridItem,
      @NonNull LocoSecondaryButton moreCommentsBtn, @NonNull ViewLoaderBinding progressView,
      @NonNull LocoTertiaryButton reopenBtn, @NonNull TitleValueBinding subCategoryGridItem,
      @NonNull ItemCommentBinding topCommentLayout, @NonNull TitleValueBinding vehicleNumberGridItem) {
    this.rootView = rootView;
    this.addCommentBtn = addCommentBtn;
    this.attachmentLayout = attachmentLayout;
    this.categoryGridItem = categoryGridItem;
    this.commentHeadingTv = commentHeadingTv;
    this.commentLayout = commentLayout;
    this.detailGridLayout = detailGridLayout;
    this.imageDisplayFrag = imageDisplayFrag;
    this.issueDetailLayout = issueDetailLayout;
    this.issueDetailsHeadingTv = issueDetailsHeadingTv;
    this.issueDetailsValueTv = issueDetailsValueTv;
    this.mobileNumberGridItem = mobileNumberGridItem;
    this.moreCommentsBtn = moreCommentsBtn;
    this.progressView = progressView;
    this.reopenBtn = reopenBtn;
    this.subCategoryGridItem = subCategoryGridItem;
    this.topCommentLayout = topCommentLayout;
    this.vehicleNumberGridItem = vehicleNumberGridItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams and the
   * root is left unattached for the caller.
   */
  @NonNull
  public static FragmentSupportTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root, while false keeps the return
    // value the root itself rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_support_ticket_detail, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketDetailBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block, skipping all later lookups and nested binds, so
    // reaching the code after it means id holds the missing view's id. Example: add_comment_btn
    // and attachment_layout are found but category_grid_item is not; id is R.id.category_grid_item
    // at the break, no TitleValueBinding is built, and the message ends in id/category_grid_item.
    missingId: {
      id = R.id.add_comment_btn;
      LocoTertiaryButton addCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCommentBtn == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      LocoConstraintLayoutCard attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.category_grid_item;
      // Included views are first found as plain View and handed to the nested bind only after the
      // null check, so a missing include is reported under its own id by this block.
      View categoryGridItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridItem == null) {
        break missingId;
      }
      TitleValueBinding binding_categoryGridItem = TitleValueBinding.bind(categoryGridItem);

      id = R.id.comment_heading_tv;
      LocoTextView commentHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (commentHeadingTv == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LocoConstraintLayoutCard commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.detail_grid_layout;
      LocoConstraintLayoutCard detailGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailGridLayout == null) {
        break missingId;
      }

      id = R.id.image_display_frag;
      FragmentContainerView imageDisplayFrag = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplayFrag == null) {
        break missingId;
      }

      id = R.id.issue_detail_layout;
      LocoConstraintLayoutCard issueDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailLayout == null) {
        break missingId;
      }

      id = R.id.issue_details_heading_tv;
      LocoTextView issueDetailsHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailsHeadingTv == null) {
        break missingId;
      }

      id = R.id.issue_details_value_tv;
      LocoTextView issueDetailsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailsValueTv == null) {
        break missingId;
      }

      id = R.id.mobile_number_grid_item;
      View mobileNumberGridItem = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberGridItem == null) {
        break missingId;
      }
      TitleValueBinding binding_mobileNumberGridItem = TitleValueBinding.bind(mobileNumberGridItem);

      id = R.id.more_comments_btn;
      LocoSecondaryButton moreCommentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentsBtn == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Same pattern as the grid items: the raw view is found, null-checked, then wrapped by
      // ViewLoaderBinding.bind before it is stored.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      id = R.id.reopen_btn;
      LocoTertiaryButton reopenBtn = ViewBindings.findChildViewById(rootView, id);
      if (reopenBtn == null) {
        break missingId;
      }

      id = R.id.sub_category_grid_item;
      View subCategoryGridItem = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryGridItem == null) {
        break missingId;
      }
      TitleValueBinding binding_subCategoryGridItem = TitleValueBinding.bind(subCategoryGridItem);

      id = R.id.top_comment_layout;
      View topCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topCommentLayout == null) {
        break missingId;
      }
      ItemCommentBinding binding_topCommentLayout = ItemCommentBinding.bind(topCommentLayout);

      id = R.id.vehicle_number_grid_item;
      View vehicleNumberGridItem = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberGridItem == null) {
        break missingId;
      }
      TitleValueBinding binding_vehicleNumberGridItem = TitleValueBinding.bind(vehicleNumberGridItem);

      // Reached only when all seventeen lookups succeeded; the cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentSupportTicketDetailBinding((ConstraintLayout) rootView, addCommentBtn,
          attachmentLayout, binding_categoryGridItem, commentHeadingTv, commentLayout,
          detailGridLayout, imageDisplayFrag, issueDetailLayout, issueDetailsHeadingTv,
          issueDetailsValueTv, binding_mobileNumberGridItem, moreCommentsBtn, binding_progressView,
          reopenBtn, binding_subCategoryGridItem, binding_topCommentLayout,
          binding_vehicleNumberGridItem);
    }
    // getResourceName gives the id's package:type/entry name, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
