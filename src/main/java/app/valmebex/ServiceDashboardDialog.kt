/*
 * A non-cancellable, non-full-screen dialog base that subclasses fill through setupViews and
 * finish through onActionConfirmed. The binding is inflated in onCreate. The close icon's listener
 * and the subclass views are wired in onCreateView, before the base class builds the view. The
 * show helpers each make one view visible and set its content.
 */
package app.valmebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ServiceDashboardBinding
import app.ui.tint.show
import com.ixlevio.R
import ui.dialog.BaseFilterDialog

abstract class ServiceDashboardDialog : BaseFilterDialog() {
    lateinit var binding: ServiceDashboardBinding

    private fun setupClickListener() {
        binding.closeImage.setOnClickListener {
            onActionClicked(it)
        }
    }

    /**
     * The dialog is dismissed before the subclass callback runs, so the callback runs after the
     * dialog is already closed.
     */
    private fun onActionClicked(view: View) {
        dismiss()
        onActionConfirmed()
    }

    abstract fun setupViews()

    abstract fun onActionConfirmed()

    private fun initViews() {
        setupClickListener()
        setupViews()
    }

    override fun createContentView(): View = binding.root

    fun setTitle(title: String?) {
        binding.title.show()
        binding.title.text = title
    }

    fun showIcon(icon: Int) {
        binding.serviceImage.visibility = View.VISIBLE
        binding.serviceImage.setImageResource(icon)
    }

    fun showActionButton(text: String?, listener: View.OnClickListener?) {
        binding.actionButton1.visibility = View.VISIBLE
        binding.actionButton1.text = text
        binding.actionButton1.setOnClickListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so it is set before any later hook reads
        // it. Reading a lateinit binding before this line throws.
        binding = ServiceDashboardBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are wired before the base class creates its view, which createContentView takes
        // from this binding.
        initViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_service_dashboard

    override fun isFullScreen(): Boolean = false

    override fun isCancellable(): Boolean {
        return false
    }

    fun showSubtitle(text: String?) {
        binding.subTitle1.visibility = View.VISIBLE
        binding.subTitle1.text = text
    }
}
