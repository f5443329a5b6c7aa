/*
 * Binds the item_document_search row, giving typed access to its title and subtitle texts, a
 * checkbox, a divider line and a reset text. inflate builds the row and calls bind. bind looks up
 * five children by id in a fixed order and throws, naming the first one not found. The field main
 * is the row root itself, so main and getRoot() return the same ConstraintLayout.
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
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class DocumentSearchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entitySubtitleTv;

  @NonNull
  public final TextView entityTitleTv;

  @NonNull
  public final LocoCustomCheckBox checkbox;

  @NonNull
  public final View line;

  /**
   * Holds the same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LocoBrandColorTextView resetText;

  /**
   * Parameter names differ from field names: ivCheckbox fills checkbox and tvReset fills
   * resetText.
   */
  private DocumentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entitySubtitleTv, @NonNull TextView entityTitleTv,
      @NonNull LocoCustomCheckBox ivCheckbox, @NonNull View line,
      @NonNull ConstraintLayout main, @NonNull LocoBrandColorTextView tvReset) {
    this.rootView = rootView;
    this.entitySubtitleTv = entitySubtitleTv;
    this.entityTitleTv = entityTitleTv;
    this.checkbox = ivCheckbox;
    this.line = line;
    this.main = main;
    this.resetText = tvReset;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.entity_subtitle_tv;
      TextView entitySubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (entitySubtitleTv == null) {
        break missingId;
      }

      id = R.id.entity_title_tv;
      TextView entityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (entityTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      LocoCustomCheckBox ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never trigger the missing-id path. A
      // wrong root type throws ClassCastException here.
      ConstraintLayout supportConstraintLayout = (ConstraintLayout) rootView;

      // tv_reset is checked last, so a row missing both iv_checkbox and tv_reset reports only
      // iv_checkbox.
      id = R.id.tv_reset;
      LocoBrandColorTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new DocumentSearchItemBinding((ConstraintLayout) rootView, entitySubtitleTv,
          entityTitleTv, ivCheckbox, line, supportConstraintLayout, tvReset);
    }
    // After any break, id is the id of the failed lookup, and getResourceName resolves it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
