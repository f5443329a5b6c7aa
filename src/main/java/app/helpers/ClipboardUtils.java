/*
 * Copies a string to the system clipboard as a plain-text clip labelled "text", replacing the
 * current primary clip; the context only supplies the clipboard service.
 */
package app.helpers;

import android.content.Context;

public class ClipboardUtils {
    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard
                = (android.content.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip
                = android.content.ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }
}
