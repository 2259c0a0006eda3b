/*
 * Stand-in for the RxHttp library's rxhttp.wrapper.param.RxHttp, which no registry serves. It has
 * only what the app calls: postForm(path).add(key, value).asClass(type), a real form POST sent with
 * OkHttp to baseUrl + path whose JSON answer Gson parses; init(client, baseUrl) is set by
 * util.RxHttpManager.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {
    private static OkHttpClient client;
    private static String baseUrl;

    /**
     * Sets the client and the base URL (ending with '/') that every request uses.
     */
    public static void init(OkHttpClient okHttpClient, String url) {
        client = okHttpClient;
        baseUrl = url;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    private final String path;
    private final FormBody.Builder form = new FormBody.Builder();

    private RxHttp(String path) {
        this.path = path;
    }

    /**
     * Adds a form field; a null value is sent as an empty string.
     */
    public RxHttp add(String key, Object value) {
        form.add(key, value == null ? "" : value.toString());
        return this;
    }

    /**
     * Sends the request on Schedulers.io() when subscribed. A non-2xx answer or an I/O error
     * arrives as onError.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        final Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(form.build())
                .build();
        return Observable.<T>fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
