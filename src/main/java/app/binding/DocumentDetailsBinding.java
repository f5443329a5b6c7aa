/*
 * Binds fragment_document_details into typed fields: attachment heading and view-more texts,
 * category heading and value texts, a RecyclerView, the fragment container under
 * image_selector_frag, a submit button and the loader include. Callers either inflate through one
 * of the two overloads or pass an existing root to bind, and both routes end in the same lookups.
 * bind checks eight ids in a fixed order and throws on the first one it cannot find, so a
 * constructed instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

import androidx.viewbinding.ViewBindings;

/**
 * Bindings for the document details screen, with the loader include bound through
 * ViewLoaderBinding.
 */
public final class DocumentDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentHeadingTv;

  @NonNull
  public final LocoBrandColorTextView attachmentViewMoreTv;

  @NonNull
  public final AppCompatTextView categoryHeadingTv;

  @NonNull
  public final AppCompatTextView categoryValueTv;

  @NonNull
  public final RecyclerView docDetailsRv;

  /**
   * Holds the nested binding built from the view under document_loader, not that view itself, so
   * the loader's inner views are reached through this object.
   */
  @NonNull
  public final ViewLoaderBinding documentLoader;

  /**
   * Only the container view is bound; nothing in this class adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView imageSelectorFrag;

  @NonNull
  public final LocoButton submitButton;

  private DocumentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentHeadingTv,
      @NonNull LocoBrandColorTextView attachmentViewMoreTv,
      @NonNull AppCompatTextView categoryHeadingTv, @NonNull AppCompatTextView categoryValueTv,
      @NonNull RecyclerView docDetailsRv, @NonNull ViewLoaderBinding documentLoader,
      @NonNull FragmentContainerView imageSelectorFrag, @NonNull LocoButton submitButton) {
    this.rootView = rootView;
    this.attachmentHeadingTv = attachmentHeadingTv;
    this.attachmentViewMoreTv = attachmentViewMoreTv;
    this.categoryHeadingTv = categoryHeadingTv;
    this.categoryValueTv = categoryValueTv;
    this.docDetailsRv = docDetailsRv;
    this.documentLoader = documentLoader;
    this.imageSelectorFrag = imageSelectorFrag;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root takes that parent's layout params and
   * bind receives the layout's own root rather than the parent. With attachToParent true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is updated before each one, so the
    // first absent view decides which name the error reports.
    missingId: {
      id = R.id.attachment_heading_tv;
      TextView attachmentHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeadingTv == null) {
        break missingId;
      }

      id = R.id.attachment_view_more_tv;
      LocoBrandColorTextView attachmentViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewMoreTv == null) {
        break missingId;
      }

      id = R.id.category_heading_tv;
      AppCompatTextView categoryHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeadingTv == null) {
        break missingId;
      }

      id = R.id.category_value_tv;
      AppCompatTextView categoryValueTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryValueTv == null) {
        break missingId;
      }

      id = R.id.doc_details_rv;
      RecyclerView docDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (docDetailsRv == null) {
        break missingId;
      }

      id = R.id.document_loader;
      // The include is fetched as a plain View and passed to ViewLoaderBinding.bind at once, so
      // the nested binding is created before image_selector_frag and submit_button are looked up.
      View documentLoader = ViewBindings.findChildViewById(rootView, id);
      if (documentLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_documentLoader = ViewLoaderBinding.bind(documentLoader);

      id = R.id.image_selector_frag;
      FragmentContainerView imageSelectorFrag = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorFrag == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LocoButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all eight lookups
      // succeeded.
      return new DocumentDetailsBinding((ConstraintLayout) rootView, attachmentHeadingTv,
          attachmentViewMoreTv, categoryHeadingTv, categoryValueTv, docDetailsRv, binding_documentLoader, imageSelectorFrag,
          submitButton);
    }
    // Names the missing view by resource name, for example id/doc_details_rv, rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
