/*
 * Binds a layout for the expired state. bind finds seven required children and keeps them with the
 * ConstraintLayout root: a guideline, a renewal button, a shimmer container and four text views.
 * The button and two of the texts are also published under a second field name, so two fields
 * point at each of those views. The inflate overloads produce an unattached view, optionally add
 * it to the parent and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

public final class ExpiredLayoutBinding {
    public final TextView distanceTravelledText;
    public final TextView expiredSinceText;

    /** The same view under its id's name. */
    public final TextView tvExpiredSince;
    public final TextView expiredText;
    /**
     * Found under the id guideline2; the field name drops the digit.
     */
    public final Guideline guideline;
    public final LocoPrimaryButton renewalButton;

    /** The same view under its id's name. */
    public final LocoPrimaryButton renewalBtn;
    public final TextView renewalRequestedText;

    /** The same view under its id's name. */
    public final TextView tvRenewalRequested;
    private final ConstraintLayout rootView;
    /**
     * A ShimmerFrameLayout from the Facebook Shimmer library, found under shimmer_details.
     */
    public final ShimmerFrameLayout shimmerDetails;

    /**
     * Each aliased pair is assigned from a single parameter, so these pairs always hold the same
     * view: renewalButton and renewalBtn, expiredSinceText and tvExpiredSince, and
     * renewalRequestedText and tvRenewalRequested.
     */
    private ExpiredLayoutBinding(ConstraintLayout rootView,
            Guideline guideline,
                                 LocoPrimaryButton renewalButton,
                                 ShimmerFrameLayout shimmerDetails,
            TextView distanceTravelledText, TextView expiredText, TextView expiredSinceText,
            TextView renewalRequestedText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.renewalButton = renewalButton;
        this.renewalBtn = renewalButton;
        this.shimmerDetails = shimmerDetails;
        this.distanceTravelledText = distanceTravelledText;
        this.expiredText = expiredText;
        this.expiredSinceText = expiredSinceText;
        this.tvExpiredSince = expiredSinceText;
        this.renewalRequestedText = renewalRequestedText;
        this.tvRenewalRequested = renewalRequestedText;
    }

    /**
     * Lookups run in this order, with id updated before each one: guideline2, renewal_btn,
     * shimmer_details, tv_distance_travelled, tv_expired, tv_expired_since, tv_renewal_requested.
     * A null stops the chain, so the exception reports only the first gap. For example, if only
     * tv_expired and tv_renewal_requested are absent, the message names tv_expired. The cast
     * requires the root to be a ConstraintLayout.
     */
    public static ExpiredLayoutBinding bind(View rootView) {
        String missingId;
        int id = R.id.guideline2;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.renewal_btn;
            LocoPrimaryButton renewalButton = ViewBindings.findChildViewById(rootView, id);
            if (renewalButton != null) {
                id = R.id.shimmer_details;
                ShimmerFrameLayout shimmerDetails = ViewBindings.findChildViewById(rootView, id);
                if (shimmerDetails != null) {
                    id = R.id.tv_distance_travelled;
                    TextView distanceTravelledText = ViewBindings.findChildViewById(rootView, id);
                    if (distanceTravelledText != null) {
                        id = R.id.tv_expired;
                        TextView expiredText = ViewBindings.findChildViewById(rootView, id);
                        if (expiredText != null) {
                            id = R.id.tv_expired_since;
                            TextView expiredSinceText = ViewBindings.findChildViewById(rootView, id);
                            if (expiredSinceText != null) {
                                id = R.id.tv_renewal_requested;
                                TextView renewalRequestedText = ViewBindings.findChildViewById(rootView, id);
                                if (renewalRequestedText != null) {
                                    return new ExpiredLayoutBinding(
                                        (ConstraintLayout) rootView, guideline, renewalButton,
                                        shimmerDetails, distanceTravelledText, expiredText,
                                        expiredSinceText, renewalRequestedText);
                                }
                            }
                        }
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ExpiredLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate keeps the returned view as the layout root, which bind needs.
     * Attaching happens afterwards through addView, which requires a non-null parent.
     */
    public static ExpiredLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expired_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
