/*
 * Gathers item_document_reminder_schedule, a ConstraintLayout row with an add-more text, a remove
 * text, a text input field and its input layout. Both inflate overloads go through bind. bind
 * finds the four views in field order and throws a NullPointerException naming the first id
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ValraVexScheduleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView addMoreTv;

  @NonNull
  public final AppCompatTextView removeTv;

  /**
   * The edit text and the input layout below are looked up separately from the same root. bind
   * does not check that one sits inside the other; each only has to exist somewhere beneath the
   * root.
   */
  @NonNull
  public final LocoTextInputEditText timeIntervalEt;

  @NonNull
  public final LocoTextInputLayout timeIntervalTil;

  private ValraVexScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView addMoreTv, @NonNull AppCompatTextView removeTv,
      @NonNull LocoTextInputEditText timeIntervalEt,
      @NonNull LocoTextInputLayout timeIntervalTil) {
    this.rootView = rootView;
    this.addMoreTv = addMoreTv;
    this.removeTv = removeTv;
    this.timeIntervalEt = timeIntervalEt;
    this.timeIntervalTil = timeIntervalTil;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValraVexScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row's root layout attributes get no
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValraVexScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly here. The flag below decides, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_document_reminder_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValraVexScheduleBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.add_more_tv;
      // The lookup result is cast on assignment, so a view of another class under add_more_tv
      // throws ClassCastException here rather than taking the missing-view path.
      LocoBrandColorTextView addMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (addMoreTv == null) {
        break missingId;
      }

      id = R.id.remove_tv;
      AppCompatTextView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.time_interval_et;
      LocoTextInputEditText timeIntervalEt = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalEt == null) {
        break missingId;
      }

      id = R.id.time_interval_til;
      LocoTextInputLayout timeIntervalTil = ViewBindings.findChildViewById(rootView, id);
      if (timeIntervalTil == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children have been found.
      return new ValraVexScheduleBinding((ConstraintLayout) rootView, addMoreTv, removeTv,
          timeIntervalEt, timeIntervalTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
