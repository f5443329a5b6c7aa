/*
 * Gives typed access to the text views of one log row under a constraint root. inflate always
 * inflates unattached and adds the row by hand only when asked. bind checks the children in the
 * order create date, email, message, update date, and throws with the name of the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one obbetix log row with four required text views.
 */
public final class ObbetixLogItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView createDateText;

  @NonNull
  public final LocoTextView emailText;

  @NonNull
  public final LocoTextView messageText;

  @NonNull
  public final LocoTextView updateDateText;

  private ObbetixLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView createDateText, @NonNull LocoTextView emailText,
      @NonNull LocoTextView messageText, @NonNull LocoTextView updateDateText) {
    this.rootView = rootView;
    this.createDateText = createDateText;
    this.emailText = emailText;
    this.messageText = messageText;
    this.updateDateText = updateDateText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObbetixLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the row root rather than the parent. Passing
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_obbetix_list_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObbetixLogItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id names exactly the child
      // that was missing. For example, no message view leaves id at message_tv.
      id = R.id.create_date_tv;
      LocoTextView createDateText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (createDateText == null) {
        break missingId;
      }

      id = R.id.email_tv;
      LocoTextView emailText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      LocoTextView messageText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.update_date_tv;
      LocoTextView updateDateText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateDateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast happens only after all four children
      // were found.
      return new ObbetixLogItemBinding((ConstraintLayout) rootView, createDateText, emailText,
          messageText, updateDateText);
    }
    // Reached only through a break. The id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
