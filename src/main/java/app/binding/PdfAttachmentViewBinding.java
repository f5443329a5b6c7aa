/*
 * Binds a PDF attachment view to typed references for its PDF view and its loading indicator.
 * inflate builds the layout detached and passes it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first missing one. The PDF view is also exposed under a
 * second field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class PdfAttachmentViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PDFView pdfView;

  /** The same view under its id's name. */
  public final PDFView documentAttachmentPdfView;

  @NonNull
  public final LoadingIndicatorView progressBar;

  /**
   * documentAttachmentPdfView and pdfView are set from the same argument, so the two fields always
   * refer to one view.
   */
  private PdfAttachmentViewBinding(@NonNull ConstraintLayout root, @NonNull PDFView pdfView,
      @NonNull LoadingIndicatorView progressBar) {
    this.root = root;
    this.pdfView = pdfView;
    this.documentAttachmentPdfView = pdfView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; adding to it waits until
    // after the call returns.
    View root = inflater.inflate(R.layout.item_pdf_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfAttachmentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.document_attachment_pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The progress bar's id is camel-cased as progressBar, unlike the snake-cased PDF view id
      // above.
      id = R.id.progressBar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must then be a ConstraintLayout, or the
      // cast throws.
      return new PdfAttachmentViewBinding((ConstraintLayout) rootView, pdfView, progressBar);
    }
    // If the PDF view is missing, the progress bar is never looked up and the message names
    // document_attachment_pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
