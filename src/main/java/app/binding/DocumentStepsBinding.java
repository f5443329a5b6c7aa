/*
 * Binds a layout rooted at a NestedScrollView to typed fields whose names differ from the resource
 * ids they are found by. For example, add_document_steps_ll is stored as stepsContainer and
 * no_document_banner_iv as bannerImage. bind looks up five children under the root and uses the
 * root itself as scrollView, so getRoot and scrollView return the same object. If any of the five
 * children is absent, binding stops with an exception that names it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

@SuppressWarnings("unused")
public final class DocumentStepsBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat stepsContainer;

  @NonNull
  public final LocoCardView videoCard;

  @NonNull
  public final FragmentContainerView videoFragmentContainer;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final LocoConstraintLayoutCard videoCardLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * rootView and scrollView share a type, so the compiler cannot catch the two being swapped; bind
   * passes the same root to both. The other parameters map by position onto fields with different
   * names.
   */
  private DocumentStepsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat addDocumentStepsLl,
      @NonNull LocoCardView locoDocumentVideoCard,
      @NonNull FragmentContainerView locoDocumentVideoViewFragmentContainer,
      @NonNull AppCompatImageView noDocumentBannerIv,
      @NonNull LocoConstraintLayoutCard noDocumentConstraintCard,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.stepsContainer = addDocumentStepsLl;
    this.videoCard = locoDocumentVideoCard;
    this.videoFragmentContainer = locoDocumentVideoViewFragmentContainer;
    // The view found by no_document_banner_iv is exposed under the name bannerImage.
    this.bannerImage = noDocumentBannerIv;
    // The view found by no_document_constraint_card is exposed as videoCardLayout.
    this.videoCardLayout = noDocumentConstraintCard;
    this.scrollView = scrollView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentStepsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order shown. If both the video card and the banner are absent, id holds
    // loco_document_video_card when the break runs, so only that one is named.
    missingId: {
      id = R.id.add_document_steps_ll;
      LinearLayoutCompat addDocumentStepsLl = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentStepsLl == null) {
        break missingId;
      }

      id = R.id.loco_document_video_card;
      LocoCardView locoDocumentVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (locoDocumentVideoCard == null) {
        break missingId;
      }

      id = R.id.loco_document_video_view_fragment_container;
      FragmentContainerView locoDocumentVideoViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (locoDocumentVideoViewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.no_document_banner_iv;
      AppCompatImageView noDocumentBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentBannerIv == null) {
        break missingId;
      }

      id = R.id.no_document_constraint_card;
      LocoConstraintLayoutCard noDocumentConstraintCard = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentConstraintCard == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; it becomes scrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The root is cast again for the rootView parameter; both casts yield the same object.
      return new DocumentStepsBinding((NestedScrollView) rootView, addDocumentStepsLl,
          locoDocumentVideoCard, locoDocumentVideoViewFragmentContainer, noDocumentBannerIv,
          noDocumentConstraintCard, scrollView);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
