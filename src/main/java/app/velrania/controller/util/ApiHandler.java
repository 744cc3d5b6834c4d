/*
 * Runs a Retrofit call synchronously on the network executor and sends the outcome to caller
 * callbacks. A successful response passes its body to the success callback, and any other response
 * passes a parsed error to the error callback. An I/O failure sends an empty ErrorResponse
 * instead. Error bodies are parsed with Gson, and the raw text is kept alongside.
 */
package app.velrania.controller.util;

import app.velrania.controller.api.response.ErrorResponse;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Executes calls on the network executor; callbacks run on that thread.
 */
public class ApiHandler {

    private final AppExecutors appExecutors;
    private Gson gson = new Gson();


    public ApiHandler(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    public <T> void handle(final Call<T> call, final SuccessCallback<T> onSuccess) {
        // With no error callback, failures are only logged.
        handle(call, onSuccess, null);
    }

    public <T> void handle(final Call<T> call, final SuccessCallback<T> onSuccess,
                           final ErrorCallback onFailure) {
        appExecutors.networkIO().execute(() -> {
            String url = call.request().url().toString();
            try {
                // execute blocks this worker thread until the response arrives; a Retrofit Call
                // can be executed only once, so each Call must be handed here just once.
                Response<T> response = call.execute();
                if (response.isSuccessful()) {
                    CLog.i("ApiHandler onSuccess: " + url);
                    onSuccess.onSuccess(response.body());
                } else {
                    CLog.i("ApiHandler onFailure: " + url);
                    onResponseError(response, onFailure);
                }
            } catch (IOException e) {
                CLog.i("ApiHandler onNetworkError:" + url);
                onNetworkError(e);
                if (onFailure != null) {
                    onFailure.onError(new ErrorResponse());
                }
            }
        });
    }

    private void onResponseError(Response response, final ErrorCallback onFailure) {
        String body = null;
        try {
            // The bytes are decoded with the platform default charset; if reading fails, body
            // stays null.
            body = new String(response.errorBody().bytes());
        } catch (IOException e) {
            CLog.i("ApiHandler onResponseError onException: " + e.getMessage());
        }
        CLog.w("ApiHandler onResponseError body: " + body);

        ErrorResponse err = null;
        try {
            // A null body makes Gson return null, and malformed JSON is caught, so both cases fall
            // back to an empty ErrorResponse below.
            err = gson.fromJson(body, ErrorResponse.class);
        } catch (Exception e) {
            CLog.i("ApiHandler onResponseError onException2: " + e.getMessage());
        }
        if (err == null) {
            err = new ErrorResponse();
        }
        // The raw text is attached even when parsing failed, so callers can still inspect it.
        err.setJson(body);
        if (onFailure != null) {
            onFailure.onError(err);
        }
    }

    private void onNetworkError(IOException e) {
        e.printStackTrace();
    }


    public interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    public interface ErrorCallback {
        void onError(ErrorResponse err);
    }
}
