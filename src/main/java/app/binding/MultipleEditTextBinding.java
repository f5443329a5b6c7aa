/*
 * Binds a small layout holding a title text view and a duration container. inflate creates it from
 * item_multiple_edittext, and bind checks that both children exist, reporting the first missing
 * one. The root must be a ConstraintLayout, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class MultipleEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is bound; views placed inside it are not fields of this binding.
   */
  @NonNull
  public final LinearLayoutCompat durationLl;

  @NonNull
  public final LocoTextView fieldTitleTv;

  private MultipleEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat durationLl, @NonNull LocoTextView fieldTitleTv) {
    this.rootView = rootView;
    this.durationLl = durationLl;
    this.fieldTitleTv = fieldTitleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment happens below, once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_multiple_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleEditTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.duration_ll;
      LinearLayoutCompat durationLl = ViewBindings.findChildViewById(rootView, id);
      if (durationLl == null) {
        break missingId;
      }

      id = R.id.field_title_tv;
      LocoTextView fieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleTv == null) {
        break missingId;
      }

      // With both lookups passed, the cast of rootView is the last check; a root of another class
      // throws ClassCastException here.
      return new MultipleEditTextBinding((ConstraintLayout) rootView, durationLl, fieldTitleTv);
    }
    // If duration_ll is missing, field_title_tv is never looked up and the message names
    // duration_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
