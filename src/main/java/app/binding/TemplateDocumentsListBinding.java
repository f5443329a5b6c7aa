/*
 * Inflates the template documents list screen and binds a category heading and value, a list of
 * template documents and an included loader. The loader is exposed as a nested ViewLoaderBinding
 * rather than a raw view. bind looks up the four ids in order and stops at the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class TemplateDocumentsListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryHeadingTv;

  @NonNull
  public final AppCompatTextView categoryValueTv;

  /**
   * Built by ViewLoaderBinding.bind from the view with id document_loader.
   */
  @NonNull
  public final ViewLoaderBinding documentLoader;

  @NonNull
  public final RecyclerView templateDocsList;

  private TemplateDocumentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryHeadingTv, @NonNull AppCompatTextView categoryValueTv,
      @NonNull ViewLoaderBinding documentLoader, @NonNull RecyclerView templateDocsList) {
    this.rootView = rootView;
    this.categoryHeadingTv = categoryHeadingTv;
    this.categoryValueTv = categoryValueTv;
    this.documentLoader = documentLoader;
    this.templateDocsList = templateDocsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the ConstraintLayout root. Attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_template_documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDocumentsListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.document_loader;
      // Fetched as a plain View and checked for null first, so a missing include names
      // document_loader, then handed to the nested bind.
      View documentLoader = ViewBindings.findChildViewById(rootView, id);
      if (documentLoader == null) {
        break missingId;
      }
      // A failure inside the loader's own bind leaves this method directly, before the list lookup
      // runs.
      ViewLoaderBinding binding_documentLoader = ViewLoaderBinding.bind(documentLoader);

      id = R.id.rv_templatedocs;
      RecyclerView templateDocsList = ViewBindings.findChildViewById(rootView, id);
      if (templateDocsList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new TemplateDocumentsListBinding((ConstraintLayout) rootView, categoryHeadingTv,
          categoryValueTv, binding_documentLoader, templateDocsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
