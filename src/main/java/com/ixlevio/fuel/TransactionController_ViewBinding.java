/*
 * Connects TransactionController's four views by ID and releases them. The constructor assigns
 * each field after checking that the view exists and has the expected type. unbind clears target
 * first so a second call throws, then nulls every field.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class TransactionController_ViewBinding implements Unbinder {
  public TransactionController target;

  public TransactionController_ViewBinding(TransactionController target, View source) {
    this.target = target;

    target.noTransactions =
        Utils.findRequiredViewAsType(source, R.id.main_line, "field 'noTransactions'",
            TextView.class);
    target.blockGetCertificate =
        Utils.findRequiredViewAsType(source, R.id.get_taltazo_certricate,
            "field 'blockGetCertificate'", RelativeLayout.class);
    // This lookup uses a literal numeric ID rather than an R.id constant, and it succeeds only if
    // that ID is present in the bound view.
    target.progressBar = Utils
        .findRequiredViewAsType(source, 2131297609, "field 'progressBar'", ProgressBar.class);
    target.rvTransactions =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvTransactions'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same four fields assigned in the constructor, so the controller holds no
    // reference to these views after unbinding.
    target.noTransactions = null;
    target.blockGetCertificate = null;
    target.progressBar = null;
    target.rvTransactions = null;
  }
}
