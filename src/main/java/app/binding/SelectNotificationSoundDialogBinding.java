/*
 * Wraps the dialog_select_notification_sound layout, under a ConstraintLayout root: a sticky pair
 * of buttons, a loader subtree, a RecyclerView and a title. inflate creates the tree and hands it
 * to bind. bind looks up four ids in order, wraps the loader view in a ViewLoaderBinding and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class SelectNotificationSoundDialogBinding {
  private final ConstraintLayout rootView;

  public final LocoStickyDualHorizontalButtons cancelSaveButtons;

  /**
   * Bound from the view with id save_sound_loader, so the field name and the id differ; look in
   * the layout for that id, not for sound_loader.
   */
  public final ViewLoaderBinding soundLoader;

  public final RecyclerView soundListRecycler;

  public final LocoTextView titleText;

  private SelectNotificationSoundDialogBinding(ConstraintLayout rootView,
      LocoStickyDualHorizontalButtons cancelSaveButtons,
      ViewLoaderBinding soundLoader, RecyclerView soundListRecycler,
      LocoTextView titleText) {
    this.rootView = rootView;
    this.cancelSaveButtons = cancelSaveButtons;
    this.soundLoader = soundLoader;
    this.soundListRecycler = soundListRecycler;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectNotificationSoundDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectNotificationSoundDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectNotificationSoundDialogBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cancel_save_sticky_button;
      LocoStickyDualHorizontalButtons cancelSaveButtons = ViewBindings.findChildViewById(rootView, id);
      if (cancelSaveButtons == null) {
        break missingId;
      }

      id = R.id.save_sound_loader;
      // Once found, the raw view is passed to ViewLoaderBinding.bind, and only the resulting
      // binding is stored.
      View saveSoundLoader = ViewBindings.findChildViewById(rootView, id);
      if (saveSoundLoader == null) {
        break missingId;
      }
      ViewLoaderBinding soundLoader = ViewLoaderBinding.bind(saveSoundLoader);

      id = R.id.sound_list_rv;
      RecyclerView soundListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (soundListRecycler == null) {
        break missingId;
      }

      // The tv_title lookup searches under this root only, so views with the same id elsewhere do
      // not interfere.
      id = R.id.tv_title;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SelectNotificationSoundDialogBinding((ConstraintLayout) rootView,
          cancelSaveButtons, soundLoader, soundListRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
