/*
 * Shows a list of Article rows, each displaying the article title. The title style is semibold for
 * the "more articles" entry and regular for the rest. Tapping a row passes that article's URL to
 * onItemClickCallback.
 */
package app.helpdesk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import app.binding.SupportFaqItemBinding
import extensions.setTextIfPresent
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.helpdesk.models.Article

/**
 * [onItemClickCallback] Callback to notify item click
 */
class ArticleAdapter(val onItemClickCallback: (String) -> Unit) : BaseRecyclerAdapter<ArticleAdapter.ArticleViewHolder, Article>() {

    /**
     * The view holder is inner so its click handler can reach onItemClickCallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val articleBinding = SupportFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(articleBinding)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // The item is read by position from the base class's mConfigList, and the holder then
        // applies its title, style and click handler.
        holder.setData(mConfigList[position])
    }

    inner class ArticleViewHolder(private val binding: SupportFaqItemBinding) : BaseViewHolder<Article>(binding.root) {
        override fun setListeners() {}

        override fun setData(item: Article) {
            binding.faqTitleTv.setTextIfPresent(item.articleTitle)
            // The style is set on every bind, for both cases, so a recycled row never keeps the
            // semibold look from an earlier more-articles item.
            TextViewCompat.setTextAppearance(binding.faqTitleTv, if (item.isMoreArticleItem) R.style.BodySemiBold16sp2sp else R.style.BodyRegular16sp2sp)

            binding.root.setOnClickListener {
                // Passing the callback to let means a row whose articleUrl is null ignores the tap
                // entirely.
                item.articleUrl?.let(onItemClickCallback)
            }
        }
    }
}
