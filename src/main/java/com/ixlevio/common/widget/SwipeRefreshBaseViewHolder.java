package com.ixlevio.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.nodata.LayoutNotAddedToXmlException;

import errorview.ErrorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for screens that show a progress bar until content is ready, then a swipe-to-refresh
 * container. Subclasses supply onRefresh().
 */
public abstract class SwipeRefreshBaseViewHolder {

    public Context context;
    public Unbinder unbinder;
    public @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    public @BindView(R.id.text_error_string)
    TextView errorTextview;
    public @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    public ErrorView noDataView;

    public SwipeRefreshBaseViewHolder(View itemView) {
        context = itemView.getContext();
        // Binding has to happen before the two calls below, because they dereference progressBar
        // and swipeContainer.
        unbinder = ButterKnife.bind(this, itemView);
        showInitialProgress();
        setupSwipeRefresh();
    }

    /**
     * If constructing the view throws LayoutNotAddedToXmlException, the exception is swallowed and
     * noDataView keeps its previous value.
     */
    public void initNoInternetView(View view) {
        try {
            noDataView = new ErrorView(view, context.getString(R.string.no_internet),
                    context.getString(R.string.document_displayed_here), context.getString(R.string.connect_internet_to_view));
        } catch (LayoutNotAddedToXmlException layoutNotAddedException) {
            layoutNotAddedException.toString();
        }
    }

    /**
     * Can be called repeatedly: unbinder is nulled, so the binding's own second-unbind exception
     * is never reached.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeRefreshEvents(SwipeRefreshEvent event) {
        onRefresh();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showInitialProgress() {
        progressBar.setVisibility(View.VISIBLE);
        swipeContainer.setVisibility(View.GONE);
    }

    public final void setupSwipeRefresh() {
        swipeContainer.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Unlike showInitialProgress, this also hides the error text and turns the refresh indicator
     * on.
     */
    public void showLoading() {
        if (errorTextview != null) {
            errorTextview.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);
        swipeContainer.setVisibility(View.GONE);
        swipeContainer.setRefreshing(true);
    }

    public abstract void onRefresh();

    /**
     * Also stops the refresh indicator, so a pull-to-refresh ends here once content is shown.
     */
    public void showContent() {
        swipeContainer.setVisibility(View.VISIBLE);
        swipeContainer.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (errorTextview != null) {
            errorTextview.setVisibility(View.GONE);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
