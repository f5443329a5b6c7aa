package com.ixlevio.alertsAndSubscriptions.framgents

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoDropDown
import kotlin.jvm.internal.Ref
import app.ui.tint.setEnabledWithListener

/**
 * Coroutine body launched from AlertsFilterFragment.createDropDownRow: updates the matching
 * filter drop-down or adds a new one when none matches.
 */
class AddOrUpdateFilterSpinnerCoroutine(
    private val layout: LinearLayout,
    private val fragment: AlertsFilterFragment,
    private val entityName: String,
    private val found: Ref.BooleanRef,
    private val selectedText: String,
    private val errorText: String?,
    private val needsConfiguration: Boolean,
    private val isVehicleFilter: Boolean,
    private val listener: View.OnClickListener,
) {
    operator fun invoke() {
        // A drop-down matches when its title equals select_entity formatted with entityName; only
        // the first match is updated.
        for (item in layout.children.iterator()) {
            val dropDown = item as? LocoDropDown
            val titleText = dropDown?.getTitleText()
            val ownerString =
                String.format(fragment.getString(R.string.select_entity), entityName)
            if (dropDown != null && titleText != null && titleText == ownerString) {
                dropDown.setText(selectedText)
                if (needsConfiguration && !errorText.isNullOrEmpty()) {
                    // The error shows only for rows that need configuring and have non-empty error
                    // text; otherwise it is cleared.
                    dropDown.setError(errorText)
                } else {
                    dropDown.clearError()
                }
                // A drop-down that needs configuring gets enabled = false; the listener is passed
                // either way.
                dropDown.setEnabledWithListener(!needsConfiguration, listener)
                // grey_03 marks the please_select placeholder; any other text uses grey_01.
                if (selectedText == fragment.getString(R.string.please_select)) {
                    dropDown.setTextColor(R.color.grey_03)
                } else {
                    dropDown.setTextColor(R.color.grey_01)
                }
                // Set before returning so the caller's shared flag records that a match was
                // updated.
                found.element = true
                return
            }
        }
        // If found was already true on entry, no spinner is added even without a match.
        if (!found.element) {
            val filterSpinner = fragment.createDropDown(
                entityName,
                selectedText,
                errorText,
                needsConfiguration,
                isVehicleFilter,
                listener,
            )
            // The tag is the new spinner's index: three existing children give tag 3.
            filterSpinner.tag = layout.childCount
            layout.addView(filterSpinner)
        }
    }
}
