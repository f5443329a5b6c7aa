/*
 * Finds the progress bar, error layout and list of a CardPassbookController in a source view,
 * stores them in its fields, and sets them back to null on a single allowed unbind.
 */
package com.ixlevio.cards.passbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixlevio.R;

import butterknife.internal.Utils;

public final class CardPassbookController_ViewBinding implements Unbinder {
  public CardPassbookController target;

  public CardPassbookController_ViewBinding(CardPassbookController target, View source) {
    this.target = target;

    // Throws if progress_bar is absent or is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardPassbookController target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.errorLayout = null;
    target.recyclerView = null;
  }
}
