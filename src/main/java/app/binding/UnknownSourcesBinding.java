/*
 * Wraps the dialog_unknown_sources_permission layout: a card, title and description texts, a
 * primary settings button and a secondary cancel button. inflate creates the tree and forwards its
 * root to bind, which resolves five ids in order and builds the instance only if all are present.
 * The card is published both as card and as unknownSourcesCardLayout, one object under two names.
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

public final class UnknownSourcesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoSecondaryButton cancelButton;

  @NonNull
  public final LocoConstraintLayoutCard card;

  /** The same view under its id's name. */
  public final LocoConstraintLayoutCard unknownSourcesCardLayout;

  @NonNull
  public final LocoTextView descriptionText;

  @NonNull
  public final LocoPrimaryButton settingsButton;

  @NonNull
  public final LocoTextView titleText;

  /**
   * Argument order matters: descriptionText and titleText share a type, so swapping them would
   * compile yet mix up the two texts.
   */
  private UnknownSourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSecondaryButton cancelButton, @NonNull LocoConstraintLayoutCard card,
      @NonNull LocoTextView descriptionText, @NonNull LocoPrimaryButton settingsButton,
      @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.card = card;
    this.unknownSourcesCardLayout = card;
    this.descriptionText = descriptionText;
    this.settingsButton = settingsButton;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to produce layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnknownSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.dialog_unknown_sources_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownSourcesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel button is looked up first, so when several views are absent the error names
      // unknown_sources_cancel_button if it is among them.
      id = R.id.unknown_sources_cancel_button;
      LocoSecondaryButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.unknown_sources_card_layout;
      LocoConstraintLayoutCard card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.unknown_sources_description_tv;
      LocoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.unknown_sources_settings_button;
      LocoPrimaryButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.unknown_sources_title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UnknownSourcesBinding((ConstraintLayout) rootView, cancelButton, card,
          descriptionText, settingsButton, titleText);
    }
    // Reachable only by a break; the resource name of the failing id is concatenated into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
