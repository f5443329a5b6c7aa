/*
 * Shows a camera barcode scanner and passes a scanned code to whichever parent handles results.
 * initViews2 sets up the status text and the torch toggle, then creates a ScanCodeCaptureManager,
 * which the fragment's lifecycle also observes. The fragment forwards pause, resume and permission
 * results to the manager. Scan outcomes arrive as MessageEvent posts on the event bus, which the
 * fragment listens to from onCreateView until onDestroyView. A short enough code shows the loader
 * and goes to the listener, while a timeout or a denied camera permission asks the listener to
 * dismiss the screen.
 */
package com.ixlevio.common.deviceScanner

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentDeviceCodeScannerBinding
import app.message.MessageEvent
import app.events.MessageListener
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.journeyapps.barcodescanner.BarcodeResult

class DeviceCodeScannerFragment : BaseNavigationFragment() {
    private var binding: FragmentDeviceCodeScannerBinding? = null
    private var captureManager: ScanCodeCaptureManager? = null
    private var flashOn: Boolean = false
    private val maxTextLength = 30

    /**
     * Looks past the NavHostFragment holding this screen, first at its parent fragment and, if
     * requireParentFragment throws, at its activity. Returns null when the direct parent is not a
     * NavHostFragment or the owner found does not implement MessageListener.
     */
    private fun findResultListener(): MessageListener? {
        return (requireParentFragment() as? NavHostFragment)?.let { navHost ->
            try {
                navHost.requireParentFragment() as? MessageListener
            } catch (ex: Exception) {
                navHost.requireActivity() as? MessageListener
            }
        }
    }

    private fun setupCaptureManager() {
        // Needs binding to be set already, otherwise a null scanner view is passed in.
        captureManager = ScanCodeCaptureManager(requireActivity(), binding?.deviceCodeScanner)
        lifecycle.addObserver(captureManager!!)
        // The fragment arguments are wrapped in a new Intent so the library's intent-based setup
        // can read the scan settings from its extras.
        captureManager!!.initializeFromIntent(Intent().putExtras(requireArguments()), null)
        captureManager?.decode()
    }

    private fun setupFlashToggle() {
        binding?.torchIv?.setOnClickListener { toggleFlash(it) }
    }

    /**
     * Switches the torch and its icon together, and flashOn takes the value that the chosen branch
     * ends with.
     */
    private fun toggleFlash(anchor: View) {
        flashOn = if (flashOn) {
            binding?.deviceCodeScanner?.setTorchOff()
            updateFlashIcon(R.drawable.ic_flash_off)
            false
        } else {
            binding?.deviceCodeScanner?.setTorchOn()
            updateFlashIcon(R.drawable.ic_flash_on)
            true
        }
    }

    private fun updateFlashIcon(IconRes: Int) {
        binding?.torchIv?.setImageDrawable(ContextCompat.getDrawable(requireContext(), IconRes))
    }

    private fun setupStatusView() {
        binding?.deviceCodeScanner?.getStatusView()?.show()
        binding?.deviceCodeScanner?.setStatusText(getString(R.string.scanner_help_text))
        binding?.deviceCodeScanner?.getStatusView()?.gravity = Gravity.CENTER_HORIZONTAL
        // The dimension is truncated to whole pixels and used on all four sides.
        val padding = resources.getDimension(R.dimen.dimen_16_dp).toInt()
        binding?.deviceCodeScanner?.getStatusView()?.setPaddingRelative(
            padding,
            padding,
            padding,
            padding
        )
    }

    /**
     * The permission result reaches the host, which forwards it here unchanged; this does nothing
     * before setupCaptureManager has run.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both branches hide the loader; only the visible branch shows the error text and calls
     * onResume() and decode() again.
     */
    fun setScannerVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.deviceLoader?.loaderLayout?.hide()
            binding?.errorTv?.show()
            captureManager?.onResume()
            captureManager?.decode()
        } else {
            binding?.deviceLoader?.loaderLayout?.hide()
            binding?.errorTv?.hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeviceCodeScannerBinding.inflate(inflater)
        registerToBus(this)
        return binding?.root
    }

    /**
     * Stops bus delivery, pauses the camera, detaches the manager from the fragment lifecycle and
     * drops it, so a new view needs setupCaptureManager to run again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
        binding = null
        captureManager?.onPause()
        captureManager?.let { manager -> lifecycle.removeObserver(manager) }
        captureManager = null
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedEvent(event: MessageEvent) {
        when (event.message) {
            "notify_barcode_capture_success" -> {
                val capturedResult = event.`object` as BarcodeResult
                // Codes longer than maxTextLength are rejected by restarting the scan with the
                // error text shown. For example, a 31-character code goes to
                // setScannerVisible(true), while a 30-character code is passed on.
                if (capturedResult.result.text.length > maxTextLength) {
                    setScannerVisible(true)
                } else {
                    // The loader stays visible until setScannerVisible hides it.
                    binding?.deviceLoader?.loaderLayout?.show()
                    findResultListener()?.onMessage(capturedResult.result.text)
                }
            }
            "notify_barcode_capture_timeout",
            "notify_camera_permission_denied" -> {
                findResultListener()?.onDismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun initViews2() {
        setHostTitle(getString(R.string.scan_device_title))
        setupStatusView()
        setupFlashToggle()
        setupCaptureManager()
    }

    override fun getScreenName() = "Device Scanner Fragment"
}
