/*
 * Loads the template fields for a document type, then either builds blank rows (when there is no
 * "document_id") or fetches the stored values and attachments. The merging runs in blocks launched
 * in lifecycleScope: FieldsWithValuesLoader, FieldValuesLoader and AttachmentFilter.
 * setFieldsAdapterData installs the finished rows and ends the loading state. The submit button
 * first switches a read-only screen into editing; pressed while editing, it validates and sends a
 * create or update request with the attachments and the removed attachment ids. Every screen value
 * comes from the arguments bundle, which therefore must be present.
 */
package com.ixlevio.documents.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DocumentDetailsBinding
import app.callbacks.SubscriptionEditListener
import app.documents.BaseDocumentFragment
import app.documents.forms.DocumentDetailsViewModel
import app.documents.ui.DocumentFieldsAdapter
import app.documents2.DocumentDataManager
import app.helpers.ToastUtils.showToast
import app.reminders.ReminderBundleFactory
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import extensions.setVisible
import kotlinx.coroutines.launch

/**
 * Shows a document's fields and attachments, or a blank form for a new one, and saves them.
 */
class DocumentDetailsFragment : BaseDocumentFragment() {

    /**
     * Cleared in onDestroyView; every use goes through ?., so callbacks that arrive after the view
     * is gone do nothing.
     */
    private var binding: DocumentDetailsBinding? = null
    /**
     * Set only by setFieldsAdapterData; saveDocument returns early while it is null.
     */
    private var fieldsAdapter: DocumentFieldsAdapter? = null

    val documentViewModel: DocumentDetailsViewModel by viewModels()
    var templateFields: List<DocumentDetailsField>? = null
    /**
     * Set from the fetched document before FieldValuesLoader is launched with this fragment.
     */
    var documentFieldValues: List<DocumentDetailsFieldValues>? = null

    /** Ids of the stored attachments removed on this screen, sent as dropped on save. */
    val selectedAttachmentIds = ArrayList<Int>()
    /**
     * False means read-only; onSubmitClick only ever turns it on.
     */
    var isEditMode = false

    /**
     * Looked up on every access; the value is null when the host is not a BaseFilePickerActivity
     * or the selector is not found, and then every attachment call is skipped.
     */
    val fileSelector: FileSelectorFragment?
        get() = (activity as? BaseFilePickerActivity)
            ?.findFileSelectorFragment(childFragmentManager, getString(R.string.document_details_tag))

    private val reminderListener = object : SubscriptionEditListener {
        // Opens the reminder screen with this document's entity and template arguments plus the
        // reminder data passed in.
        override fun onSubscriptionSaved(
            documentId: String?,
            reminderId: String?,
            expiryDate: Long?,
            reminderDate: Long?,
            isReminder: Boolean?
        ) {
            navigateTo(
                R.id.valraVexFragment,
                ReminderBundleFactory.buildArgs(
                    requireArguments().getString("entity_value"),
                    requireArguments().getString("entity_heading"),
                    requireArguments().getString("template_name"),
                    documentId,
                    reminderId,
                    expiryDate,
                    reminderDate,
                    isReminder
                )
            )
        }

        // Alert changes need no action on this screen.
        override fun onSubscriptionAlertChanged(documentId: Int?, fromReminder: Boolean?, flagged: Boolean?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is inflated without attaching it; the fragment manager adds it to the
        // container.
        binding = DocumentDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        fieldsAdapter = null
    }

    override fun getScreenName(): String = "Document Details Fragment"

    override fun initViews2() {
        val args = requireArguments()
        setHostTitle(args.getString("template_name"))
        binding?.categoryHeadingTv?.text = args.getString("entity_heading")
        binding?.categoryValueTv?.text = args.getString("entity_value")
        binding?.docDetailsRv?.layoutManager = LinearLayoutManager(requireContext())
        // A new document opens as a form; a stored one opens read-only until Edit is pressed.
        isEditMode = args.getString(DocumentDetail.OPEN_DETAILS_TYPE) == DocumentDetail.CREATE_DOCUMENT
        setSubmitText()
        binding?.submitButton?.setOnClickListener { onSubmitClick() }
        fileSelector?.setAttachmentRemovedListener { attachment ->
            // Stored attachments carry their id as size; new files have none.
            attachment.size?.let { selectedAttachmentIds.add(it) }
        }
        // A thumbnail opens the document's attachments full screen, at the one tapped.
        fileSelector?.setItemClickListener { _, _, position ->
            (activity as? BaseFilePickerActivity)?.uploadAttachments(ArrayList(fileSelector?.getAttachments().orEmpty()), isEditMode, position)
        }
        fileSelector?.setAttachmentEnabled(isEditMode)
        loadTemplateFields(args.getString("document_type_id", ""))
    }

    private fun loadTemplateFields(documentTypeId: String) {
        setLoading(true)
        // Observed with viewLifecycleOwner so updates stop with the view; data and error are
        // checked separately, and the loader stays visible until rows arrive or an error comes in.
        documentViewModel.getDocumentFields(documentTypeId).observe(viewLifecycleOwner) { resource ->
            resource.data?.let { fields ->
                templateFields = fields
                // No "document_id" means a new document, so only the template is needed.
                val documentId = requireArguments().getString("document_id")
                if (documentId == null) {
                    lifecycleScope.launch(block = FieldsWithValuesLoader(this, fields))
                } else {
                    loadDocument(documentId)
                }
            }
            resource.error?.let {
                setLoading(false)
                showToast(it.message)
            }
        }
    }

    private fun loadDocument(documentId: String) {
        val args = requireArguments()
        documentViewModel.getUpdatedDocumentDetail(args.getString("entity_type", ""), args.getString("entity_id", ""), documentId)
            .observe(viewLifecycleOwner) { resource ->
                resource.data?.let { detail ->
                    documentFieldValues = detail.documentFields
                    // Both blocks are launched independently, and the code sets no order between
                    // them.
                    lifecycleScope.launch(block = FieldValuesLoader(this))
                    lifecycleScope.launch(block = AttachmentFilter(this, detail.attachments.orEmpty()))
                }
                resource.error?.let {
                    setLoading(false)
                    showToast(it.message)
                }
            }
    }

    /**
     * Builds a new adapter on each call and copies isEditMode into it, so a later switch to
     * editing must update the adapter, which onSubmitClick does.
     */
    fun setFieldsAdapterData(list: List<DocumentDetailsFieldsWithValues>) {
        setLoading(false)
        fieldsAdapter = DocumentFieldsAdapter(list, requireArguments().getString("document_id"), reminderListener).also {
            it.editable = isEditMode
            binding?.docDetailsRv?.adapter = it
        }
    }

    /**
     * A new document opens in edit mode and saves on the first press; a stored one needs one press
     * to start editing and a second to save.
     */
    private fun onSubmitClick() {
        if (!isEditMode) {
            isEditMode = true
            setSubmitText()
            fileSelector?.setAttachmentEnabled(true)
            fieldsAdapter?.let {
                it.editable = true
                // The whole list is rebound so every row picks up the editable flag.
                it.notifyDataSetChanged()
            }
        } else {
            saveDocument()
        }
    }

    private fun saveDocument() {
        // Nothing can be saved before the fields have loaded.
        val adapter = fieldsAdapter ?: return
        val args = requireArguments()
        // Edited values are keyed by field type id; untouched fields keep their stored value.
        val values = adapter.getFieldValueMap()
        // The edited values are written into the adapter's own field objects, which are the ones
        // sent in the request.
        adapter.fieldsList.forEach { field ->
            field.documentFieldTypeId?.let { values[it] }?.let { field.value = it.value }
        }
        // A mandatory field left empty is named and nothing is sent.
        adapter.fieldsList.firstOrNull { it.mandatory == true && it.value.isNullOrBlank() }?.let {
            showToast(getString(R.string.field_cannot_be_empty, it.title))
            return
        }
        // A non-numeric "document_type_id" becomes null, and the attachments are null when there
        // is no selector.
        val request = DocumentDetailsRequest(
            args.getString("document_type_id")?.toIntOrNull(),
            adapter.fieldsList,
            fileSelector?.getAttachments(),
            selectedAttachmentIds
        )
        val entityType = args.getString("entity_type", "")
        val entityId = args.getString("entity_id", "")
        val documentId = args.getString("document_id")
        setLoading(true)
        // Launched in lifecycleScope, so the work is cancelled together with the fragment.
        lifecycleScope.launch {
            // The same null test as in loadTemplateFields chooses between create and update.
            val result = if (documentId == null) {
                documentViewModel.createDocument(entityType, entityId, request)
            } else {
                documentViewModel.updateDocument(entityType, entityId, documentId, request)
            }
            result.observe(viewLifecycleOwner) { resource ->
                resource.data?.let {
                    setLoading(false)
                    // Fetching the lists again lets the documents tab show the saved document.
                    DocumentDataManager.getInstance().refreshCounts()
                    // When there is no back stack entry to pop, this screen is the activity's
                    // root, so the activity is finished instead.
                    if (!popBackStack()) requireActivity().finish()
                }
                resource.error?.let {
                    setLoading(false)
                    showToast(it.message)
                }
            }
        }
    }

    private fun setSubmitText() {
        binding?.submitButton?.setText(if (isEditMode) R.string.save_text else R.string.edit_text)
    }

    private fun setLoading(loading: Boolean) {
        // The loader stays visible until setFieldsAdapterData runs or an error arrives.
        binding?.documentLoader?.llLoader?.setVisible(loading)
    }
}
