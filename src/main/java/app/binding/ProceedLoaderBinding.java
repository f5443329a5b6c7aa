/*
 * Maps a layout holding a LinearLayout, a cancel text view and a confirm button onto typed fields.
 * bind looks up ll_proceed_loader, tv_cancel and tv_confirm in that order. It builds the binding
 * when all three exist and otherwise throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public final class ProceedLoaderBinding {
    /**
     * Holds the view with id ll_proceed_loader.
     */
    public final LinearLayout loaderLayout;
    public final LocoBrandColorTextView cancelTv;
    public final LocoButton confirmBtn;

    /** The same view under its id's name. */
    public final LocoButton tvConfirm;
    private final ConstraintLayout rootView;

    private ProceedLoaderBinding(ConstraintLayout rootView, LinearLayout loaderLayout, LocoBrandColorTextView cancelTv, LocoButton confirmBtn) {
        this.rootView = rootView;
        this.loaderLayout = loaderLayout;
        this.cancelTv = cancelTv;
        this.confirmBtn = confirmBtn;
        // tvConfirm and confirmBtn reference the one LocoButton found under tv_confirm.
        this.tvConfirm = confirmBtn;
    }

    /**
     * The view must be a ConstraintLayout root; the cast happens only after all three lookups
     * succeed.
     */
    public static ProceedLoaderBinding bind(View view) {
        int id = R.id.ll_proceed_loader;
        LinearLayout loaderLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (loaderLayout != null) {
            id = R.id.tv_cancel;
            LocoBrandColorTextView cancelTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(view, id);
            if (cancelTv != null) {
                id = R.id.tv_confirm;
                LocoButton confirmBtn = (LocoButton) ViewBindings.findChildViewById(view, id);
                if (confirmBtn != null) {
                    return new ProceedLoaderBinding((ConstraintLayout) view, loaderLayout, cancelTv, confirmBtn);
                }
            }
        }
        // Example: a missing tv_cancel leaves id at R.id.tv_cancel, and getResourceName turns it
        // into the full name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
