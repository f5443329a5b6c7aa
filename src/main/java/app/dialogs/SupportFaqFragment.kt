/*
 * Shows a bottom sheet of help articles for the category name passed in its arguments. The
 * articles are fetched through a view model and shown by a recycler adapter. onViewCreated sets up
 * the list, starts observing the view model's faq data, asks for the category's articles and binds
 * the two buttons; the loader stays visible until the first result arrives. Tapping an article
 * opens its URL and sets a flag, so the next onResume shows a nested sheet. Outcomes reach the
 * caller only through the StateListener given to setResolutionCallback.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BaseBottomSheetFragment
import app.binding.SupportFaqBottomSheetBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpdesk.adapters.ArticleAdapter
import app.ui.tint.setVisibleOrGone
import callbacks.ActionListener
import callbacks.StateListener
import com.ixlevio.R
import com.ixlevio.helpdesk.models.Article
import com.ixlevio.helpdesk.models.SupportFAQResponseModel
import helpdesk.viewmodel.SupportFaqViewModel
import javax.inject.Inject

class SupportFaqFragment : BaseBottomSheetFragment() {
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private var resolutionCallback: StateListener? = null

    private var binding: SupportFaqBottomSheetBinding? = null
    private var articleAdapter: ArticleAdapter? = null

    // Set when an article is opened; on return the issue-resolved sheet is shown
    private var pendingIssueResolved: Boolean = false
    private val viewModel: SupportFaqViewModel by viewModels()

    /**
     * Injection runs at construction, so activityNavigator is set before any article click can use
     * it.
     */
    init {
        AppComponent.instance.component.inject(this)
    }

    companion object {
        /**
         * When categoryName is null, loadCategoryFromArguments requests nothing, and the loader
         * stays visible with no list.
         */
        fun newInstance(categoryName: String?): SupportFaqFragment {
            return SupportFaqFragment().apply {
                arguments = Bundle().apply {
                    putString("CATEGORY_NAME", categoryName)
                }
            }
        }
    }

    fun setResolutionCallback(callbackInterface: StateListener) {
        resolutionCallback = callbackInterface
    }

    override fun getPeekHeight(): Int = 0
    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SupportFaqBottomSheetBinding.inflate(inflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is cleared with the view; every later binding?. access then does nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingIssueResolved) {
            // The flag is cleared before the sheet is shown, so one article visit yields at most
            // one nested sheet.
            pendingIssueResolved = false
            showIssueResolvedSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeFaqData()
        loadCategoryFromArguments()
        bindButtons()
    }

    private fun loadCategoryFromArguments() {
        setLoadingVisible(true)
        arguments?.getString("CATEGORY_NAME")?.let { categoryName ->
            viewModel.fetchQueryArticles(categoryName)
        }
    }


    /**
     * The adapter is also kept in articleAdapter, so populateArticles can push data into it later.
     */
    private fun createArticleAdapter() = ArticleAdapter(
        onItemClickCallback = { url: String ->
            pendingIssueResolved = true
            activityNavigator.openUrl(requireContext(), url)
        }
    ).also { articleAdapter = it }

    private fun showIssueResolvedSheet() {
        val sheet = BackButtonBottomSheet.newInstance(showOptionForBackButton = true)
        // onStart dismisses only the nested sheet, reports onHide and leaves this sheet open.
        // onStop reports onShow and then dismisses this sheet.
        sheet.setCallback(object : ActionListener {
            override fun onStart() {
                sheet.dismiss()
                resolutionCallback?.onHide()
            }

            override fun onStop() {
                resolutionCallback?.onShow()
                dismiss()
            }
        })
        sheet.show(childFragmentManager, "ISSUE_RESOLVED_BOTTOM_SHEET")
    }

    private fun populateArticles(model: SupportFAQResponseModel?) {
        model?.let {
            // When showMoreArticles is true, a copy of the list gets one extra Article whose label
            // counts the articles beyond the first three. For example, a totalArticleCount of 10
            // gives a remainingCount of "7".
            val articleList = if (it.metaData?.showMoreArticles == true) {
                it.articleData?.articlesList?.toMutableList()?.apply {
                    val remainingCount = it.metaData?.totalArticleCount?.minus(3).toString()
                    add(
                        Article(
                            getString(R.string.plus_str_more_articles, remainingCount),
                            it.articleData?.articleCategory?.moreArticlesUrl,
                            true
                        )
                    )
                }
            } else {
                // Otherwise the list is passed on unchanged, even when it is null.
                it.articleData?.articlesList
            }
            articleAdapter?.setData(articleList)
        }
    }

    private fun observeFaqData() {
        viewModel.faq.apply {
            // The observer is added only when none is registered, which prevents duplicate
            // deliveries to onFaqLoaded.
            if (!hasObservers()) {
                observe(viewLifecycleOwner) { onFaqLoaded(it) }
            }
        }
    }

    private fun onFaqLoaded(model: SupportFAQResponseModel) {
        populateArticles(model)
        // The loader is hidden only once data has arrived. A model that never comes leaves the
        // spinner showing.
        setLoadingVisible(false)
    }

    private fun bindButtons() {
        binding?.dualHorizontalBtn?.apply {
            primaryButton.setOnClickListener {
                onPrimaryClick(it)
            }
            secondaryButton.setOnClickListener {
                onSecondaryClick(it)
            }
        }
    }


    /**
     * The primary button reports onShow before it dismisses the sheet, while the secondary button
     * dismisses it without notifying the callback.
     */
    private fun onPrimaryClick(view: View) {
        resolutionCallback?.onShow()
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding?.recyclerView
        val articleAdapter = createArticleAdapter()
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = articleAdapter
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        // The loader and the list are always toggled in opposite directions, so exactly one of
        // them is visible.
        binding?.loaderLl?.setVisibleOrGone(visible)
        binding?.recyclerView?.setVisibleOrGone(!visible)
    }
}
