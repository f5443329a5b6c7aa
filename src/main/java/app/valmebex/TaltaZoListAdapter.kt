package app.valmebex

import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTaltazoBinding
import app.binding.ListBannerBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.UserUtil
import app.ui.tint.hide
import app.ui.tint.loadUrlWithCallback
import app.ui.tint.showOrHide
import app.viewholder.BaseViewHolder
import app.viewholder.PlaceholderViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel.Banner
import dagger.Lazy
import javax.inject.Inject
import viewmodel.LoaderListener

/**
 * Adapter mixing TaltaZo cards with one optional banner row; the banner is itself a TaltaZo whose
 * taltazoBannerModel is set, and that field alone decides the view type.
 */
class TaltaZoListAdapter(private val taltazoList: List<TaltaZo>?, private val listener: LoaderListener?) :
    BaseListAdapter<TaltaZo>(taltazoList ?: emptyList()) {

    private val taltazoViewType = 1
    private val bannerViewType = 0
    private val diffCallbackPair = Pair<ItemSorter<TaltaZo>, Boolean>(TagSorter(), false)
    private var banner: Banner? = null

    var bannerClickListener: (() -> Unit?)? = null

    @Inject
    lateinit var activityNavigator: Lazy<ActivityNavigator>

    init {
        AppComponent.getInstance().getAppComponent().injectTaltaZoListAdapter(this)
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<TaltaZo> {
        return TaltaZoDiffCallback()
    }

    override fun getDiffCallbackPair(): Pair<ItemSorter<TaltaZo>, Boolean> {
        return diffCallbackPair
    }

    /**
     * Inserts the banner at index 3, or appends it when the list has 3 items or fewer, so lists of
     * 0 to 3 tags end with the banner. Nothing is added once the banner is dismissed or before
     * setBannerAndReload supplies one.
     */
    override fun randomIndexToInsertBanner(list: ArrayList<TaltaZo>): ArrayList<TaltaZo> {
        if(!UserUtil.isBannerDismissed()){
            val bannerTag = createBannerTaltaZo()
            bannerTag?.let {
                if (list.size <= 3)
                    list.add(it)
                else
                    list.add(3, bannerTag)
            }
        }
        return list
    }

    private fun createBannerTaltaZo(): TaltaZo? {
        return banner?.let {
            TaltaZo().apply {
            this.taltazoBannerModel = it
        } }
    }

    fun getBannerSpanCount() : Int {
        return 2
    }

    class TaltaZoDiffCallback : DiffUtil.ItemCallback<TaltaZo>() {
        override fun areItemsTheSame(oldTaltazo: TaltaZo, newTaltazo: TaltaZo): Boolean {
            return oldTaltazo.uniqueId == newTaltazo.uniqueId
        }

        override fun areContentsTheSame(oldTaltazo: TaltaZo, newTaltazo: TaltaZo): Boolean {
            return oldTaltazo == newTaltazo
        }
    }

    override fun createTaltazoViewHolder(itemView: View, viewType: Int): BaseViewHolder<TaltaZo> {
        return PlaceholderViewHolder(itemView)
    }

    override fun getLayoutResForViewType(viewType: Int): Int {
        return if (viewType == taltazoViewType) {
            R.layout.item_taltazo
        } else
        {
            R.layout.item_list_banner
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null taltazoBannerModel marks the banner row; onBindViewHolder uses the same test,
        // so the cast there matches the holder created here.
        return if (currentList[position].taltazoBannerModel != null)
            bannerViewType
        else
            taltazoViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TaltaZo> {
        return if (viewType == taltazoViewType) {
            val binding: ItemTaltazoBinding = ItemTaltazoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TaltazoCardViewHolder(binding)
        } else
        {
            val listBannerBinding:ListBannerBinding =
                ListBannerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            BannerViewHolder(listBannerBinding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TaltaZo>, position: Int) {
        if (currentList[position].taltazoBannerModel != null)
        {
            val bannerViewHolder = holder as BannerViewHolder
            val taltazoTag = currentList[position]
            bannerViewHolder.setData(taltazoTag)
        }
        else
        {
            // Taltazo rows bind the entry looked up in TaltaZoDataManager by uniqueId, not the list
            // item itself; a row with a null id or an unknown id keeps whatever the holder showed
            // before.
            val currTaltazo = currentList[position]
            currTaltazo.uniqueId?.let { uniqueId ->
                val taltazoFromId = TaltaZoDataManager.getInstance().getItemFromId(uniqueId)
                if (taltazoFromId != null) {
                    (holder as TaltazoCardViewHolder).setData(taltazoFromId)
                }
            }
        }

    }

    /**
     * Rebuilds the list from TaltaZoDataManager's current data; a null dataList leaves the adapter
     * unchanged.
     */
    fun reloadTaltazoList(){
        TaltaZoDataManager.getInstance().dataList?.let {
            updateList(it)
        }
    }

    inner class BannerViewHolder(val itemBannerBinding: ListBannerBinding)
        : BaseViewHolder<TaltaZo>(itemBannerBinding.root){

        init {
            bindListeners()
        }

        private fun bindListeners(){
            // The list is reloaded before the dismissal is recorded, so whether this reload still
            // inserts the banner depends on what updateList reads synchronously.
            itemBannerBinding.ivClose.setOnClickListener {
                reloadTaltazoList()
                UserUtil.markBannerDismissed()
                bannerClickListener?.invoke()
            }
            itemBannerBinding.ivBannerImage.setOnClickListener {
                val adapterPosition: Int = adapterPosition
                // A click can arrive while the holder is detached or mid-animation; NO_POSITION
                // would make currentList throw.
                if(adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                currentList[adapterPosition].taltazoBannerModel?.
                    deep_link?.let { link -> activityNavigator.get()?.openUrlInBrowser(itemView.context,link) }
            }
        }

        override fun setData(holderData: TaltaZo) {
            // The close button stays hidden until the image loads, so a banner that never shows
            // cannot be dismissed through an empty row.
            itemBannerBinding.ivClose.hide()
            holderData.taltazoBannerModel?.let {bannerModel->
                bannerModel.image_path?.let {path->
                    itemBannerBinding.ivBannerImage.
                    loadUrlWithCallback(path, requestListener = object :RequestListener<Drawable>{
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true consumes the failure, so Glide does not apply its
                            // error drawable; the whole row is hidden instead.
                            itemBannerBinding.root.hide()
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemBannerBinding.ivClose
                                .showOrHide(bannerModel.dismissable?:false)
                            // Returning false lets Glide set the drawable on the view as usual.
                            return false
                        }

                    })
                }
            }
        }

        override fun setListeners() {}

    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        listener?.showLoader(isLoading)
    }

    /**
     * The new banner takes effect only through the reload, which re-runs insertion.
     */
    fun setBannerAndReload(bannerArg: Banner){
        banner = bannerArg
        reloadTaltazoList()
    }

}
