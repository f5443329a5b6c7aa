package com.ixlevio.dashboard.moneyrequestlist.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder;
import com.ixlevio.dashboard.moneyrequestlist.adapter.RequestListAdapter;
import com.ixlevio.dashboard.moneyrequestlist.model.RequesList;

import androidx.fragment.app.FragmentManager;

import app.core.dashboard.moneyrequest.event.MoneyRequestEvent;
import app.core.dashboard.moneyrequest.presenter.MoneyRequestPresenter;
import app.di2.AppComponent;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads and shows the current user's money request list, and reloads it when the user pulls to
 * refresh.
 */
public class MoneyRequestListFragmentController extends SwipeRefreshBaseViewHolder {

    public Context context;
    public MoneyRequestPresenter presenter;

    public LinearLayoutManager layoutManager;
    public List<RequesList> requests = new ArrayList<>();
    public RequestListAdapter adapter;
    public FragmentManager fragmentManager;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public MoneyRequestListFragmentController(View view,
                                              FragmentManager fragmentManager) {
        super(view);
        this.fragmentManager = fragmentManager;
        this.context = view.getContext();
        // The controller registers on the event bus before the first request is sent, so the reply
        // event can't arrive unheard.
        EventBus.getDefault().register(this);
        AppComponent.getInstance().getComponent().inject(this);
        ButterKnife.bind(this, view);
        initViews(view);
        // These texts are only set up here; the no-data view is not shown until a load fails or
        // comes back empty.
        noDataView.setTexts(context.getString(R.string.no_internet), context.getString(R.string.all_req_displayed), context.getString(R.string.connect_internet_to_view));
        showLoader();
        refreshList();
    }

    /**
     * This runs on the main thread because it changes views.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onINitRequest(MoneyRequestEvent event) {
        // Events with any other message are ignored.
        if (event.getMessage().equals("get_request_list_accepted")) {
            // This unchecked cast relies on the accepted event carrying a list of RequesList.
            List<RequesList> requestsList = (List<RequesList>) event.getObject();
            hideLoader();
            noDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            showRequests(requestsList);
        } else if (event.getMessage().equals("get_request_list_declined")) {
            hideLoader();
            noDataView.setTexts(context.getString(R.string.some_err_occ), context.getString(R.string.all_req_displayed), context.getString(R.string.pull_to_refresh));
            noDataView.show();
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullToRefresh() {
        refreshList();
    }

    /**
     * The adapter and layout manager are created once, and later results only swap in the new
     * list.
     */
    public final void showRequests(List<RequesList> requests) {
        this.requests = requests;
        if (adapter == null) {
            adapter = new RequestListAdapter(context, requests);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            adapter.updateList(requests);
        }
        // An empty result replaces the list with the no-transactions message. A later non-empty
        // result is made visible again by the event handler above.
        if (requests.size() == 0) {
            noDataView.setTexts(context.getString(R.string.no_transaction), context.getString(R.string.all_txn_displayed), "");
            noDataView.show();
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void refreshList() {
        showLoader();
        // The argument 0 is passed as given each time; this method does no paging of its own.
        presenter.getRequestList(0);
    }
}
