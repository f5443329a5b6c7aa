/*
 * Binds a screen with two RecyclerViews framed by top and bottom separators inside a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind resolves the four
 * children in a fixed order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import androidx.viewbinding.ViewBindings;

public final class MoreTabListBinding {
    private final ConstraintLayout rootView;

    public final LocoSeparator bottomSeparator;

    /**
     * The first of the two lists, found under more_tab_list_rv; the second list is a separate
     * RecyclerView with its own id.
     */
    public final RecyclerView moreTabList;

    public final RecyclerView moreTabThirdPartyLinkList;

    public final LocoSeparator topSeparator;

    private MoreTabListBinding(ConstraintLayout rootView, LocoSeparator bottomSeparator, RecyclerView moreTabList,
            RecyclerView moreTabThirdPartyLinkList, LocoSeparator topSeparator) {
        this.rootView = rootView;
        this.bottomSeparator = bottomSeparator;
        this.moreTabList = moreTabList;
        this.moreTabThirdPartyLinkList = moreTabThirdPartyLinkList;
        this.topSeparator = topSeparator;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoreTabListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoreTabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind always sees the inflated
        // root; with attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_more_tab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoreTabListBinding bind(View rootView) {
        int id;
        missingId: {
            // The bottom separator is checked first, so if both separators are absent the message
            // names bottom_separator_layout.
            id = R.id.bottom_separator_layout;
            LocoSeparator bottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparator == null) {
                break missingId;
            }

            id = R.id.more_tab_list_rv;
            RecyclerView moreTabList = ViewBindings.findChildViewById(rootView, id);
            if (moreTabList == null) {
                break missingId;
            }

            id = R.id.more_tab_third_party_link_list_rv;
            RecyclerView moreTabThirdPartyLinkList = ViewBindings.findChildViewById(rootView, id);
            if (moreTabThirdPartyLinkList == null) {
                break missingId;
            }

            id = R.id.top_seperator_layout;
            LocoSeparator topSeparator = ViewBindings.findChildViewById(rootView, id);
            if (topSeparator == null) {
                break missingId;
            }

            // Only reached with all four children present; this root cast is the one place a wrong
            // root type would fail.
            return new MoreTabListBinding((ConstraintLayout) rootView, bottomSeparator, moreTabList,
                    moreTabThirdPartyLinkList, topSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
