/*
 * Manages a paged transaction list and a certificate download for one vehicle inside an existing
 * view. onViewCreated binds the views, registers for events, sets up the list and requests the
 * first page. Further pages load in steps of 10 as the list is scrolled to the bottom. isLoading
 * blocks overlapping requests until a result event arrives. A certificate request runs as a chain
 * of events: permission, then an existence check, then either a download link or user details to
 * show.
 */
package com.ixlevio.fuel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.taltazo.model.FastCertficateUserDetails;
import com.ixlevio.taltazo.model.TaltazoCertiDownloadResponse;
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier;
import com.ixlevio.wallet.model.NewPassbookData;

import com.app.common.navigation.CertificateHelper;
import com.app.common.di.component.AppComponentHolder;
import app.helpers.ToastUtils;
import app.analytics.Analytics;
import com.app.download.FileDownloader;
import com.app.fuel.TransactionsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the TaltaZo transaction list and certificate download for one vehicle; all results arrive
 * as TaltazoManagerNotifier events.
 */
public class TransactionController {

  @BindView(R.id.main_line)
  public TextView noTransactions;

  @BindView(R.id.get_taltazo_certricate)
  public RelativeLayout blockGetCertificate;

  @BindView(R.id.progress_bar)
  public ProgressBar progressBar;

  @BindView(R.id.recyclerView)
  public RecyclerView rvTransactions;

  public String vehicleId;
  public TransactionsAdapter transactionsAdapter;
  public Context context;
  public FileDownloader fileDownloader;
  /**
   * Shared with the adapter created in setupRecyclerView; its size serves as the offset for the
   * next page.
   */
  public List<NewPassbookData> transactions = new ArrayList<>();
  public CertificateHelper certificateHelper;

  public TaltazoHttpApiService apiService;
  /**
   * True from a page request until its success or failure event, and while it is set
   * fetchTransactions does nothing.
   */
  private boolean isLoading;
  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // canScrollVertically(1) being false means the list cannot scroll further down, and dy > 0
      // means the user is scrolling down. So a page is requested only on reaching the bottom, and
      // scrolling up never loads one.
      if (!recyclerView.canScrollVertically(1) && dy > 0) {
        TransactionController.loadNextPage(TransactionController.this);
      }
    }
  };
  public View.OnClickListener certificateClickListener = view -> onCertificateClick(view);

  public TransactionController(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  private void onCertificateClick(View view) {
      // Only a non-empty, all-digit vehicle ID starts the certificate flow. The permission result
      // returns as "external_storage_permission_granted".
      if (!TextUtils.isEmpty(vehicleId) && TextUtils.isDigitsOnly(vehicleId)) {
        EventBus.getDefault().post(new TaltazoManagerNotifier("check_storage_permission"));
      }
  }

  public final void attachListeners() {
    rvTransactions.addOnScrollListener(scrollListener);
    blockGetCertificate.setOnClickListener(certificateClickListener);
  }

  public final void detachScrollListener() {
    rvTransactions.removeOnScrollListener(scrollListener);
  }

  public final void fetchTransactions() {
    if (isLoading) {
      return;
    }
    isLoading = true;
    // Requests the range from the current row count to ten more; with 20 rows loaded, for example,
    // it asks for 20 to 30.
    apiService.getTaltazoTransactions(vehicleId, transactions.size(), transactions.size() + 10);
    progressBar.setVisibility(View.VISIBLE);
  }

  public void onViewCreated(@NonNull View view) {
    // Order matters: views must be bound before the adapter and listeners are attached. context
    // must also be set before setupRecyclerView builds the layout manager and divider.
    ButterKnife.bind(this, view);
    EventBus.getDefault().register(this);
    this.context = view.getContext();
    AppComponentHolder.getInstance().taltazoEvents().register(this);
    fileDownloader = new FileDownloader(view.getContext());
    setupRecyclerView();
    attachListeners();
    fetchTransactions();
  }

  public final void setupRecyclerView() {
    // The adapter receives the same transactions list that page results are appended to, so
    // notifyDataSetChanged shows the new rows.
    transactionsAdapter = new TransactionsAdapter(transactions);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    rvTransactions.setLayoutManager(linearLayoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
        linearLayoutManager.getOrientation());
    rvTransactions.addItemDecoration(dividerItemDecoration);
    rvTransactions.setAdapter(transactionsAdapter);
  }


  public void onDestroy() {
    // Stops event delivery and calls cancel on the downloader when the owner is destroyed.
    EventBus.getDefault().unregister(this);
    if (fileDownloader != null) {
      fileDownloader.cancel();
    }
  }

    public void checkCertificateExists() {
      progressBar.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(vehicleId) && TextUtils.isDigitsOnly(vehicleId)) {
        // Progress is shown before the ID check, and the next event received hides it again.
        apiService.getTaltazoCertiExists(vehicleId);
      }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReceived(TaltazoManagerNotifier notifier) {
      // Every event hides the progress bar first, and a handler that starts new work, such as
      // permission granted, shows it again.
      progressBar.setVisibility(View.GONE);
      switch (notifier.getMessage()) {
        case "taltazo_transaction_fetch_success":
          isLoading = false;
          List<NewPassbookData> newTransactionList = (List<NewPassbookData>) notifier.getObject();
          // A page shorter than 10 rows is treated as the last one, so the scroll listener is
          // removed and no more pages are requested. For example, 7 rows after 20 gives 27 and
          // paging stops.
          if(newTransactionList.size() < 10) {
            detachScrollListener();
          }
          transactions.addAll((List<NewPassbookData>) notifier.getObject());
          transactionsAdapter.notifyDataSetChanged();
          // The empty-state text shows only when no rows have been loaded at all.
          if(transactions.size() == 0) {
            noTransactions.setVisibility(View.VISIBLE);
          } else {
            noTransactions.setVisibility(View.GONE);
          }
          break;
        case "taltazo_transaction_fetch_failure":
            isLoading = false;
            ToastUtils.show(String.valueOf(notifier.getObject()));
            break;
        case "external_storage_permission_granted":
          checkCertificateExists();
          Analytics.track("Taltazo_detail_get_certificate");
        break;
        case "TALTAZO_CERTI_EXISTS_SUCCESS":
            // A certificate exists, so its download link is requested, and the link comes back as
            // the download URL success event below.
            apiService.getTaltazoCertiDownload(vehicleId);
            break;
        case "TALTAZO_CERTI_EXISTS_FAILURE":
          ToastUtils.show(String.valueOf(notifier.getObject()));
          // With no certificate, the user details are fetched instead. Their success event opens
          // the certificate through certificateHelper.
          if (!TextUtils.isEmpty(vehicleId)) {
            apiService.getTaltazoCertiUserDetails(vehicleId);
          }
          break;
        case "TALTAZO_CERTI_USER_SUCCESS":
          FastCertficateUserDetails user = (FastCertficateUserDetails) notifier.getObject();
          certificateHelper.showCertificate(context, user,vehicleId);
          break;
        case "TALTAZO_CERTI_USER_FAILURE":
          ToastUtils.show(String.valueOf(notifier.getObject()));
          break;
        case "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS":
            TaltazoCertiDownloadResponse downloadResponse = (TaltazoCertiDownloadResponse) notifier.getObject();
            // The file name starts with the current time in milliseconds so repeated downloads do
            // not overwrite each other, e.g. "<millis>_taltazo_certi.png".
            fileDownloader.download(downloadResponse.getLink(), "type_taltazo_certi", System.currentTimeMillis()+ "_taltazo_certi.png", "event_download_taltazo_certi_success");
            break;
        case "TALTAZO_CERTI_DOWNLOAD_URL_FAILURE":
            ToastUtils.show(String.valueOf(notifier.getObject()));
            break;
        default:
          break;

      }

    }

  /**
   * Called by the scroll listener; it goes through fetchTransactions, so the isLoading guard still
   * applies.
   */
  public static void loadNextPage(TransactionController controller) {
    controller.fetchTransactions();
  }

}
