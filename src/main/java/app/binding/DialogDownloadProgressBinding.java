/*
 * Gives typed access to the four required views of the dialog_download_progress layout: the
 * percentage text, the progress bar layout, the card and the title. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up every child by id and constructs the
 * immutable holder only when all are present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoHorizontalProgressBarLayout;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogDownloadProgressBinding {
  /**
   * Private, so the root is reached only through getRoot; bind casts the root, so it is always a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView downloadPercentageTv;

  @NonNull
  public final LocoHorizontalProgressBarLayout downloadProgress;

  @NonNull
  public final LocoConstraintLayoutCard downloadProgressCardLayout;

  @NonNull
  public final LocoTextView downloadProgressTitleTv;

  private DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView downloadPercentageTv,
      @NonNull LocoHorizontalProgressBarLayout downloadProgress,
      @NonNull LocoConstraintLayoutCard downloadProgressCardLayout,
      @NonNull LocoTextView downloadProgressTitleTv) {
    this.rootView = rootView;
    this.downloadPercentageTv = downloadPercentageTv;
    this.downloadProgress = downloadProgress;
    this.downloadProgressCardLayout = downloadProgressCardLayout;
    this.downloadProgressTitleTv = downloadProgressTitleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent,
    // and parent only supplies layout params. Attaching is done by hand afterwards, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, with id still holding the id just tried. Lookups
    // run in a fixed order, so if both the percentage text and the title are absent,
    // download_percentage_tv is the one reported.
    missingId: {
      id = R.id.download_percentage_tv;
      LocoTextView downloadPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercentageTv == null) {
        break missingId;
      }

      id = R.id.download_progress;
      LocoHorizontalProgressBarLayout downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_progress_card_layout;
      LocoConstraintLayoutCard downloadProgressCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressCardLayout == null) {
        break missingId;
      }

      id = R.id.download_progress_title_tv;
      LocoTextView downloadProgressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTitleTv == null) {
        break missingId;
      }

      return new DialogDownloadProgressBinding((ConstraintLayout) rootView, downloadPercentageTv,
          downloadProgress, downloadProgressCardLayout, downloadProgressTitleTv);
    }
    // Turns the numeric id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
