/*
 * Holds typed references to the views of the OTP entry screen layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind looks up six required children by id in a fixed order and builds the holder
 * only when all are found. The loader child is wrapped in its own nested binding rather than kept
 * as a raw view, and any missing child stops binding with a NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.pinEntry.LocoPinEntryLayout;

public final class FragmentEvvelinEnterOtpBinding {
  private final ConstraintLayout rootView;

  public final LocoPrimaryButton doneButton;

  public final LocoDualHorizontalButtons dualVerticalButtons;

  /**
   * A nested binding built from the loader child view, so the loader's own children are reached
   * through it rather than through this root.
   */
  public final ViewLoaderBinding evvelinLoader;

  public final LocoImageView otpIv;

  public final LocoPinEntryLayout pinEntryLayout;

  public final LocoTextView subtitleTv;

  private FragmentEvvelinEnterOtpBinding(ConstraintLayout rootView,
      LocoPrimaryButton doneButton, LocoDualHorizontalButtons dualVerticalButtons,
      ViewLoaderBinding evvelinLoader, LocoImageView otpIv,
      LocoPinEntryLayout pinEntryLayout, LocoTextView subtitleTv) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.dualVerticalButtons = dualVerticalButtons;
    this.evvelinLoader = evvelinLoader;
    this.otpIv = otpIv;
    this.pinEntryLayout = pinEntryLayout;
    this.subtitleTv = subtitleTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree is inflated detached and no parent layout params are applied.
   */
  public static FragmentEvvelinEnterOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEvvelinEnterOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always gets
    // the layout's own root, not the parent. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_evvelin_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEvvelinEnterOtpBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before the null check, so after a break id names the view that
    // failed. For example, if otp_iv is absent, id equals R.id.otp_iv and the three views already
    // found are discarded.
    missingId: {
      id = R.id.done_button;
      LocoPrimaryButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dual_vertical_buttons;
      LocoDualHorizontalButtons dualVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (dualVerticalButtons == null) {
        break missingId;
      }

      id = R.id.evvelin_loader;
      View evvelinLoader = ViewBindings.findChildViewById(rootView, id);
      if (evvelinLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_evvelinLoader = ViewLoaderBinding.bind(evvelinLoader);

      id = R.id.otp_iv;
      LocoImageView otpIv = ViewBindings.findChildViewById(rootView, id);
      if (otpIv == null) {
        break missingId;
      }

      id = R.id.pin_entry_layout;
      LocoPinEntryLayout pinEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      LocoTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentEvvelinEnterOtpBinding((ConstraintLayout) rootView, doneButton,
          dualVerticalButtons, binding_evvelinLoader, otpIv, pinEntryLayout, subtitleTv);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
