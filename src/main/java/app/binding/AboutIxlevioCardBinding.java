/*
 * Wraps the about card layout so callers reach its benefits list, title, promo video card and the
 * fragment container inside it through typed fields instead of repeated lookups. A caller either
 * inflates the layout, which then calls bind, or passes an already inflated view to bind. bind
 * looks up each child in a fixed order and stops at the first absent id. It casts the root only
 * after that, so a missing child is reported before a wrong root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_dashboard_about_ixlevio_card; the root must be a
 * LocoConstraintLayoutCard or the casts throw.
 */
public final class AboutIxlevioCardBinding {
    private final LocoConstraintLayoutCard rootView;

    public final LinearLayoutCompat benefitsLayout;

    public final LocoTextView titleText;

    public final LocoConstraintLayoutCard promoVideoCard;

    public final FragmentContainerView promoVideoContainer;

    /**
     * Same object as rootView, so getRoot() and rootCard can be used interchangeably.
     */
    public final LocoConstraintLayoutCard rootCard;

    private AboutIxlevioCardBinding(LocoConstraintLayoutCard rootView, LinearLayoutCompat benefitsLayout,
            LocoTextView titleText, LocoConstraintLayoutCard promoVideoCard,
            FragmentContainerView promoVideoContainer, LocoConstraintLayoutCard rootCard) {
        this.rootView = rootView;
        this.benefitsLayout = benefitsLayout;
        this.titleText = titleText;
        this.promoVideoCard = promoVideoCard;
        this.promoVideoContainer = promoVideoContainer;
        this.rootCard = rootCard;
    }

    public LocoConstraintLayoutCard getRoot() {
        return rootView;
    }

    public static AboutIxlevioCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutIxlevioCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater returns the
        // inflated view itself (not the parent) and can still take layout params from a non-null
        // parent; with attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_dashboard_about_ixlevio_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutIxlevioCardBinding bind(View rootView) {
        int id;
        // Each step writes id before its lookup, so on a break id still names the view that was
        // not found; if several are absent, the first in this order is the one reported.
        missingId: {
            id = R.id.about_ixlevio_card_benefits_ll;
            LinearLayoutCompat benefitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (benefitsLayout == null) {
                break missingId;
            }

            id = R.id.about_ixlevio_card_title_tv;
            LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.loco_promo_video_card;
            LocoConstraintLayoutCard promoVideoCard = ViewBindings.findChildViewById(rootView, id);
            if (promoVideoCard == null) {
                break missingId;
            }

            id = R.id.loco_promo_video_view_fragment_container;
            FragmentContainerView promoVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoVideoContainer == null) {
                break missingId;
            }

            LocoConstraintLayoutCard rootCard = (LocoConstraintLayoutCard) rootView;

            return new AboutIxlevioCardBinding((LocoConstraintLayoutCard) rootView, benefitsLayout, titleText,
                    promoVideoCard, promoVideoContainer, rootCard);
        }
        // getResourceName turns the int id into its full resource name for the message; the String
        // local and the block label share a name but live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
