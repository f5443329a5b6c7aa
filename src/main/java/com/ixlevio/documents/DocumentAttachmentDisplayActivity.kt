/*
 * Shows the attachments passed in the launching intent as a swipeable pager, and lets the user
 * share, download or delete whichever page is current. onCreate builds the pager from the
 * "attachment_list" extra and opens it at "attachment_position". The page callback toggles the
 * arrow buttons and invalidates the menu, so onPrepareOptionsMenu rechecks download visibility for
 * the new page. Menu taps and bus events both find the current attachment by the pager's current
 * item; share and download first check InstallPermissionHelper and request codes 1002 or 1003 when
 * it is missing. Bus registration spans onStart to onStop, so events posted while stopped are not
 * handled here.
 */
package com.ixlevio.documents

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.ixlevio.R
import accesscontrol.PermissionsManager
import app.binding.DocumentAttachmentDisplayBinding
import app.documents.ui.DocumentAttachmentAdapter
import app.documents2.DocumentRefreshEvent
import app.helpers.InstallPermissionHelper
import app.ui.tint.applyVisibility
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import attachments.Attachment2
import attachments.AttachmentUtils
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.documents.models.Document
import com.ixlevio.taltazo.FileDownloader
import downloads.DocumentDownloader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentAttachmentDisplayActivity : BaseFilePickerActivity() {
	private var adapter: DocumentAttachmentAdapter? = null
	private var attachments: List<Attachment2>? = null
	private lateinit var binding: DocumentAttachmentDisplayBinding
	
	companion object {
	}
	
	/**
	 * Built lazily, so no FileDownloader exists until the first download.
	 */
	private val fileDownloader by lazy { FileDownloader(this) }
	
	/**
	 * A null url starts nothing; the two fixed strings set this call apart from the PDF path in
	 * trackPdfDownload.
	 */
	private fun trackImageDownload(url: String?, label: String) {
		url?.let {
			fileDownloader.startDownload(
				url,
				"type_doc_image",
				label,
				"event_download_corousel_image"
			)
		}
	}
	
	private fun trackPdfDownload(url: String?, label: String) {
		url?.let {
			fileDownloader.startDownload(
				url,
				"type_doc_pdf",
				label,
				"event_download_pdf_view"
			)
		}
	}
	
	/**
	 * The theme is set before super.onCreate so it applies when the window is created, and binding
	 * must be inflated before initViewPager reads it.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(R.style.AppTheme)
		super.onCreate(savedInstanceState)
		binding = DocumentAttachmentDisplayBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupToolbar()
		initViewPager()
		styleToolbar()
	}
	
	private fun setClickListeners() {
		binding.nextArrowIv.setOnClickListener { goToNextPage() }
		binding.previousArrowIv.setOnClickListener { goToPreviousPage() }
	}
	
	/**
	 * There is no bounds check here because ViewPager2 clamps the target index, so a tap on the
	 * last page keeps the same page.
	 */
	private fun goToNextPage() {
		binding.documentDisplayViewPager.setCurrentItem(
			binding.documentDisplayViewPager.currentItem + 1
		)
	}
	
	private fun goToPreviousPage() {
		binding.documentDisplayViewPager.setCurrentItem(
			binding.documentDisplayViewPager.currentItem - 1
		)
	}
	
	
	private fun initViewPager() {
		// If the extra is missing, attachments and adapter stay null and the pager has nothing to
		// show.
		attachments = intent.getParcelableArrayListExtra<Attachment2>("attachment_list")
		
		val position = intent.getIntExtra("attachment_position", 0)
		
		// The adapter gets a mutable copy; share, download and delete look items up in
		// adapter.list, while onPrepareOptionsMenu reads attachments.
		adapter = attachments?.let { DocumentAttachmentAdapter(it.toMutableList()) }
		binding.documentDisplayViewPager.adapter = adapter
		// Passing false jumps without animation, so position 2 opens directly on the third
		// attachment.
		binding.documentDisplayViewPager.setCurrentItem(position, false)
		
		setClickListeners()
		registerPageChangeListener()
	}
	
	private fun registerPageChangeListener() {
		binding.documentDisplayViewPager.registerOnPageChangeCallback(object :
			ViewPager2.OnPageChangeCallback() {
			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
				// With 3 attachments lastIndex is 2: at position 2 only the previous arrow shows,
				// at 0 only the next arrow, and at 1 both show.
				binding.nextArrowIv.applyVisibility(!(position == (attachments?.lastIndex) ?: false))
				binding.previousArrowIv.applyVisibility(!(position == 0))
				// Makes onPrepareOptionsMenu run again, so the download item follows the visible
				// page.
				invalidateOptionsMenu()
			}
		})
	}
	
	private fun shareCurrentDocument() {
		
		val currentAttachment =
			adapter?.list?.get(binding.documentDisplayViewPager.currentItem)
		
		
		// Runtime permissions exist only from API 23, so older devices run the action directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (InstallPermissionHelper.isPermissionGranted(this)) {
				handleAttachmentAction(currentAttachment)
			}
			else {
				// Nothing is shared on this call; the user must trigger share again after
				// granting.
				InstallPermissionHelper.requestPermission(this, 1002)
			}
		}
		else {
			handleAttachmentAction(currentAttachment)
		}
	}
	private fun downloadFile(currentUrl:String?){
		currentUrl?.let {
			val uri = Uri.parse(it)
			// Each download gets a new empty Document holding only the one parsed uri.
			DocumentDownloader(this, Document(), listOf(uri)).start()
		}
	}
	
	private fun shareFile(currentUrl: String?){
		currentUrl?.let {
			val intent = Intent(Intent.ACTION_SEND).apply {
				putExtra(Intent.EXTRA_STREAM, Uri.parse(currentUrl))
				type = "application/pdf"
			}
			
			val sendIntent = Intent.createChooser(intent, "Share")
			// Both read permission and FLAG_ACTIVITY_NEW_TASK are set on the chooser.
			sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
			startActivity(sendIntent)
		}
	}
	/**
	 * PDFs are sent to a share chooser, and every other type is downloaded instead of shared.
	 */
	private fun handleAttachmentAction(
		currentAttachment: Attachment2?
	) {
		if (AttachmentUtils.isPdf(currentAttachment?.name)) {
			// For PDFs the attachment's uri is parsed as the stream to share.
			shareFile(currentAttachment?.uri)
		} else {
			downloadFile(currentAttachment?.uri)
		}
		
	}
	
	
	private fun deleteCurrentDocument() {
		val currentAttachment =
			adapter?.list?.get(binding.documentDisplayViewPager.currentItem)
		// The index sent is the pager position; removing the item is left to whoever handles
		// "document_delete_position", and this screen closes at once.
		EventBus.getDefault().post(
			DocumentRefreshEvent(
				"document_delete_position",
				DeleteDocumentEventModel(
					currentAttachment,
					binding.documentDisplayViewPager.currentItem
				)
			)
		)
		finish()
	}
	
	private fun downloadCurrentDocument() {
		val currentAttachment =
			adapter?.list?.get(binding.documentDisplayViewPager.currentItem)
		if (InstallPermissionHelper.isPermissionGranted(this)) {
			// The label is built from uri and size before choosing between the PDF and image
			// download paths.
			val label = AttachmentUtils.getFileName(
				currentAttachment?.uri,currentAttachment?.size
			)
			
			if (AttachmentUtils.isPdf(currentAttachment?.name)) {
				trackPdfDownload(currentAttachment?.uri, label)
			} else {
				trackImageDownload(currentAttachment?.uri, label)
			}
		}
		else {
			InstallPermissionHelper.requestPermission(this, 1003)
		}
		
	}
	
	/**
	 * Handles only download and share requests posted on the bus and ignores any other message.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onDownloadOrShareRequested(documentRefreshEvent: DocumentRefreshEvent) {
		// Any other message matches no branch and is ignored.
		when (documentRefreshEvent.message) {
			"download_document_file" -> downloadCurrentDocument()
			"share_document_file" -> shareCurrentDocument()
		}
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_pdf_view, menu)
		// Delete is removed unless "is_editable" is true; it is hidden again when isWritable is
		// false, while a null documentPermissions leaves it visible.
		if (!intent.getBooleanExtra("is_editable", false) && menu != null) {
			menu.removeItem(R.id.delete)
		}
		val deleteMenuItem = menu?.findItem(R.id.delete)
		val isWritablePermission =
			PermissionsManager.documentPermissions?.isWritable
		if (isWritablePermission == false && deleteMenuItem != null) {
			deleteMenuItem.isVisible = false
		}
		return super.onCreateOptionsMenu(menu)
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.share -> shareCurrentDocument()
			R.id.download -> downloadCurrentDocument()
			R.id.delete -> deleteCurrentDocument()
			android.R.id.home -> finish()
		}
		// Returns true for every item, including ids not matched above.
		return true
	}
	
	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		// Reads attachments rather than adapter.list; a null list or uri is passed on to
		// isDownloadable.
		menu?.findItem(R.id.download)?.let { item ->
			item.isVisible = AttachmentUtils.isDownloadable(
				attachments?.get(binding.documentDisplayViewPager.currentItem)?.uri
			)
		}
		
		return super.onPrepareOptionsMenu(menu)
	}
	override fun onStart() {
		registerToBus(this)
		super.onStart()
	}
	
	override fun onStop() {
		unregisterFromBus(this)
		super.onStop()
	}
	
	override fun shouldTintMenuIcons(): Boolean = false
	
}
