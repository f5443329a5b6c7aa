/*
 * Retrofit callback that sorts results into handleSuccess and handleFailure. Non-successful HTTP
 * responses are retried when retry is enabled, and each retry enqueues a clone of the call two
 * seconds later on the main thread. Transport failures are never retried. Every failure reaches
 * handleFailure as a Throwable whose message is user-facing text and whose cause message carries a
 * code: the HTTP status, 0 for I/O errors and -1 for other errors.
 */
package com.ixlevio.network.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.user.login.model.LoginErrorResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.tint.ExtensionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetryingCallback<T> implements Callback<T> {

    public static final String REQUEST_CANCELED = "Canceled";
    private final String TAG = RetryingCallback.class.toString();
    private int maxRetryCount;
    private boolean itShouldRetry = false;
    /**
     * Counts error responses across every call this callback handles and is never reset. With
     * retry on and a maximum of 2, errors one and two retry and the third goes to handleFailure,
     * so three requests are made in all.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    // Waits two seconds, then enqueues a copy of the failed call again.
    private void retryCall(Call<T> call){
        // A clone is needed because a Retrofit call can be executed only once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> call.clone().enqueue(this), TimeUnit.SECONDS.toMillis(2));
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        if(e instanceof IOException){
            // A canceled call keeps its original exception, so handlers can tell a cancellation
            // apart from lost connectivity.
            handleFailure(call, call.isCanceled() ? e : new Throwable(ExtensionsKt.getAppString(this, R.string.error_no_internet_connection), new Throwable(String.valueOf(0))));
        }else {
            handleFailure(call, new Throwable(ExtensionsKt.getAppString(this, R.string.error_something_went_wrong), new Throwable(String.valueOf(-1))));
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            handleSuccess(call, response);
        } else if(!itShouldRetry || retryCount.incrementAndGet() > maxRetryCount){
            handleFailure(call, new Throwable(ErrorResponseParser.INSTANCE.parseErrorMessage(response.errorBody()), new Throwable(String.valueOf(response.code()))));
        }
        else {
            retryCall(call);
        }

    }

    /**
     * Creates Login error response from http response.
     *
     * @param errorResponse string from http response of login api calls.
     * @return login error response model
     */
    LoginErrorResponse parseLoginErrorResponse(String errorResponse) {
        try {
            return new Gson().fromJson(errorResponse, LoginErrorResponse.class);
        } catch (Exception e) {
        }
        return null;
    }

    public RetryingCallback() {
        this.maxRetryCount = 0;
    }

    public RetryingCallback(boolean retry, int maxRetryCount) {
        this.itShouldRetry = retry;
        this.maxRetryCount = maxRetryCount;
    }

    public abstract void handleFailure(Call<T> call, Throwable e);

    public abstract void handleSuccess(Call<T> call, Response<T> response);
}
