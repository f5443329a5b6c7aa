package syletia

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.InstallDeviceGuideItemBinding
import app.ui.tint.hide
import extensions.loadImage
import app.ui.tint.setTextOrHide
import app.ui.tint.setVisible
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.syleTia.model.DeviceInstallationGuideInstruction

class InstallDeviceGuideAdapter :
    BaseRecyclerAdapter<InstallDeviceGuideAdapter.InstallGuideViewHolder, DeviceInstallationGuideInstruction>() {
    override fun onBindViewHolder(holder: InstallGuideViewHolder, position: Int) {
        // Null entries are not bound.
        mConfigList[position]?.let {
            holder.setData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): InstallGuideViewHolder {
        val binding =
            InstallDeviceGuideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstallGuideViewHolder(binding)
    }

    inner class InstallGuideViewHolder(private val binding: InstallDeviceGuideItemBinding) :
        BaseViewHolder<DeviceInstallationGuideInstruction>(binding.root) {
        override fun setData(t: DeviceInstallationGuideInstruction) {
            // The heading is prefixed with the item's 1-based position in the list. For example,
            // the third instruction gets "3".
            binding.headingTv.setTextOrHide(
                binding.root.context.getString(
                    R.string.str_dot_s_str, (mConfigList.indexOf(t) + 1).toString(), t.heading
                )
            )

            binding.subHeadingTv.setTextOrHide(t.subHeading)

            val imageUrl = t.imageUrl
            // The image view is hidden when there is no URL, so a recycled row does not keep
            // showing an earlier step's image.
            if (imageUrl != null) {
                binding.installStepIv.loadImage(imageUrl)
                binding.installStepIv.show()
            } else {
                binding.installStepIv.hide()
            }

            // The bullet container is hidden when the list is null or empty. It is shown
            // otherwise.
            binding.bulletPointsLl.setVisible(!t.bulletPoints.isNullOrEmpty())
            addBulletPoints(t, binding)
        }

        override fun setListeners() {

        }

        private fun addBulletPoints(
            t: DeviceInstallationGuideInstruction, binding: InstallDeviceGuideItemBinding
        ) {
            // Each bullet becomes its own text view with a 20dp bottom margin, added in list
            // order.
            binding.bulletPointsLl.removeAllViews()
            t.bulletPoints?.forEach {
                val locoTextView = LocoTextView(binding.root.context).apply {
                    text = binding.root.context.getString(R.string.bullet_point_s_str, it)
                    // The setTextAppearance(int) overload exists only from API 23 (M). Older
                    // devices need the overload that takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setTextAppearance(R.style.BodyRegular16sp2sp)
                    } else {
                        setTextAppearance(
                            binding.root.context, R.style.BodyRegular16sp2sp
                        )
                    }
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_01))
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).also { params ->
                        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.dimen_20_dp)
                    }
                }
                binding.bulletPointsLl.addView(locoTextView)
            }
        }
    }
}
