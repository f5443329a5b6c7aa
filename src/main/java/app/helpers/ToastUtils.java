package app.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

/**
 * The post methods can be called from any thread. Each toast is shown later on the main thread.
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postErrorToast(){
        mainHandler.post(() -> showErrorToast());
    }

    public static void postLongToast(String message){
        mainHandler.post(() -> showLongToast(message));
    }

    public static void postShortToastResource(int resouceId){
        mainHandler.post(() -> showShortToastResource(resouceId));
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
        Toast.makeText(LocoApplication.getInstance2(), message, Toast.LENGTH_LONG).show();
    }

    private static void showShortToast(String message) {
        Toast.makeText(LocoApplication.getInstance2(), message, Toast.LENGTH_SHORT).show();
    }

    private static void showShortToastResource(int resoucrId) {
        Context context = LocoApplication.getInstance2().getApplicationContext();
        Toast.makeText(context, context.getString(resoucrId), Toast.LENGTH_SHORT).show();
    }

    private static void showNetworkIssueToast() {
        Toast.makeText(LocoApplication.getInstance2(), LocoApplication.getInstance2().getString(R.string.network_issue_message), Toast.LENGTH_LONG).show();
    }

}
