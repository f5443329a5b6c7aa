/*
 * Handles a service record save result: it hides the loader, then either shows the error and
 * stops, or shows an added or updated message, posts a reminder update and finishes the activity.
 */
package com.ixlevio.solbeTo.fragments

import com.ixlevio.R
import com.ixlevio.solbeTo.models.ServiceRecordModel
import com.ixlevio.solbeTo.models.ServiceRecordScreenMode
import app.helpers.ToastUtils
import viewmodel.Resource

internal class ServiceRecordSaveCallback(private val fragment: AddServiceRecordFragment) : (Resource<ServiceRecordModel>) -> Unit {
    override operator fun invoke(resource: Resource<ServiceRecordModel>) {
        onSaveResult(resource)
    }

    fun onSaveResult(resource: Resource<ServiceRecordModel>) {
        fragment.viewModel.showLoaderLiveData.value = false
        // An error takes precedence even if data is also present, and the activity stays open.
        resource.error?.let {
            ToastUtils.showToast(it.message)
            return
        }

        // Null when data is absent; it is still formatted into the message.
        val serviceRecordTitle = resource.data?.title
        // Any mode other than ADD_NEW_RECORD, including null, gets the update message.
        if (fragment.viewModel.screenModeLiveData.value == ServiceRecordScreenMode.ADD_NEW_RECORD) {
            ToastUtils.showToast(fragment.getString(R.string.added_message, serviceRecordTitle))
        } else {
            ToastUtils.showToast(fragment.getString(R.string.update_message, serviceRecordTitle))
        }

        fragment.postReminderUpdate()

        fragment.requireActivity().finish()
    }
}
