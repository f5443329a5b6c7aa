/*
 * Adapts the barcode library's CaptureManager so that its outcomes reach the app through the
 * default EventBus rather than the base result handling. A decoded result, a timeout and a refused
 * camera permission are each posted as a MessageEvent with a fixed message string, which
 * DeviceCodeScannerFragment subscribes to. It also acts as a lifecycle observer and clears its own
 * activity and view references on destroy.
 */
package com.ixlevio.common.deviceScanner

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.message.MessageEvent
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.greenrobot.eventbus.EventBus
import com.journeyapps.barcodescanner.BarcodeResult

class ScanCodeCaptureManager(activity: FragmentActivity?, barcodeView: DecoratedBarcodeView?): CaptureManager(activity,barcodeView), LifecycleObserver {
    private var activity: FragmentActivity? = activity
    private var barcodeView: DecoratedBarcodeView? = barcodeView
    override fun returnResult(result: BarcodeResult?) {
        // The result, which may be null, travels as the event's payload.
        EventBus.getDefault().post(MessageEvent("notify_barcode_capture_success", result))
    }

    override fun returnResultTimeout() {
        EventBus.getDefault().post(MessageEvent("notify_barcode_capture_timeout"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        activity = null
        barcodeView = null
    }

    /**
     * Only the request code from CaptureManager.getCameraPermissionReqCode() is handled. Null or empty results, or a denied
     * first entry, post a denied event, which makes the fragment dismiss.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        // Other request codes are ignored and nothing is posted.
        if (requestCode == CaptureManager.getCameraPermissionReqCode()) {
            if (grantResults != null && grantResults.isNotEmpty()) {
                val status = grantResults.firstOrNull()
                // Only a grant in the first entry resumes the camera preview; anything else falls
                // through to the denied event.
                if (status != null && status == PackageManager.PERMISSION_GRANTED) {
                    barcodeView?.resume()
                    return
                }
            }
            EventBus.getDefault().post(MessageEvent("notify_camera_permission_denied"))
        }
    }
}
