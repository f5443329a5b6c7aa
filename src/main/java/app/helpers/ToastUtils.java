/*
 * Shows toasts from any thread by moving to the main looper, and keeps one toast on screen at a
 * time by cancelling the previous one held in the shared instance. Text with a line break uses the
 * multi-line custom view and other text the single-line one, but only after an activity has
 * created those views through checkAndSetCustomToastView; otherwise the standard toast layout is
 * used. The post* methods take a separate path that skips this tracking.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

public class ToastUtils {
    /**
     * Bound to the main looper; both the thread hop in toast and every post* method use it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static ToastUtils instance;

    private final CustomToast singleLineToast = new CustomToast(1);
    private final CustomToast multiLineToast = new CustomToast(Integer.MAX_VALUE);
    /**
     * The toast last shown through toast(), cancelled when a newer one appears or when close runs.
     */
    private Toast current;

    public static synchronized ToastUtils instance() {
        if (instance == null) instance = new ToastUtils();
        return instance;
    }

    public CustomToast singleLineToast() {
        return singleLineToast;
    }

    public CustomToast multiLineToast() {
        return multiLineToast;
    }

    /**
     * Cancels the toast on screen and forgets the activity's toast views.
     */
    public void close() {
        // After this the next toast uses the standard layout until an activity calls
        // checkAndSetCustomToastView again.
        if (current != null) current.cancel();
        current = null;
        singleLineToast.view = null;
        multiLineToast.view = null;
    }

    /**
     * The text view a toast shows in, made once per activity; one line or many.
     */
    public static class CustomToast {
        private final int maxLines;
        private TextView view;

        CustomToast(int maxLines) {
            this.maxLines = maxLines;
        }

        /**
         * Keeps the existing view while it belongs to this same activity; any other activity gets
         * a new TextView capped at this toast's line count.
         */
        public void checkAndSetCustomToastView(Activity activity) {
            if (view != null && view.getContext() == activity) return;
            view = new TextView(activity);
            view.setMaxLines(maxLines);
        }
    }

    /**
     * Calls from other threads re-enter here on the main thread, where the toast is built and
     * shown.
     */
    private static void toast(CharSequence message, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> toast(message, duration));
            return;
        }
        // Android refuses to show a toast with neither text nor view, and callers pass server
        // messages that may be absent.
        if (message == null) return;
        ToastUtils utils = instance();
        Toast toast = Toast.makeText(LocoApplication.getInstance2(), message, duration);
        // Any newline picks the multi-line view; other text uses the single-line view, which shows
        // at most one line.
        CustomToast custom = message != null && message.toString().contains("\n") ? utils.multiLineToast : utils.singleLineToast;
        // The custom view is used only if an activity created it and it is not still attached to
        // an earlier toast's window; otherwise the standard layout shows the text.
        if (custom.view != null && custom.view.getParent() == null) {
            custom.view.setText(message);
            toast.setView(custom.view);
        }
        // Cancelling first keeps toasts from queueing behind one another.
        if (utils.current != null) utils.current.cancel();
        utils.current = toast;
        toast.show();
    }

    private static String text(int resId) {
        return LocoApplication.getInstance2().getString(resId);
    }

    public static void showToast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        showToast(text(resId));
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void showToastMessage(String message) {
        showToast(message);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showTostShort(String message) {
        showToast(message);
    }

    public static void showToastFromRes(int resId) {
        showToast(resId);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showToastResId(int resId) {
        showToast(resId);
    }

    public static void showToastCode(int resId) {
        showToast(resId);
    }

    public static void showMessageRes(int resId) {
        showToast(resId);
    }

    /**
     * Same path as showToast but with the long duration.
     */
    public static void showError(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(String message) {
        showError(message);
    }

    public static void showWarningToast(String message) {
        showError(message);
    }

    /**
     * Shows the fixed error_message text directly, bypassing the shared tracking, so close does
     * not cancel it and the caller must be on a looper thread.
     */
    public static void showGenericErrorToast() {
        showErrorToast();
    }

    /**
     * Post methods always queue on the main looper, even when called from it, so the toast appears
     * on a later loop pass and is not tracked in current.
     */
    public static void postErrorToast(){
        mainHandler.post(() -> showErrorToast());
    }

    public static void postLongToast(String message){
        mainHandler.post(() -> showLongToast(message));
    }

    public static void postShortToastResource(int resId){
        mainHandler.post(() -> showShortToastResource(resId));
    }

    public static void postShortToast(String message){
        mainHandler.post(() -> showShortToast(message));
    }

    public static void postNetworkIssueToast(){
        mainHandler.post(() -> showNetworkIssueToast());
    }

    private static void showErrorToast() {
        Toast.makeText(LocoApplication.getInstance2(), LocoApplication.getInstance2().getString(R.string.error_message), Toast.LENGTH_LONG).show();
    }

    private static void showLongToast(String message) {
        if (message == null) return;
        Toast.makeText(LocoApplication.getInstance2(), message, Toast.LENGTH_LONG).show();
    }

    private static void showShortToast(String message) {
        if (message == null) return;
        Toast.makeText(LocoApplication.getInstance2(), message, Toast.LENGTH_SHORT).show();
    }

    private static void showShortToastResource(int resId) {
        Context context = LocoApplication.getInstance2().getApplicationContext();
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    private static void showNetworkIssueToast() {
        Toast.makeText(LocoApplication.getInstance2(), LocoApplication.getInstance2().getString(R.string.network_issue_message), Toast.LENGTH_LONG).show();
    }

}
