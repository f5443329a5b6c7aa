/*
 * Binds a report list row whose root is a LocoConstraintLayoutCard holding a header layout, a
 * title, a date label and value, and a generate button. Only the three-argument inflate exists, so
 * every caller states a parent and whether to attach to it. bind finds the five children in order,
 * failing on the first missing one, then wraps them with the card root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class ReportListItemBinding {
  /**
   * Typed as the card class, so getRoot hands callers the card without a cast.
   */
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoTextView dateTitle;

  @NonNull
  public final LocoTextView dateTv;

  @NonNull
  public final LocoTertiaryButton generateBtn;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final LocoTextView titleTv;

  private ReportListItemBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoTextView dateTitle, @NonNull LocoTextView dateTv,
      @NonNull LocoTertiaryButton generateBtn, @NonNull ConstraintLayout headerCl,
      @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.dateTv = dateTv;
    this.generateBtn = generateBtn;
    this.headerCl = headerCl;
    this.titleTv = titleTv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  /**
   * With no one-argument overload, callers always pass parent. A null parent works only with
   * attachToParent false, because addView is called on parent otherwise.
   */
  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, at most once.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.date_title;
      LocoTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      // The id keeps its mixed case and must match the layout's id exactly.
      id = R.id.date_Tv;
      LocoTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.generate_btn;
      LocoTertiaryButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root of any class other than LocoConstraintLayoutCard throws ClassCastException here,
      // after all five lookups.
      return new ReportListItemBinding((LocoConstraintLayoutCard) rootView, dateTitle, dateTv,
          generateBtn, headerCl, titleTv);
    }
    // Example: with generate_btn missing, date_title and date_Tv pass, id is R.id.generate_btn,
    // and the message names it. header_cl and title_tv are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
