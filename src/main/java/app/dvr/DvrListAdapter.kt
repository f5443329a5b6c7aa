/*
 * Displays DVR recordings in a RecyclerView, one row per DvrItemModel, each row showing a created
 * date, a start date, an optional duration in seconds and a coloured status label. setDvrList
 * replaces the whole backing list and redraws every row, and onBindViewHolder hands each model to
 * DvrItemViewHolder.setData. Tapping a row routes by status: an uploaded recording opens a video
 * status screen headed with the DVR label followed by the adapter's title, while a failed or
 * pending one shows an info dialog through the adapter's fragmentManager. The title is read when a
 * row is tapped, not when it is bound.
 */
package app.dvr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.binding.DvrListItemBinding
import app.dialog.InfoDialogFragment
import app.deeplink.ActivityNavigator
import format.DateFormats
import video.VideoStatus
import app.ui.tint.hide
import app.ui.tint.secondsToMillis
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.vt.dvr.data.DvrItemModel
import java.util.Date

class DvrListAdapter(val fragmentManager: FragmentManager) :
    BaseRecyclerAdapter<DvrListAdapter.DvrItemViewHolder, DvrItemModel>() {

    /**
     * Read at tap time inside openOrShowStatus, so changing it affects later taps without
     * rebinding any row.
     */
    var title: String? = null

    init {
        // Starts empty so getItemCount returns 0 until setDvrList is first called.
        mConfigList = emptyList()
    }

    override fun onBindViewHolder(holder: DvrItemViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DvrItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DvrListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DvrItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mConfigList.size

    /**
     * Stores the given list reference as it is, without copying, and redraws every row, so later
     * changes to that list reach the adapter only through another call.
     */
    fun setDvrList(dvrList: List<DvrItemModel>) {
        mConfigList = dvrList
        notifyDataSetChanged()
    }

    inner class DvrItemViewHolder(private val itemBinding: DvrListItemBinding) : BaseViewHolder<DvrItemModel>(itemBinding.root) {

        override fun setListeners() {
        }

        /**
         * Statuses other than uploaded, failed and pending fall to the empty branch, so tapping
         * such a row does nothing.
         */
        private fun openOrShowStatus(dvrItemModel: DvrItemModel) {
            when (VideoStatus.fromString(dvrItemModel.status)) {
                VideoStatus.UPLOADED -> with(itemBinding) {
                    // Passes the raw status string and timestamps along unchanged, and the video
                    // URL may be null when the model has no videoModel.
                    ActivityNavigator.openVtVideoStatus(
                        root.context,
                        dvrItemModel.startTime,
                        root.context.getString(
                            R.string.str_s_colon_s_str,
                            root.context.getString(R.string.dvr),
                            title
                        ),
                        dvrItemModel.videoModel?.url,
                        dvrItemModel.status,
                        dvrItemModel.createdTime,
                        dvrItemModel.endTime,
                    )
                }

                VideoStatus.FAILED, VideoStatus.PENDING -> showStatusDialog(dvrItemModel.status)
                else -> {}
            }
        }

        /**
         * Sets the status label's word, background, leading icon and text colour, and the
         * "created at" caption.
         */
        private fun showUI(textRes: Int, backgroundRes: Int, iconRes: Int, color: Int) {
            with(itemBinding) {
                dvrStatusText.visibility = View.VISIBLE
                dvrStatusText.setText(textRes)
                dvrStatusText.background =
                    ContextCompat.getDrawable(root.context, backgroundRes)
                // Only the start slot gets an icon; the zeros clear any top, end or bottom
                // drawable left on a recycled view.
                dvrStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconRes,
                    0,
                    0,
                    0
                )
                dvrStatusText.setTextColor(ContextCompat.getColor(root.context, color))
                createdTitleText.text = root.context.getString(
                    R.string.str_s_colon,
                    root.context.getString(R.string.created_at_text)
                )
            }
        }

        /**
         * Re-reads the status to pick the dialog text; the empty title and description only remain
         * for statuses other than failed or pending, which openOrShowStatus never passes here.
         */
        private fun showStatusDialog(status: String?) {
            var title = ""
            var description = ""
            when (VideoStatus.fromString(status)) {
                VideoStatus.FAILED -> {
                    title = itemBinding.root.context.getString(R.string.dvr_failed_title)
                    description = itemBinding.root.context.getString(R.string.dvr_failed_desc)
                }
                VideoStatus.PENDING -> {
                    title = itemBinding.root.context.getString(R.string.dvr_pending_title)
                    description = itemBinding.root.context.getString(R.string.dvr_pending_desc)
                }
                else -> {}
            }
            InfoDialogFragment.newInstance(title, description)
                .show(fragmentManager, "motion_status_info_dialog")
        }

        override fun setData(t: DvrItemModel) {
            // Set click listener to open/show status
            itemBinding.root.setOnClickListener {
                openOrShowStatus(t)
            }
            // Times are stored in seconds and converted to milliseconds for Date; a null time
            // becomes 0L, which formats as the epoch date.
            itemBinding.createdDateText.text = DateFormats.getDateFormat()
                .format(Date(t.createdTime?.secondsToMillis() ?: 0L))
            itemBinding.dateText.text = DateFormats.getDateFormat()
                .format(Date(t.startTime?.secondsToMillis() ?: 0L))
            // The duration text is cleared first and only filled in when a duration exists.
            itemBinding.durationText.text = null
            t.duration?.let {
                // The same integer both selects the plural form and fills the placeholder, so a
                // duration of 1 and a duration of 5 can use different wordings.
                itemBinding.durationText.text = itemBinding.root.context.resources.getQuantityString(
                    R.plurals.plural_second,
                    it.toInt(),
                    it.toInt()
                )
            }

            with(itemBinding) {
                // Any unrecognised status hides the label; the known statuses show it again.
                when (VideoStatus.fromString(t.status)) {
                    VideoStatus.UPLOADED -> showUI(
                        R.string.uploaded,
                        R.drawable.bg_grey06_rounded_28,
                        R.drawable.ic_dvr_video_primary,
                        R.color.primary_01
                    )

                    VideoStatus.FAILED -> showUI(
                        R.string.failed,
                        R.drawable.bg_red_03_rounded_28dp,
                        R.drawable.ic_danger_triangle,
                        R.color.red_01
                    )

                    VideoStatus.PENDING -> showUI(
                        R.string.pending,
                        R.drawable.bg_yellow_03_rounded_28dp,
                        R.drawable.ic_upload_yellow_03,
                        R.color.yellow_01
                    )
                    else -> dvrStatusText.hide()
                }
            }
        }
    }

}
