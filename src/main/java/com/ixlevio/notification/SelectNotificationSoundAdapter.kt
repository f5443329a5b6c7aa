/*
 * RecyclerView adapter for a sound picker list, where entries with an empty soundUri render as
 * header rows and all others as selectable sound rows. The selection lives in
 * currentSelectedItemPosition. Tapping a sound row moves the selection and rebinds the old and new
 * rows, and the rebound selected row then highlights itself and plays its sound. setSelected
 * preselects an entry by name without playback, because isDefaultSelected stays true until the
 * first tap. getSelectedSound reads the chosen name back.
 */
package com.ixlevio.notification

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemNotificationSoundBinding
import app.binding.ListHeaderBinding
import extensions.setVisible
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.notification.model.NotificationSoundDataModel

class SelectNotificationSoundAdapter(val soundsList: List<NotificationSoundDataModel>) :
    BaseRecyclerAdapter<BaseViewHolder<NotificationSoundDataModel>, NotificationSoundDataModel>() {
    /**
     * -1 means nothing is selected, and it is also what setSelected stores when no name matches.
     */
    var currentSelectedItemPosition: Int = -1
    /**
     * Stays true until the first tap, which suppresses the animation resume and playback for a
     * preselection made through setSelected.
     */
    private var isDefaultSelected = true
    override fun getItemCount(): Int = soundsList.size

    /**
     * A null or empty soundUri marks a header row, and that entry's soundName becomes the header
     * text.
     */
    override fun getItemViewType(position: Int): Int {
        return if (soundsList[position].soundUri.isNullOrEmpty()) VIEW_TYPE_HEADER else VIEW_TYPE_SOUND
    }

    /**
     * Returns the selected entry's name, not its URI, or null while nothing is selected.
     */
    fun getSelectedSound(): String? {
        return if (currentSelectedItemPosition < 0) null else soundsList[currentSelectedItemPosition].soundName
    }

    /**
     * Names are compared after trimming, so " Chime" matches "Chime ". A null soundName turns into
     * the text "null", and a name with no match stores -1. No rows are rebound here.
     */
    fun setSelected(soundName: String) {
        currentSelectedItemPosition =
            soundsList.indexOfFirst { it.soundName?.trim().toString() == soundName.trim() }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<NotificationSoundDataModel>,
        position: Int
    ) {
        holder.setData(soundsList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<NotificationSoundDataModel> {
        // Header rows inflate ListHeaderBinding, and every other view type gets the selectable
        // sound row.
        return if (viewType == VIEW_TYPE_HEADER) {
            ListHeaderViewHolder(
                ListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            SelectNotificationSoundViewHolder(
                ItemNotificationSoundBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Shows only the header text and has no click handling.
     */
    inner class ListHeaderViewHolder(private val itemBinding: ListHeaderBinding) :
        BaseViewHolder<NotificationSoundDataModel>(itemBinding.root) {
        override fun setData(t: NotificationSoundDataModel) {
            itemBinding.textView.text = t.soundName
        }

        override fun setListeners() {
        }
    }

    inner class SelectNotificationSoundViewHolder(private val itemBinding: ItemNotificationSoundBinding) :
        BaseViewHolder<NotificationSoundDataModel>(itemBinding.root) {

        /**
         * Applies the selected or unselected colour and shows or hides the animation. Only after a
         * user tap does it also resume the animation and play soundUri through a new MediaPlayer.
         */
        fun changeSelection(isSelected: Boolean, soundUri: Uri) {
            itemBinding.soundName.isSelected = isSelected
            itemBinding.soundName.setTextColor(
                ContextCompat.getColor(
                    itemBinding.root.context,
                    if (isSelected)
                        R.color.primary_01
                    else R.color.grey_01
                )
            )
            setVisible(itemBinding.soundAnimation, isSelected)
            // Once the first tap has happened, any bind of the selected row plays the sound,
            // including a rebind caused by scrolling.
            if (isSelected && !isDefaultSelected) {
                // Any failure while creating or starting the player is caught and printed, which
                // leaves the row highlighted but silent.
                try {
                    itemBinding.soundAnimation.resumeAnimation()
                    val mPlayer = MediaPlayer.create(itemBinding.root.context, soundUri)
                    mPlayer.start()
                    // When playback ends, the animation is paused at progress 100f and that player
                    // is released, so each playback frees its own player.
                    mPlayer.setOnCompletionListener {
                        itemBinding.soundAnimation.pauseAnimation()
                        itemBinding.soundAnimation.progress = 100f
                        it.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        override fun setData(t: NotificationSoundDataModel) {
            itemBinding.soundName.text = t.soundName
            // Positions are read at click time. The old selection is saved, this row's position is
            // stored and isDefaultSelected is cleared before both rows are rebound. For example,
            // moving from 2 to 5 rebinds row 2 as unselected and row 5 as selected and playing.
            itemBinding.container.setOnClickListener {
                val prevSelectedPosition = currentSelectedItemPosition
                currentSelectedItemPosition = absoluteAdapterPosition
                isDefaultSelected = false
                notifyItemChanged(prevSelectedPosition)
                notifyItemChanged(currentSelectedItemPosition)
            }
            // The separator is hidden only on the last list item.
            setVisible(itemBinding.separator, absoluteAdapterPosition != soundsList.lastIndex)
            val isSelected = currentSelectedItemPosition == bindingAdapterPosition

            // Sound rows always carry a non-empty soundUri, because entries with an empty one are
            // routed to headers.
            changeSelection(isSelected, Uri.parse(t.soundUri))
        }

        override fun setListeners() {

        }
    }

    /**
     * getItemViewType picks VIEW_TYPE_HEADER for entries without a URI and VIEW_TYPE_SOUND for the
     * rest.
     */
    companion object {
        const val VIEW_TYPE_SOUND = 0
        const val VIEW_TYPE_HEADER = 1
    }
}
