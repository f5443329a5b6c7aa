/*
 * Gives typed access to the views of the R.layout.fragment_document_reminder_select_due_date tree,
 * whose root is a ConstraintLayout. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each required id in a fixed order and throws NullPointerException naming the
 * first one it cannot find. The included loader layout is checked last and kept as a nested
 * ViewLoaderBinding. Every field is final and is set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ValraVexDueDateBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final TextView documentTypeHeadingTv;

  @NonNull
  public final TextView documentTypeTv;

  /**
   * This edit text and the layout below are bound through separate ids, due_date_et and
   * due_date_til, so either one alone can make bind fail.
   */
  @NonNull
  public final LocoTextInputEditText dueDateEt;

  @NonNull
  public final LocoTextInputLayout dueDateTil;

  @NonNull
  public final TextView entityHeadingTv;

  @NonNull
  public final TextView entityValueTv;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final TextView expiryNoteTv;

  /**
   * Holds the binding of the included layout under R.id.reminder_loader, not the View itself.
   */
  @NonNull
  public final ViewLoaderBinding reminderLoader;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ValraVexDueDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton continueButton, @NonNull TextView documentTypeHeadingTv,
      @NonNull TextView documentTypeTv, @NonNull LocoTextInputEditText dueDateEt,
      @NonNull LocoTextInputLayout dueDateTil, @NonNull TextView entityHeadingTv,
      @NonNull TextView entityValueTv, @NonNull TextView expiryDateTv,
      @NonNull TextView expiryNoteTv, @NonNull ViewLoaderBinding reminderLoader) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.documentTypeHeadingTv = documentTypeHeadingTv;
    this.documentTypeTv = documentTypeTv;
    this.dueDateEt = dueDateEt;
    this.dueDateTil = dueDateTil;
    this.entityHeadingTv = entityHeadingTv;
    this.entityValueTv = entityValueTv;
    this.expiryDateTv = expiryDateTv;
    this.expiryNoteTv = expiryNoteTv;
    this.reminderLoader = reminderLoader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValraVexDueDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValraVexDueDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so inflate returns the new root, not the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_document_reminder_select_due_date, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValraVexDueDateBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after a break can still read the
    // failing id.
    int id;
    missingId: {
      id = R.id.continue_button;
      // Lookups stop at the first null, so the order here decides which id is reported when
      // several views are absent.
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.document_type_heading_tv;
      TextView documentTypeHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeHeadingTv == null) {
        break missingId;
      }

      id = R.id.document_type_tv;
      TextView documentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTv == null) {
        break missingId;
      }

      id = R.id.due_date_et;
      LocoTextInputEditText dueDateEt = ViewBindings.findChildViewById(rootView, id);
      if (dueDateEt == null) {
        break missingId;
      }

      id = R.id.due_date_til;
      LocoTextInputLayout dueDateTil = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTil == null) {
        break missingId;
      }

      id = R.id.entity_heading_tv;
      TextView entityHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (entityHeadingTv == null) {
        break missingId;
      }

      id = R.id.entity_value_tv;
      TextView entityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (entityValueTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.expiry_note_tv;
      TextView expiryNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryNoteTv == null) {
        break missingId;
      }

      // Checked last, so ViewLoaderBinding.bind runs only after every other id in this layout has
      // been found.
      id = R.id.reminder_loader;
      View reminderLoader = ViewBindings.findChildViewById(rootView, id);
      if (reminderLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_reminderLoader = ViewLoaderBinding.bind(reminderLoader);

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException once
      // all lookups have passed.
      return new ValraVexDueDateBinding((ConstraintLayout) rootView, continueButton,
          documentTypeHeadingTv, documentTypeTv, dueDateEt, dueDateTil, entityHeadingTv,
          entityValueTv, expiryDateTv, expiryNoteTv, binding_reminderLoader);
    }
    // If expiry_date_tv is absent, id was last set to R.id.expiry_date_tv, and the message reads
    // "Missing required view with ID: <package>:id/expiry_date_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
