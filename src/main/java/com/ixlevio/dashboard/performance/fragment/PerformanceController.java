/*
 * Runs a paged list of per-vehicle performance values with search, sorting, a time range and
 * pull-to-refresh. Each reload sets the sort parameters from the chosen option and asks the data
 * service for one page using the current search text, startIndex, pageSize and time range.
 * DashboardEvents delivered on the main thread append the results to the adapter. The scroll
 * listener, search listener, event handlers and onRefresh share startIndex, pageSize, loading and
 * endReached, which decide where the next page starts and whether another is requested.
 */
package com.ixlevio.dashboard.performance.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.main.common.analytics.SortAnalytics;
import app.main.common.di.provider.InjectionProvider;
import app.main.common.helper.ViewHelper;
import app.main.common.listener.PaginationScrollListener;
import app.main.common.model.ValuePair;
import app.main.common.widget.spinner.SpinnerSelectionEvent;
import app.main.features.dashboard.event.DashboardEvent;
import app.main.features.dashboard.performance.model.PerformanceDataItem;
import app.main.features.dashboard.performance.model.PerformanceDataSet;
import app.main.features.dashboard.service.PerformanceDataService;
import app.main.ui.dashboard.card.loader.DashboardDataLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder;
import com.ixlevio.dashboard.performance.adapter.PerformancePaginationAdapter;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PerformanceController extends SwipeRefreshBaseViewHolder {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /**
   * Size of the most recently received page, compared with pageSize to detect the last page.
   */
  private int itemCount;

  private LinearLayoutManager layoutManager;

  private boolean loading = false;

  private boolean endReached = false;

  private int startIndex = 0;

  private View rootView;

  private PerformanceDataSet filterParams;
  private FragmentManager fragmentManager;
  private LayoutInflater layoutInflater;
  private int pageSize = 10;

  private Context context;

  private DashboardDataLoader dataLoader;

  private String queryType;

  private long startTime;

  private long endTime;

  private String searchQuery;


  private String defaultQueryType = "custom";
  private int sortingType;

  private List<PerformanceDataItem> dataList;

  private PerformancePaginationAdapter adapter;

  private ViewHelper viewHelper;

  /**
   * Last request returned by the data service, kept so a new search or a refresh can cancel it.
   */
  private Call pendingCall;

  private PerformanceDataService dataService;

  private String sortKey;

  private int sortType;

  private SearchView searchView;


  public PerformanceController(PerformanceDataSet filterParams,
      View view, FragmentManager fragmentManager, LayoutInflater layoutInflater) {

    super(view);
    InjectionProvider.getInstance()
            .getComponent()
        .inject(this);
    ButterKnife.bind(this, view);

    this.filterParams = filterParams;
    this.layoutInflater = layoutInflater;
    this.queryType = filterParams.getQueryType();
    this.fragmentManager = fragmentManager;

    rootView = view;
    context = view.getContext();

    setupRecyclerView();

    setupScrollListener();

  }

  private void updateEndReached() {
    // A page shorter than the requested size marks the end. With pageSize 10, a page of 7 items
    // sets endReached, while a page of exactly 10 leaves it false.
    endReached = itemCount < pageSize;
  }

  private void bindLoader() {
    dataLoader.load();
  }



  private void setupScrollListener() {
    recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
      @Override
      public boolean isLastPage() {
        return endReached;
      }

      @Override
      public boolean isLoading() {
        return loading;
      }

      @Override
      public void loadMoreItems() {
        // loading is set before the request and cleared only in showData or the declined branch,
        // so isLoading reports true while a page is in flight.
        loading = true;
        // the next page starts where the previous one ended
        startIndex = startIndex + pageSize;
        // Traced from a reset state, the first scroll load requests startIndex 10 with pageSize
        // 20, and the next requests startIndex 30 with pageSize 30.
        pageSize = pageSize + 10;
        reloadData();
      }


    });
  }

  private void cancelPendingCall() {
    if (pendingCall != null) pendingCall.cancel();
  }

  private void applySearch(String query) {
    searchQuery = query;
    // The adapter and page index are cleared before reloading, so the previous query's rows do not
    // mix with the new ones. loading and endReached are left as they were.
    clearPagination();
    reloadData();
  }

  public SearchView.OnQueryTextListener createSearchListener() {
    return new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        System.out.println("on query submit: " + s);
        // Submitting and every text change both cancel the outstanding request and start a fresh
        // first-page search, so typing issues one request per change.
        cancelPendingCall();
        applySearch(s);
        return true;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        System.out.println("on text chnge text: " + s);
        cancelPendingCall();
        applySearch(s);
        return true;
      }
    };
  }

  private void setupRecyclerView() {

    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

    adapter = new PerformancePaginationAdapter(context, filterParams.getType(), filterParams.getQueryValue());

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only scrolls that reach the settling state are logged. Data type 1 logs the idling
        // event, and any other type logs the mileage event.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
          if (filterParams != null) {
            if(filterParams.getType() == 1) {
              Analytics.logEvent("Idling_scroll");
            } else {
              Analytics.logEvent("Mileage_scroll");
            }
          }
        }
      }
    });
  }

  private void applyFilter(String filter) {

    // Unlike clearPagination, resetList also zeroes itemCount and clears loading and endReached,
    // so a new filter starts paging from scratch.
    resetList();

    reloadData();

    trackSort(filterParams.getType(), filter);
  }

  private void trackSort(int dataType, String sortType) {
    String type = dataType == 1 ? "Idling" : "Mileage";
    // A null sort label is passed on as null. Any other label is lowercased, so the time filter's
    // "custom" is logged as "custom".
    SortAnalytics.Companion.logSortSelected(type, sortType == null ? null : sortType.toLowerCase());
  }

  // maps the selected sorting option to the request's sort key and order
  private void updateSortParams() {
    // Options 0 and 1 sort by the data field (idling for type 1, mileage otherwise) with sortType
    // 1 and 0 respectively. Options 2 and 3 sort by vehicle with sortType 0 and 1. Any other value
    // keeps the previous key and order, which start as null and 0.
    switch (sortingType) {
      case 0: {
        sortType = 1;
        sortKey = filterParams.getType() == 1 ? "idling" : "mileage".toLowerCase();
        break;
      }
      case 1: {
        sortType = 0;
        sortKey = filterParams.getType() == 1 ? "idling" : "mileage".toLowerCase();
        break;
      }
      case 2: {
        sortType = 0;
        sortKey = "vehicle";
        break;
      }
      case 3: {
        sortType = 1;
        sortKey = "vehicle";
        break;
      }
    }
  }

  private void resetList() {
    resetPageIndex();
    itemCount = 0;
    loading = false;
    endReached = false;
    adapter.clear();
  }

  private void resetPageIndex() {
    startIndex = 0;
    pageSize = 10;
  }

  private void reloadData() {
    // Sort parameters are recomputed on every reload, so a changed sortingType takes effect on the
    // very next request.
    progressBar.setVisibility(View.VISIBLE);
    updateSortParams();
    loadData();
  }

  public void setupSearchView(SearchView searchView) {
    this.searchView = searchView;
    customizeSearchView();
    searchView.setOnQueryTextListener(createSearchListener());
  }

  private void ensureDataLoader() {
    // The loader is created once, on the first successful page, and reused after that. onDestroy
    // releases it only if it was created.
    if (dataLoader == null) {
      dataLoader = new DashboardDataLoader(rootView, filterParams.getType(), fragmentManager);

    }
  }

  private void showData() {
    // Rows are appended rather than replaced, so each page adds to the rows from earlier pages. A
    // null list switches the adapter to its error state.
    if (dataList != null) {
      loading = false;
      adapter.addAll(dataList);
      updateEndReached();
    } else {
      adapter.setError(true);
    }
  }

  private void loadData() {
    // Both times are integer-divided by 1000 before they are sent, so 90500 becomes 90. The
    // returned call replaces pendingCall.
    pendingCall = dataService.fetchPerformanceData(filterParams.getType(), queryType, sortKey, sortType, searchQuery, startIndex, pageSize,
            startTime/1000, endTime/1000);

  }

  private void clearPagination() {
    adapter.clear();
    resetPageIndex();
  }

  public void clearSearch() {
    searchQuery = "";
    clearPagination();
    reloadData();
  }

  private void customizeSearchView() {
    searchView.setQueryHint(context.getString(R.string.search_by_vh));
    // walks the SearchView's internal layout down to its text field
    LinearLayout linearLayout = (LinearLayout) searchView.getChildAt(0);
    linearLayout = (LinearLayout) linearLayout.getChildAt(2);
    linearLayout = (LinearLayout) linearLayout.getChildAt(1);
    AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout.getChildAt(0);
    autoComplete.setTextSize(14);
    searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
  }

  private void stopDataLoader() {
    if (dataLoader != null) {
      dataLoader.stop();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getSpinnerSelectedItem(SpinnerSelectionEvent dateFilterSelectedObserver) {
    // The event's object must be a ValuePair of two Longs, the start time and then the end time.
    // Switching to the custom query type and calling applyFilter restarts paging from the first
    // page.
    ValuePair timeSelectionData = (ValuePair) dateFilterSelectedObserver.getObject();
    startTime = (Long) timeSelectionData.getFirst();
    endTime = (Long) timeSelectionData.getSecond();
    queryType = defaultQueryType;
    applyFilter(queryType);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void itemSelected(DashboardEvent dateFilterSelectedObserver) {

    // Only the sorting message is handled here. The new option is stored before reloadData, which
    // turns it into sortKey and sortType.
    if (dateFilterSelectedObserver.getMessage().equals("sorting_type_selected")) {
      sortingType = (Integer) dateFilterSelectedObserver.getObject();
      clearPagination();
      Analytics.logSortingType(filterParams, sortingType);
      reloadData();

    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPerformanceDataReceived(DashboardEvent observer) {
    if ((observer.getMessage()).equals("get_dashboard_performance_received")) {
      // itemCount takes this page's size before showData runs, so updateEndReached compares this
      // page against pageSize.
      dataList = (List<PerformanceDataItem>) observer.getObject();
      itemCount = dataList.size();
      swipeContainer.setVisibility(View.VISIBLE);
      swipeContainer.setRefreshing(false);
      showData();
      progressBar.setVisibility(View.GONE);
      ensureDataLoader();
      bindLoader();
    } else if ((observer.getMessage()).equals("get_dashboard_performance_declined")) {
      // A declined request clears loading, so isLoading no longer reports a page in flight, and
      // the adapter shows its error state.
      loading = false;
      swipeContainer.setRefreshing(false);
      progressBar.setVisibility(View.GONE);
      adapter.setError(true);
    }
  }

  @Override
  public void onRefresh() {
    progressBar.setVisibility(View.VISIBLE);
    // The loader is stopped and the outstanding call cancelled before the first page is reloaded
    // with the current sort parameters.
    stopDataLoader();
    cancelPendingCall();
    adapter.clear();
    resetPageIndex();
    loadData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (dataLoader != null) dataLoader.release();
  }

}
