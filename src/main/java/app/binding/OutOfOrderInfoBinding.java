/*
 * Maps a layout with a cta_tv text view, an image view and a second text view onto typed fields.
 * bind is the only way to build the binding. It looks up cta_tv, out_of_order_iv and
 * out_of_order_tv in order, throws a NullPointerException naming the first one that is absent, and
 * otherwise stores the root view in two fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class OutOfOrderInfoBinding {
    public final LocoBrandColorTextView ctaTv;
    /**
     * Same object as rootView; no separate lookup is made for it, so it is never null once the
     * binding exists.
     */
    public final ConstraintLayout outOfOrderView;
    public final LocoImageView outOfOrderIv;
    public final LocoTextView outOfOrderTv;
    private final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field declaration order, with outOfOrderView last;
     * callers must pass the root in that position, as bind does.
     */
    private OutOfOrderInfoBinding(ConstraintLayout rootView, LocoBrandColorTextView ctaTv, LocoImageView outOfOrderIv, LocoTextView outOfOrderTv, ConstraintLayout outOfOrderView) {
        this.rootView = rootView;
        this.ctaTv = ctaTv;
        this.outOfOrderIv = outOfOrderIv;
        this.outOfOrderTv = outOfOrderTv;
        this.outOfOrderView = outOfOrderView;
    }

    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * The view must be a ConstraintLayout. The cast comes only after the three child lookups
     * succeed, so a missing child is reported before a wrong root type.
     */
    public static OutOfOrderInfoBinding bind(View view) {
        int id = R.id.cta_tv;
        LocoBrandColorTextView ctaTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(view, id);
        if (ctaTv != null) {
            id = R.id.out_of_order_iv;
            LocoImageView outOfOrderIv = (LocoImageView) ViewBindings.findChildViewById(view, id);
            if (outOfOrderIv != null) {
                id = R.id.out_of_order_tv;
                LocoTextView outOfOrderTv = (LocoTextView) ViewBindings.findChildViewById(view, id);
                if (outOfOrderTv != null) {
                    // The root view also serves as the container.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new OutOfOrderInfoBinding(constraintLayout, ctaTv, outOfOrderIv, outOfOrderTv, constraintLayout);
                }
            }
        }
        // id names whichever lookup failed; for example, a missing out_of_order_iv leaves id at
        // R.id.out_of_order_iv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
