package com.ixlevio.common.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.fragment.findNavController
import app.ui.tint.applyVisibility
import app.ui.tint.setTextOrHide

abstract class BaseNavigationFragment: BaseFragment() {
    fun popBackStack(): Boolean {
        return findNavController().popBackStack()
    }

    override fun getScreenName() = getFragmentScreenName()

    open fun getFragmentScreenName(): String = javaClass.simpleName

    /** The analytics screen class of this screen; null where it names none. */
    open fun getScreenClass(): String? = null

    override fun setViewId(): Int = 0

    override fun setupComponents() {}

    /**
     * Navigate to a destination using the destination ID.
     * This method includes safety checks to ensure the destination exists in the current graph.
     * A missing "category" argument is copied from this fragment's arguments.
     */
    fun navigateTo(@IdRes destinationId: Int, arguments: Bundle? = Bundle()) {
        val navController = findNavController()
        val currentGraph = navController.graph
        
        // The NavController graph check lets navigation be skipped rather than crash when the id
        // is absent.
        if (currentGraph != null) {
            val destination = currentGraph.findNode(destinationId)
            // Destinations not found in the current graph are ignored silently.
            if (destination != null) {
                // With null arguments no category is copied and navigation proceeds without a
                // bundle.
                val finalArguments = arguments?.apply {
                    if (getString("category") == null) {
                        // A fragment without an arguments bundle supplies no category.
                        putString("category", this@BaseNavigationFragment.arguments?.getString("category"))
                    }
                }
                navController.navigate(destinationId, finalArguments)
            }
        }
    }


    /** Follows a navigation action of the current graph, with its arguments. */
    fun navigateToDestination(@IdRes actionId: Int, args: Bundle? = null) {
        findNavController().navigate(actionId, args)
    }

    open fun onEntityClicked(entityId: String, entity: String, onSuccess: (() -> Unit)?) {
        // Subclasses can override this method to handle entity clicks
    }

    open fun handleBackPress() {
        // Subclasses can override this method to handle back press
        val navigated = popBackStack()
        // At the root of the back stack the host activity finishes instead.
        if (!navigated) {
            requireActivity().finish()
        }
    }
    
    /**
     * This actually pops the back stack, so calling it performs navigation, not just a check.
     */
    open fun canGoBack(): Boolean {
        // Subclasses can override this to indicate if back navigation is possible
        return popBackStack()
    }

    /** Resets the host activity's toolbar, if the host is a [BaseToolbarActivity]. */
    fun onToolbarBack() {
        (requireActivity() as? BaseToolbarActivity)?.resetCustomToolbar()
    }

    fun setHostToolbar(title: String?, titleSubtitleRes: Int, backIconRes: Int, logoutIconRes: Drawable?) {
        (requireActivity() as? BaseToolbarActivity)?.updateToolbarContent(
            title, titleSubtitleRes, backIconRes, logoutIconRes
        )
    }

    open fun setHostTitle(title: String?) {
        (requireActivity() as? BaseToolbarActivity)?.setToolbarTitle(title)
    }

    /**
     * Sets title, optional description, and back button visibility on the host toolbar.
     */
    open fun setChildFragmentToolbarTitleDescriptionAndBackButton(
        title: String?,
        description: String? = null,
        showBack: Boolean = true
    ) {
        // Does nothing if the host is not a BaseToolbarActivity.
        val activity = requireActivity() as? BaseToolbarActivity ?: return
        activity.toolbarBinding?.let { toolbar ->
            toolbar.titleText.setTextOrHide(title)
            toolbar.descriptionText.setTextOrHide(description)
            toolbar.backButton.applyVisibility(showBack)
        }
    }


    open fun initViews2() {}

    /**
     * initViews2 runs after the base onViewCreated, so base setup is complete before subclass view
     * setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews2()
    }
}
