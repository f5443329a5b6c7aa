package app.valmebex

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentTaltazoDetailBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.FileDownloader
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.TaltazoCertiDownloadResponse
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.wallet.model.NewPassbookData
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Drives the passbook list, paged 10 at a time, and the certificate flow. Replies arrive as
 * TaltazoManagerNotifier events on the bus, not as return values.
 */
class TaltazoTransactionsPresenter(
    private val taltazoId: String,
    private val binding: FragmentTaltazoDetailBinding,
) {

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private val transactions: MutableList<NewPassbookData> = ArrayList()

    private var adapter: PassbookAdapter? = null

    private val scrollListener =
        object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page only when the list cannot scroll further down and the user
                // scrolled downward; dy > 0 ignores layout passes and upward scrolls.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    fetchTransactions()
                }
            }
        }

    private val clickListener =
        View.OnClickListener {
            // Only an all-digit id starts the certificate flow, which first asks for storage
            // permission; that grant comes back as "external_storage_permission_granted".
            if (!taltazoId.isNullOrEmpty() && (TextUtils.isDigitsOnly(taltazoId)))
                EventBus.getDefault().post(TaltazoManagerNotifier("check_storage_permission"))
        }

    private var context: Context = binding.root.context

    private var certificateDownloader: FileDownloader? = null

    init {
        // Registration comes before the first fetch so its reply event cannot be missed; release()
        // must be called to unregister.
        registerToBus(this)
        AppComponent.getInstance().getComponent().inject(this)
        certificateDownloader = FileDownloader(context)
        setupRecyclerView()
        registerListeners()
        fetchTransactions()
    }

    private fun registerListeners() {
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.taltazoCertificateLayout.setOnClickListener(clickListener)
    }

    private fun removeScrollListener() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    /**
     * The offset is the count already loaded, so pages are [size, size + 10). A second scroll
     * before the reply arrives requests the same range again.
     */
    private fun fetchTransactions() {
        taltazoHttpApiService.getTaltazoTransactions(
            taltazoId,
            from = transactions.size,
            to = transactions.size + 10,
        )
        binding.progressBar.show()
    }

    private fun setupRecyclerView() {
        adapter = PassbookAdapter(transactions)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration =
            DividerItemDecoration(
                context,
                layoutManager.orientation,
            )
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            addItemDecoration(dividerItemDecoration)
            adapter = this@TaltazoTransactionsPresenter.adapter
        }
    }

    fun release() {
        unregisterFromBus(this)
        // The downloader holds a registration of its own, released together with the bus
        // subscription.
        certificateDownloader?.unregister()
    }

    fun checkCertificateExists() {
        binding.progressBar.show()
        if (!taltazoId.isNullOrEmpty() && (TextUtils.isDigitsOnly(taltazoId))) {
            taltazoHttpApiService.getTaltazoCertiExists(taltazoId = taltazoId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppInitReceived(taltazoEvent: TaltazoManagerNotifier) {
        binding.progressBar.hide()
        val type = taltazoEvent.message ?: ""
        when (type) {
            // The Taltazo is eligible for downloading certificate
            // Request for the certificate download link
            "TALTAZO_CERTI_EXISTS_SUCCESS" -> {
                taltazoHttpApiService.getTaltazoCertiDownload(taltazoId = taltazoId)
            }

            // The Taltazo Certificate file doesn't exist or is not accessible
            // Request for generating the Taltazo Certificate by providing User Details
            "TALTAZO_CERTI_EXISTS_FAILURE" -> {
                ToastUtils.showToast(taltazoEvent.`object`.toString())
                if (!taltazoId.isNullOrEmpty())
                    taltazoHttpApiService.getTaltazoCertiUserDetails(taltazoId = taltazoId)
            }

            // Got the Generated Taltazo Certificate Link to download
            // Download the certificate with the file downloader
            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS" -> {
                val downloadLink = (taltazoEvent.`object` as TaltazoCertiDownloadResponse?)?.link
                if (downloadLink != null) {
                    certificateDownloader?.downloadFile(
                        downloadLink,
                        TYPE_TALTAZO_CERTI,
                        "${System.currentTimeMillis()}_taltazo_certi.png",
                        "event_download_taltazo_certi_success",
                    )
                }
            }

            // Error fetching download link or generating the Taltazo Certificate
            // Show Error Toast
            "TALTAZO_CERTI_DOWNLOAD_URL_FAILURE", "TALTAZO_CERTI_USER_FAILURE" -> {
                ToastUtils.showToast(taltazoEvent.`object`.toString())
            }

            // The Generated Taltazo Certificate response with Generated User Details
            // Open the Taltazo Certificate
            "TALTAZO_CERTI_USER_SUCCESS" -> {
                activityNavigator.openTaltazoCertificate(
                    context,
                    taltazoEvent.`object` as FastCertficateUserDetails?,
                    taltazoId,
                )
            }

            // Once the Transaction is fetched successfully
            // Update the adapter data and refresh the UI
            "taltazo_transaction_fetch_success" -> {
                val transactionsFetched = taltazoEvent.`object` as? List<NewPassbookData>

                // A page shorter than 10 is taken as the end of data, so paging stops. An exactly
                // full last page causes one more, empty, request.
                if (transactionsFetched != null && transactionsFetched.size < 10) {
                    removeScrollListener()
                }

                transactionsFetched?.let { transactions.addAll(it) }
                adapter?.notifyDataSetChanged()
                // The empty-state view is shown only when no transactions have been loaded at all.
                if (transactions.size == 0) {
                    binding.mainLine.show()
                } else {
                    binding.mainLine.hide()
                }
            }

            // Error fetching Passbook
            // Show Error Toast
            "taltazo_transaction_fetch_failure" -> {
                ToastUtils.showToast(taltazoEvent.`object`.toString())
            }

            "external_storage_permission_granted" -> {
                checkCertificateExists()
            }
        }
    }

    companion object {
        private const val TYPE_TALTAZO_CERTI = "type_taltazo_certi"
    }
}
