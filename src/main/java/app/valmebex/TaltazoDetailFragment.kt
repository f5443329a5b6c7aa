/*
 * Shows one tag's detail screen. Once the view exists, it builds a transactions presenter and a
 * block controller from the tag id argument, releases them with the view and refreshes the
 * controller on each resume. While started, it answers two EventBus messages: a limit event opens
 * the blocked dialog, and the certificate's storage check is answered with a granted event.
 */
package app.valmebex

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentTaltazoDetailBinding
import app.helpers.InstallPermissionHelper
import app.taltazo.limit.TaltazoBlockedDialog
import app.taltazo.limit.LimitEvent
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one tag's details. The tag id comes from the "taltazo_id" argument set by newInstance.
 */
class TaltazoDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentTaltazoDetailBinding
    /**
     * Created per view in setupPresenters and dropped in onDestroyView; it may be built with a
     * null tag id.
     */
    private var tabsController: TaltazoBlockController? = null
    /**
     * Null when the arguments hold no tag id.
     */
    private var presenter: TaltazoTransactionsPresenter? = null

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to pick out the storage request.
         */
        private const val STORAGE_REQUEST = 1000

        fun newInstance(taltazoId: String?): TaltazoDetailFragment {
            val fragment = TaltazoDetailFragment()
            val args = Bundle().apply {
                putString("taltazo_id", taltazoId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun setViewId(): Int {
        return R.layout.fragment_taltazo_detail
    }

    override fun getScreenName(): String {
        return "Taltazo Detail"
    }

    override fun setupComponents() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaltazoDetailBinding.inflate(inflater)
        return binding.root
    }

    private fun setupPresenters() {
        // Needs the arguments from newInstance; requireArguments throws if the fragment was
        // created without them.
        val tagId = requireArguments().getString("taltazo_id")
        presenter = tagId?.let { TaltazoTransactionsPresenter(it, binding) }
        tabsController = TaltazoBlockController(binding, tagId, childFragmentManager)
        tabsController?.register()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.release()
        // Releasing here pairs with creation in onViewCreated, so a recreated view gets fresh
        // instances.
        tabsController?.unregister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LimitEvent) {
        // Only this message opens the dialog; other limit events are ignored.
        when (event.message) {
            "CREATE_LIMIT_DIALOG" -> TaltazoBlockedDialog.newInstance().show(
                childFragmentManager,
                "taltazo_isBlocked_dailog"
            )
        }
    }

    /**
     * The certificate's storage check: granted at once where the download needs no permission,
     * else asked for; the grant goes back to the transactions presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TaltazoManagerNotifier) {
        if (event.message != TaltazoManagerNotifier.CHECK_STORAGE_PERMISSION) return
        if (InstallPermissionHelper.isStorageGranted(requireContext())) onStorageGranted()
        else requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a full grant posts the granted event; a denial or another request code posts
        // nothing.
        if (requestCode == STORAGE_REQUEST && InstallPermissionHelper.allGranted(grantResults)) onStorageGranted()
    }

    private fun onStorageGranted() = EventBus.getDefault()
        .post(TaltazoManagerNotifier(TaltazoManagerNotifier.EXTERNAL_STORAGE_PERMISSION_GRANTED))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPresenters()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the screen refreshes the
        // controller.
        tabsController?.refresh()
    }

    override fun onStart() {
        super.onStart()
        // Bus handlers here run only between onStart and onStop, so events posted while the
        // fragment is stopped are not handled by it.
        this@TaltazoDetailFragment.registerToBus()
    }

    override fun onStop() {
        super.onStop()
        this@TaltazoDetailFragment.unregisterFromBus()
    }
}
