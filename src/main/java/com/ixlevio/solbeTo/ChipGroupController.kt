/*
 * Keeps a chip group view in step with a list of names. setChipNames and addChip change the list
 * and add chips. A click on a chip's close icon calls the caller's listener, drops the name and
 * rebuilds the group. bind sets the first state and hooks up the "view all" toggle, which sets
 * expanded on the group and rebuilds it. Listeners that fire once show or hide the toggle when the
 * group reports it crossed a threshold.
 */
package com.ixlevio.solbeTo

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.chip.Chip
import com.ixlevio.R
import app.binding.ChipGroupBinding
import app.ui.tint.getAppString
import app.ui.tint.hide
import extensions.setVisible
import app.ui.tint.show

class ChipGroupController(private val chipGroupBinding: ChipGroupBinding) : LifecycleObserver {

    /**
     * Source of truth for the chips. rebuildChips inflates every chip again from this list.
     */
    private val chipNames = arrayListOf<String>()
    private var expanded = false
    private var onChipRemovedListener: ((String) -> Unit)? = null

    fun setChipNames(chipNames: List<String>, onChipRemoved: ((String) -> Unit)? = null) {
        onChipRemovedListener = onChipRemoved
        // Lists of the same size, with every new name already present, count as unchanged, so
        // order does not matter. With [A, B] held, a new [A, A] is skipped, while with [A, A]
        // held, a new [A, B] rebuilds.
        if (this.chipNames.size != chipNames.size || !this.chipNames.containsAll(chipNames)) {
            this.chipNames.clear()
            this.chipNames.addAll(chipNames)
            rebuildChips()
        } else return
    }

    fun addChip(chipName: String, onChipRemoved: ((String) -> Unit)?, onAlreadyContained: (() -> Unit)?) {
        onChipRemovedListener = onChipRemoved
        // Matching uses endsWith and ignores case, so with "Truck 12" held, adding "12" or "TRUCK
        // 12" calls onAlreadyContained and adds nothing.
        if (chipNames.stream().anyMatch {
                it.endsWith(chipName, ignoreCase = true)
            }) onAlreadyContained?.invoke()
        else {
            chipNames.add(chipName)
            // The listener is set before inflating, so the group can report the overflow this chip
            // causes.
            attachCollapseThresholdListener()
            inflateChip(chipName)
        }
    }

    private fun rebuildChips() {
        updateGroupVisibility()
        // Views are cleared before the empty check, so an empty list leaves the group empty.
        chipGroupBinding.chipGroup.removeAllViews()
        if (chipNames.isEmpty()) return
        attachCollapseThresholdListener()
        chipNames.forEach { name ->
            inflateChip(name)
        }
    }

    private fun inflateChip(name: String) {
        updateGroupVisibility()
        chipGroupBinding.chipGroup.apply {
            val chip = LayoutInflater.from(chipGroupBinding.root.context).inflate(
                R.layout.item_chip,
                this, false
            ) as Chip
            chip.text = name
            // The close icon shows only when a removal listener was given.
            chip.isCloseIconVisible = onChipRemovedListener != null
            // The click captures the chip's text, and removal goes by that text, not by position.
            chip.setOnCloseIconClickListener { chipView -> onChipCloseClicked(name, chipView) }
            addView(chip)
        }
    }

    private fun onChipCloseClicked(chipText: String, chipView: View) {
        // The caller is told before the name leaves the list.
        onChipRemovedListener?.invoke(chipText)
        chipGroupBinding.chipGroup.removeView(chipView)
        removeChip(chipText)
    }

    private fun removeChip(chipText: String) {
        if (chipNames.contains(chipText)) {
            chipNames.remove(chipText)
        }
        updateGroupVisibility()
        // A full rebuild follows each removal, after which the removal threshold listener is set
        // again.
        rebuildChips()
        attachRemovalThresholdListener()
    }

    fun bind(onChipRemoved: ((String) -> Unit)? = null) {
        onChipRemovedListener = onChipRemoved
        // Both views start hidden, and rebuildChips shows the root again only when names exist.
        chipGroupBinding.root.hide()
        chipGroupBinding.viewAllTv.hide()
        rebuildChips()
        chipGroupBinding.viewAllTv.setOnClickListener(this::onViewAllClicked)
    }

    private fun onViewAllClicked(viewAll: View) {
        if (expanded) collapse()
        else expand()
    }

    private fun expand() {
        expanded = true
        // Sets the group's own expanded state, then rebuilds it so it lays out again.
        chipGroupBinding.chipGroup.expanded = true
        rebuildChips()
        chipGroupBinding.viewAllTv.text = getAppString(R.string.view_less)
    }

    private fun collapse() {
        expanded = false
        chipGroupBinding.chipGroup.expanded = false
        rebuildChips()
        chipGroupBinding.viewAllTv.text = getAppString(R.string.view_all)
    }

    // One-shot listener: hides the "view all" toggle once enough chips are removed
    private fun attachRemovalThresholdListener() {
        // Clears itself on firing, so it acts once until it is attached again. post runs the
        // refresh after the current layout pass.
        chipGroupBinding.chipGroup.chipRemovalThresholdListener = {
            chipGroupBinding.chipGroup.chipRemovalThresholdListener = null
            chipGroupBinding.viewAllTv.hide()
            chipGroupBinding.chipGroup.post {
                refreshLayout()
            }
        }
    }

    // One-shot listener: shows the "view all" toggle once the chips overflow the collapsed group
    private fun attachCollapseThresholdListener() {
        // Same pattern as the removal listener, but shows the toggle with the "view all" text.
        chipGroupBinding.chipGroup.collapseThresholdListener = {
            chipGroupBinding.chipGroup.collapseThresholdListener = null
            chipGroupBinding.viewAllTv.text = getAppString(R.string.view_all)
            chipGroupBinding.viewAllTv.show()
            chipGroupBinding.chipGroup.post {
                refreshLayout()
            }
        }
    }

    private fun refreshLayout() {
        // invalidate redraws the group and requestLayout measures it again after the toggle's
        // visibility changes.
        chipGroupBinding.chipGroup.invalidate()
        chipGroupBinding.chipGroup.requestLayout()
    }

    private fun updateGroupVisibility() {
        // The whole block is shown only while at least one name is held.
        chipGroupBinding.root.setVisible(chipNames.isNotEmpty())
    }

}
