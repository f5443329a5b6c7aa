/*
 * Binds a fixed list of onboarding pages into a RecyclerView. For SAVINGS pages it fires a delayed
 * burst of particle sparkles over the page root. The particle systems are tracked per root view in
 * a map, so they can be cancelled when the holder is rebound or recycled. Each bind clears first
 * and then posts the start 400 ms later.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import app.binding.OnBoardingBinding
import com.plattysoft.leonids.ParticleSystem
import onboarding.OnBoardingItem

class OnBoardingAdapter(private val onBoardingItems: List<OnBoardingItem>) :
    BaseRecyclerAdapter<BaseViewHolder<OnBoardingItem>, OnBoardingItem>() {

    /**
     * Running particle systems keyed by page root; launchSparkle adds entries and stopSparkles
     * removes each root's whole list.
     */
    private val sparkles = HashMap<ViewGroup, MutableList<ParticleSystem>>()

    override fun onViewRecycled(holder: BaseViewHolder<OnBoardingItem>) {
        super.onViewRecycled(holder)
        (holder as? OnBoardingViewHolder)?.clearSparkles()
    }

    override fun getItemCount() = onBoardingItems.size

    override fun onBindViewHolder(holder: BaseViewHolder<OnBoardingItem>, position: Int) {
        holder.setData(onBoardingItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OnBoardingItem> {
        val viewBinding =
            OnBoardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnBoardingViewHolder(viewBinding)
    }

    inner class OnBoardingViewHolder(private val viewBinding: OnBoardingBinding) :
        BaseViewHolder<OnBoardingItem>(viewBinding.root) {

        /**
         * Keeping one Runnable per holder lets removeCallbacks cancel exactly the start that was
         * posted.
         */
        private val sparkleStart = Runnable { startSparkles(viewBinding.root) }

        fun clearSparkles() {
            // The pending post is removed first so a delayed start cannot add systems after they
            // are cancelled.
            viewBinding.root.removeCallbacks(sparkleStart)
            stopSparkles(viewBinding.root)
        }

        override fun setData(data: OnBoardingItem) {
            clearSparkles()
            viewBinding.etTitle.text = data.title
            viewBinding.etDescription.text = data.description
            if (data.type == OnBoardingItem.Type.SAVINGS) {
                // Each rebind of a SAVINGS page cancels the earlier burst before posting another
                // one.
                viewBinding.root.postDelayed(sparkleStart, 400)
            }
            viewBinding.ivHeaderImage.setImageResource(data.imageRes)
        }

        override fun setListeners() {
            // Not in use
        }
    }

    /**
     * Launches twelve particle systems on the same root, one per sparkle drawable.
     */
    private fun startSparkles(parent: ViewGroup) {
        launchSparkle(parent, R.drawable.ic_sparkle_2)
        launchSparkle(parent, R.drawable.ic_sparkle_3)
        launchSparkle(parent, R.drawable.ic_sparkle_4)
        launchSparkle(parent, R.drawable.ic_sparkle_5)
        launchSparkle(parent, R.drawable.ic_sparkle_6)
        launchSparkle(parent, R.drawable.ic_sparkle_7)
        launchSparkle(parent, R.drawable.ic_sparkle_8)
        launchSparkle(parent, R.drawable.ic_sparkle_9)
        launchSparkle(parent, R.drawable.ic_sparkle_10)
        launchSparkle(parent, R.drawable.ic_sparkle_11)
        launchSparkle(parent, R.drawable.ic_sparkle_12)
        launchSparkle(parent, R.drawable.ic_sparkle_1)
    }

    private fun stopSparkles(parent: ViewGroup) {
        // When nothing is tracked for the root, remove returns null and nothing happens.
        sparkles.remove(parent)?.forEach { it.cancel() }
    }

    private fun launchSparkle(parent: ViewGroup, res: Int) {
        // Up to 80 particles of the drawable, each living 10000 ms.
        val system = ParticleSystem(
            parent,
            80,
            ContextCompat.getDrawable(parent.context, res),
            10000L
        )
        system.setSpeedModuleAndAngleRange(0f, 0.3f, 0, 180)
            .setRotationSpeed(144f)
            .setAcceleration(0.00001f, 90)
            .emit(parent.width * 3 / 2, -200, 2)
        // The list is created on the first sparkle for this root.
        sparkles.getOrPut(parent) { mutableListOf() }.add(system)
    }
}
