/*
 * Fragment that lists the TaltaZo items for a set of request ids passed in its arguments. The ids
 * come from createWithRequests. On view inflation the list is set up, and loadFastagsFromArguments
 * resolves each id through TaltaZoDataManager into the fasTags list shared with the adapter. While
 * started, the fragment listens on EventBus for the manager-initialised message, reloads the list
 * when it arrives and hides the loader. onResume shows the loader only while the manager is not
 * ready.
 */
package com.ixlevio.taltazo

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.taltazo.model.TaltaZo
import androidx.recyclerview.widget.DividerItemDecoration
import f.k.k.b0.ManagerState
import app.message.MessageEvent
import com.ixlevio.common.base.BaseFragment
import f.k.x.TaltaZoAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddedVehicleForTaltazoFragment : BaseFragment() {
    override fun getScreenName(): String? {
        return null
    }

    @BindView(R.id.bulk_taltazo_vehicle_recycler_view)
    lateinit var recylerView: RecyclerView

    @BindView(R.id.progress_bar_loader)
    lateinit var progressBar: ProgressBar

    lateinit var unbinder: Unbinder


    /**
     * This is the list the adapter was built on. Each load clears and refills it rather than
     * replacing it.
     */
    val fasTags: ArrayList<TaltaZo> = ArrayList()

    private val adapter: TaltaZoAdapter =
        TaltaZoAdapter(fasTags, null)

    /**
     * The ids are stored under the key request_ids, which loadFastagsFromArguments reads back.
     */
    companion object FragmentFactory {
        fun createWithRequests(requests: ArrayList<String>): AddedVehicleForTaltazoFragment {
            val fragment = AddedVehicleForTaltazoFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("request_ids", requests)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun setViewId(): Int {
        return R.layout.fragment_added_vehicle_for_taltazo
    }

    override fun setupComponents() {


    }

    override fun bindButterKnife(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * Delivered on the main thread, so the views can be touched directly; every other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaltazoDataRefresh(event: MessageEvent) {
        if (event.message == "taltazo_manager_initialised") {
            loadFastagsFromArguments()
            progressBar.visibility = View.GONE
        }
    }

    override fun onFragmentViewInflated() {
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        recylerView.layoutManager = linearLayoutManager
        recylerView.addItemDecoration(
            DividerItemDecoration(
                context, linearLayoutManager.orientation
            )
        )
        recylerView.adapter = adapter
        loadFastagsFromArguments()
    }

    fun loadFastagsFromArguments() {
        fasTags.clear()
        // The !! needs arguments set by createWithRequests. Ids for which the manager returns null
        // are skipped, so three ids with one unknown give two rows.
        arguments?.getStringArrayList("request_ids")!!.forEach { requestId ->
            val device = TaltaZoDataManager.instance.getItemFromId(requestId)
            device?.let {
                fasTags.add(device)
            }
        }
        adapter.update(fasTags)
    }

    override fun onResume() {
        super.onResume()
        // Shows the loader only while the manager is not yet initialised; the event handler is what
        // hides it.
        if (!ManagerState.instance.isInitialised()) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Registering here and unregistering in onStop limits event delivery to the started period and
     * keeps each registration paired with one removal.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
