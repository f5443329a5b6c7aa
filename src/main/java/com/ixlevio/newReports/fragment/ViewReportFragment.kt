/*
 * Loads the PDF named by "file_path" into the viewer when that file exists; otherwise it shows an
 * error toast and leaves the viewer empty, with the orientation button unwired. toggleOrientation
 * reads the activity's requested orientation to pick the opposite one and updates the icon to
 * match.
 */
package com.ixlevio.newReports.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ViewReportBinding
import app.helpers.ToastUtils
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import java.io.File

/**
 * Shows a downloaded report's PDF, reached through ReportNavigationActivity's
 * "view_report_destination" with the file's path in "file_path"; the corner button turns the
 * screen between portrait and landscape.
 */
class ViewReportFragment : BaseFragment() {

    private var binding: ViewReportBinding? = null

    override fun setupComponents() {}

    override fun setViewId() = 0

    override fun getScreenName(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument and a path to a missing file both lead to null here.
        val file = arguments?.getString("file_path")?.let { File(it) }?.takeIf { it.exists() }
        if (file == null) {
            ToastUtils.postErrorToast()
            return
        }
        // A page that fails to render shows an error toast.
        binding?.pdfView?.fromFile(file)?.onPageError { _, _ -> ToastUtils.postErrorToast() }?.load()
        binding?.orientationView?.setOnClickListener { toggleOrientation() }
    }

    private fun toggleOrientation() {
        val activity = activity ?: return
        // Any value other than landscape, including the unspecified value an activity starts with,
        // counts as portrait, so the first tap turns the screen to landscape.
        val landscape = activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        activity.requestedOrientation =
            if (landscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The icon shows the orientation the next tap will switch to.
        binding?.orientationIcon?.setImageResource(
            if (landscape) R.drawable.ic_change_orientation_landscape else R.drawable.ic_change_orientation_portrait
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view isn't held after it is destroyed; later calls go through ?. and do
        // nothing.
        binding = null
    }
}
