/*
 * Callback that receives the resolved deeplink Uri, which may be null.
 */
package deeplink

import android.net.Uri

interface DeeplinkCallback {
    fun onSuccess(uri: Uri?)
}
