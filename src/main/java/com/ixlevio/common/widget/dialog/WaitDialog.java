/*
 * Shows a waiting dialog the user cannot dismiss. onCreateView inflates dialog_waiting_response,
 * removes the window title, blocks cancellation and binds waitingText through ButterKnife, so that
 * field stays null until the view has been created.
 */
package com.ixlevio.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;

import com.ixlevio.common.base.ScreenNameProvider;

import ui.dialog.BaseDialogFragment;

public class WaitDialog extends BaseDialogFragment implements ScreenNameProvider {

    @BindView(R.id.waiting_text)
    public TextView waitingText;

    public WaitDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.dialog_waiting_response, viewGroup, false);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog is shown without a title bar.
        this.requireDialog().requestWindowFeature(1);
        this.setCancelable(false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
