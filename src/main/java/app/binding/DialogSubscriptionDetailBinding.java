/*
 * Binds a subscription detail sheet whose root is a StickyNestedScrollView, holding a header
 * layout, several text views, close and edit images, a separator and a nested chip group binding.
 * inflate always inflates unattached and then optionally adds the root to parent, after which bind
 * resolves every child by id in a fixed order. A missing view stops the search and is reported by
 * resource name in a NullPointerException; if all are present, the scroll root is cast and the
 * binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

import me.didik.component.StickyNestedScrollView;

public final class DialogSubscriptionDetailBinding {
  private final StickyNestedScrollView rootView;

  public final ConstraintLayout header;

  /**
   * A nested binding built from the included chip group view, not a view itself.
   */
  public final ChipGroupBinding entityChipGroup;

  public final AppCompatTextView entityHeader;

  public final AppCompatImageView closeButton;

  /** The same view under its id's name. */
  public final AppCompatImageView ivClose;

  public final AppCompatImageView editButton;

  public final View separator;

  public final AppCompatTextView subscriptionDetailHeader;

  public final AppCompatTextView subscriptionDetail;

  public final AppCompatTextView titleText;

  /**
   * closeButton is stored under two names, closeButton and ivClose, both pointing at one view.
   */
  private DialogSubscriptionDetailBinding(StickyNestedScrollView rootView,
      ConstraintLayout header, ChipGroupBinding entityChipGroup,
      AppCompatTextView entityHeader, AppCompatImageView closeButton,
      AppCompatImageView editButton, View separator,
      AppCompatTextView subscriptionDetailHeader,
      AppCompatTextView subscriptionDetail, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.entityChipGroup = entityChipGroup;
    this.entityHeader = entityHeader;
    this.closeButton = closeButton;
    this.ivClose = closeButton;
    this.editButton = editButton;
    this.separator = separator;
    this.subscriptionDetailHeader = subscriptionDetailHeader;
    this.subscriptionDetail = subscriptionDetail;
    this.titleText = titleText;
  }

  public StickyNestedScrollView getRoot() {
    return rootView;
  }

  public static DialogSubscriptionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSubscriptionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nine ids in order, from bottom_sheet_header to tv_title; id always holds the one
   * being searched, so after a break it names the first missing view.
   */
  public static DialogSubscriptionDetailBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.bottom_sheet_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.entity_chip_group_layout;
      View entityChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (entityChipGroup == null) {
        break missingId;
      }
      // ChipGroupBinding.bind runs before the remaining lookups, so it has already run when a
      // later id such as iv_edit turns out to be missing and the method throws.
      ChipGroupBinding binding_entityChipGroup = ChipGroupBinding.bind(entityChipGroup);

      id = R.id.entity_header_tv;
      AppCompatTextView entityHeader = ViewBindings.findChildViewById(rootView, id);
      if (entityHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscription_detail_header_tv;
      AppCompatTextView subscriptionDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailHeader == null) {
        break missingId;
      }

      id = R.id.subscription_detail_tv;
      AppCompatTextView subscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a StickyNestedScrollView gives a
      // ClassCastException rather than the missing-view message.
      return new DialogSubscriptionDetailBinding((StickyNestedScrollView) rootView, header,
          binding_entityChipGroup, entityHeader, closeButton, editButton, separator,
          subscriptionDetailHeader, subscriptionDetail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
