/*
 * Fills and later clears the five TextView fields of one request-list row holder from views under
 * its item view, throwing from the constructor if a required id is missing or of the wrong type.
 */
package com.ixlevio.dashboard.moneyrequestlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixlevio.R;

import butterknife.internal.Utils;

public class RequestListAdapter$Holder_ViewBinding implements Unbinder {
  public RequestListAdapter.Holder target;

  public RequestListAdapter$Holder_ViewBinding(RequestListAdapter.Holder target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", TextView.class);
    target.refereneceNumber = Utils.findRequiredViewAsType(source, R.id.refereneceNumber, "field 'refereneceNumber'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestListAdapter.Holder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's hold on the row views.
    target.amount = null;
    target.mode = null;
    target.refereneceNumber = null;
    target.statusView = null;
    target.time = null;
  }
}
