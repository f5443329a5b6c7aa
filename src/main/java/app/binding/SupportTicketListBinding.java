/*
 * Binds the support ticket list screen, rooted in a SwipeRefreshLayout, into typed references: a
 * create button, a filter row and tabs, a search view, progress and loader views, the ticket
 * RecyclerView and a subtree wrapped in a nested NoDataBinding. Both inflate overloads build the
 * tree from fragment_support_ticket_list_fragment and hand it to bind. bind requests each required
 * id in a fixed order, stops at the first null and throws a NullPointerException carrying that
 * id's resource name. The root itself fills refreshLayout without any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSearchView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class SupportTicketListBinding {
    private final SwipeRefreshLayout root;

    public final LocoPrimaryButton createTicketButton;

    /**
     * This holds the nested binding created from the layout_no_support_ticket view rather than the
     * view itself.
     */
    public final NoDataBinding noSupportTicket;

    public final LinearLayout filtersLayout;

    /** The same view under its id's name. */
    public final LinearLayout llFilters;

    public final LocoProgressBar loadMoreProgress;

    public final ConstraintLayout supportListLayout;

    public final LinearLayoutCompat supportListLoader;

    public final RecyclerView ticketList;

    /** The same view under its id's name. */
    public final RecyclerView supportTicketListRv;

    /**
     * This is the same object that getRoot returns. It comes from casting the root, not from an
     * id.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final HorizontalScrollView ticketFilterTabs;

    public final LocoSearchView ticketSearchView;

    private SupportTicketListBinding(SwipeRefreshLayout root,
            LocoPrimaryButton createTicketButton, NoDataBinding noSupportTicket,
            LinearLayout filtersLayout, LocoProgressBar loadMoreProgress,
            ConstraintLayout supportListLayout, LinearLayoutCompat supportListLoader,
            RecyclerView ticketList, SwipeRefreshLayout refreshLayout,
            HorizontalScrollView ticketFilterTabs, LocoSearchView ticketSearchView) {
        this.root = root;
        this.createTicketButton = createTicketButton;
        this.noSupportTicket = noSupportTicket;
        this.filtersLayout = filtersLayout;
        this.llFilters = filtersLayout;
        this.loadMoreProgress = loadMoreProgress;
        this.supportListLayout = supportListLayout;
        this.supportListLoader = supportListLoader;
        this.ticketList = ticketList;
        this.supportTicketListRv = ticketList;
        this.refreshLayout = refreshLayout;
        this.ticketFilterTabs = ticketFilterTabs;
        this.ticketSearchView = ticketSearchView;
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attachToParent false. The root therefore gets no layout parameters
     * from a parent, and addView is never reached with that null parent.
     */
    public static SupportTicketListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportTicketListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, whatever the caller asks. The view is added to parent
        // afterwards only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_support_ticket_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example of the order rule: if support_ticket_list_rv and ticket_search_view are both
     * missing, the exception names support_ticket_list_rv, the earlier of the two.
     */
    public static SupportTicketListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.create_ticket_button;
            LocoPrimaryButton createTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (createTicketButton == null) {
                break missingId;
            }

            id = R.id.layout_no_support_ticket;
            // Found as a plain View and bound right after. A failure inside NoDataBinding.bind
            // therefore propagates before ll_filters or any later id is checked.
            View noSupportTicket = ViewBindings.findChildViewById(rootView, id);
            if (noSupportTicket == null) {
                break missingId;
            }
            NoDataBinding binding_noSupportTicket = NoDataBinding.bind(noSupportTicket);

            id = R.id.ll_filters;
            LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
            if (filtersLayout == null) {
                break missingId;
            }

            id = R.id.load_more_progress;
            LocoProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            id = R.id.support_list_layout;
            ConstraintLayout supportListLayout = ViewBindings.findChildViewById(rootView, id);
            if (supportListLayout == null) {
                break missingId;
            }

            id = R.id.support_list_ll_loader;
            LinearLayoutCompat supportListLoader = ViewBindings.findChildViewById(rootView, id);
            if (supportListLoader == null) {
                break missingId;
            }

            id = R.id.support_ticket_list_rv;
            RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
            if (ticketList == null) {
                break missingId;
            }

            // This cast sits mid-sequence and needs no id. If the root is not a
            // SwipeRefreshLayout, it throws ClassCastException before ticket_filter_tabs is
            // checked.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.ticket_filter_tabs;
            HorizontalScrollView ticketFilterTabs = ViewBindings.findChildViewById(rootView, id);
            if (ticketFilterTabs == null) {
                break missingId;
            }

            id = R.id.ticket_search_view;
            LocoSearchView ticketSearchView = ViewBindings.findChildViewById(rootView, id);
            if (ticketSearchView == null) {
                break missingId;
            }

            // The root is passed twice, as root and as refreshLayout, so both fields refer to one
            // SwipeRefreshLayout.
            return new SupportTicketListBinding((SwipeRefreshLayout) rootView, createTicketButton,
                    binding_noSupportTicket, filtersLayout, loadMoreProgress, supportListLayout,
                    supportListLoader, ticketList, refreshLayout, ticketFilterTabs, ticketSearchView);
        }
        // When id still holds, say, ticket_search_view, the message becomes the prefix followed by
        // that id's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
