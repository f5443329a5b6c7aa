/*
 * ButterKnife binding for WaitDialog. The constructor stores the dialog and looks up waiting_text
 * in the given view as a required TextView, and unbind releases both references.
 */
package com.ixlevio.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class WaitDialog_ViewBinding implements Unbinder {
    public WaitDialog target;

    public WaitDialog_ViewBinding(WaitDialog waitDialog, View view) {
        this.target = waitDialog;
        waitDialog.waitingText = Utils.findRequiredViewAsType(view, R.id.waiting_text, "field 'waitingText'", TextView.class);
    }

    @Override
    public void unbind() {
        WaitDialog waitDialog = this.target;
        // Unbinding works once; a second call finds target null and throws.
        if (waitDialog != null) {
            this.target = null;
            waitDialog.waitingText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
