/*
 * Lists document categories for a sheet, with each row showing the category name and icon. Tapping
 * a row first calls closeFabListener. It then opens document navigation through the injected
 * ActivityNavigator with a Bundle built from that category. The list is fixed at construction and
 * read by position in onBindViewHolder.
 */
package app.documents.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemAddDocumentSheetBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.documents.models.CategoryDocumentModel
import javax.inject.Inject

class CategoryAdapter(
    private val categoryList: List<CategoryDocumentModel>,
    private val closeFabListener: () -> Unit
) : BaseRecyclerAdapter<CategoryAdapter.CategoryViewHolder, CategoryDocumentModel>() {

    init {
        // Injection runs at construction. activityNavigator is lateinit and is only read inside
        // row click listeners, so it is set before any tap.
        AppComponent.getInstance().component.inject(this)
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemAddDocumentSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.setData(categoryList[position])
    }

    inner class CategoryViewHolder(private val binding: ItemAddDocumentSheetBinding) :
        BaseViewHolder<CategoryDocumentModel>(binding.root) {
        override fun setData(t: CategoryDocumentModel) {
            with(binding) {
                categoryTitle.text = t.categoryName
                categoryImage.also { image ->
                    image.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            t.categoryIcon
                        )
                    )
                }

                // The listener is set again on every bind, so a recycled row always opens the
                // category it currently shows.
                root.setOnClickListener {
                    closeFabListener.invoke()
                    activityNavigator.openDocumentNavigation(root.context, Bundle().apply {
                        putString("category", t.categoryName)
                        putString("entity_type", t.entityType)
                        // Only "others" adds the templates nav graph and the
                        // "document_sheet_other" source. For example, entityType "vehicle" gets
                        // only category, entity_type and "document_sheet".
                        if (t.entityType == "others") {
                            putString("entry_source", "document_sheet_other")
                            putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                        } else {
                            putString("entry_source", "document_sheet")
                        }
                    })
                }

            }
        }

        override fun setListeners() {
        }

    }
}
