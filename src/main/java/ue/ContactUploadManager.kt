package ue

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.api.ApiService
import app.contacts.Contact
import app.contacts.ContactSyncException
import app.contacts.ContactUploadObj
import app.di2.AppComponent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uploads the phone's contacts once READ_CONTACTS is granted, asking for it first; a failure is
 * posted on the bus as a ContactSyncException.
 */
class ContactUploadManager {

    @Inject
    lateinit var apiService: ApiService

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private fun upload(contacts: List<Contact>) {
        val body = ContactUploadObj().apply { setContacts(contacts) }
        apiService.uploadContacts(body).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) {
                    EventBus.getDefault().post(ContactSyncException(response.message()))
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                EventBus.getDefault().post(ContactSyncException(t.message.orEmpty()))
            }
        })
    }

    companion object {
        const val REQUEST_CODE_CONTACTS = 1021

        @JvmStatic
        fun startUpload(activity: Activity) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_CONTACTS)
                return
            }
            val contacts = LinkedHashMap<Long, Contact>()
            activity.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val contact = contacts.getOrPut(cursor.getLong(0)) { Contact(cursor.getLong(0)).apply { displayName = cursor.getString(1).orEmpty() } }
                    cursor.getString(2)?.let { contact.getNumbers().add(it) }
                }
            }
            if (contacts.isNotEmpty()) ContactUploadManager().upload(contacts.values.toList())
        }

        @JvmStatic
        fun onPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE_CONTACTS && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startUpload(activity)
            }
        }
    }
}
