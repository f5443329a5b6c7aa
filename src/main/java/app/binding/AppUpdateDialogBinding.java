/*
 * Gives typed access to the dialog_app_update views. inflate builds the tree, optionally adds it
 * to a parent and passes the root to bind. bind finds five child views by id and either wraps them
 * with the root or throws. The card and the skip button each sit under two field names holding one
 * object, so either name reaches the same view.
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
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class AppUpdateDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoConstraintLayoutCard appUpdateCard;

  /** The same view under its id's name. */
  public final LocoConstraintLayoutCard appUpdateCardLayout;

  @NonNull
  public final LocoTextView descriptionText;

  @NonNull
  public final LocoPrimaryButton okButton;

  @NonNull
  public final LocoSecondaryButton skipButton;

  /** The same view under its id's name. */
  public final LocoSecondaryButton appUpdateSkipButton;

  @NonNull
  public final LocoTextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field receives a non-null
   * view.
   */
  private AppUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoConstraintLayoutCard appUpdateCard, @NonNull LocoTextView descriptionText,
      @NonNull LocoPrimaryButton okButton, @NonNull LocoSecondaryButton skipButton,
      @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.appUpdateCard = appUpdateCard;
    this.appUpdateCardLayout = appUpdateCard;
    this.descriptionText = descriptionText;
    this.okButton = okButton;
    this.skipButton = skipButton;
    this.appUpdateSkipButton = skipButton;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done by the addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view not found; if both the description and the title are absent, the error names
    // app_update_description_tv.
    missingId: {
      id = R.id.app_update_card_layout;
      LocoConstraintLayoutCard appUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateCard == null) {
        break missingId;
      }

      id = R.id.app_update_description_tv;
      LocoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.app_update_ok_button;
      LocoPrimaryButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.app_update_skip_button;
      LocoSecondaryButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.app_update_title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups passed.
      return new AppUpdateDialogBinding((ConstraintLayout) rootView, appUpdateCard, descriptionText,
          okButton, skipButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
