/*
 * Base class for a screen part with a swipe-to-refresh container, a progress bar and an error
 * text. The constructor finds these views by id under a root view, shows only the progress bar,
 * and forwards the swipe gesture to the abstract onRefresh. showLoadingState and showContent
 * switch visibility between the progress bar, the content and the error text. EventBus
 * registration and unregistration check the current state first, so repeated calls do nothing.
 */
package app.zenlabex;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;

import errorview.ErrorView;

import app.eventbus.impl.DefaultEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RefreshableView {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ErrorView errorView;
    protected ProgressBar progressBar;
    protected TextView errorTextView;
    private final Context context;

    /**
     * The root must contain swipeContainer, progress_bar and text_error_string, since
     * showProgressOnly and setupRefresh use them at once.
     */
    public RefreshableView(View view) {
        context = view.getContext();
        swipeRefreshLayout = view.findViewById(R.id.swipeContainer);
        progressBar = view.findViewById(R.id.progress_bar);
        errorTextView = view.findViewById(R.id.text_error_string);
        showProgressOnly();
        setupRefresh();
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * errorView stays null until this is called.
     */
    protected void initErrorView(View view) {
        try {
            errorView = new ErrorView(view, context.getString(R.string.no_internet),
                    context.getString(R.string.all_docs_displayed),
                    context.getString(R.string.connect_internet_to_view));
        } catch (Exception e) {
        }
    }

    public abstract void onRefresh();

    /**
     * The isRegistered check makes a second register call do nothing.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void showProgressOnly() {
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    public void showLoadingState() {
        errorTextView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        // The refresh indicator is turned on while its layout is hidden; showContent shows the
        // layout and turns the indicator off.
        swipeRefreshLayout.setRefreshing(true);
    }

    public void showContent() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);

    }

    /**
     * Unregistering only when registered makes extra calls do nothing.
     */
    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeRefreshEvents(DefaultEventBus event) {
        throw null;
    }
}
