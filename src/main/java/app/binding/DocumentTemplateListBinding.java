/*
 * Binds a document-template list layout: two text views, a nested loader layout and a templates
 * recycler under a constraint root. inflate produces the layout and delegates to bind. bind finds
 * each child by id in order, and the loader child is wrapped by ViewLoaderBinding.bind instead of
 * being stored as a raw view. A missing id ends in an exception naming it.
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

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentTemplateListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryHeadingText;

  @NonNull
  public final AppCompatTextView categoryValueText;

  /**
   * Wraps the child found under document_loader. The binding is stored, not the raw loader view.
   */
  @NonNull
  public final ViewLoaderBinding documentLoaderBinding;

  @NonNull
  public final RecyclerView templatesRecycler;

  private DocumentTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryHeadingText,
      @NonNull AppCompatTextView categoryValueText,
      @NonNull ViewLoaderBinding documentLoaderBinding,
      @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.categoryHeadingText = categoryHeadingText;
    this.categoryValueText = categoryValueText;
    this.documentLoaderBinding = documentLoaderBinding;
    this.templatesRecycler = templatesRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked, so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_document_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentTemplateListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.category_heading_tv;
      AppCompatTextView categoryHeadingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryHeadingText == null) {
        break missingId;
      }

      id = R.id.category_value_tv;
      AppCompatTextView categoryValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryValueText == null) {
        break missingId;
      }

      id = R.id.document_loader;
      // Kept as a plain View because it is only passed to the nested binding.
      View documentLoader = ViewBindings.findChildViewById(rootView, id);
      if (documentLoader == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. If it throws,
      // the exception leaves this method before rv_templates is looked up.
      ViewLoaderBinding documentLoaderBinding = ViewLoaderBinding.bind(documentLoader);

      id = R.id.rv_templates;
      RecyclerView templatesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs after all lookups.
      return new DocumentTemplateListBinding((ConstraintLayout) rootView, categoryHeadingText,
          categoryValueText, documentLoaderBinding, templatesRecycler);
    }
    // id holds whichever of the four lookups broke out, so the message names exactly that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
