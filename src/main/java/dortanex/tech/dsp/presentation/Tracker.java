/*
 * Fires a GET at its URL on the client set through setHttpClient, without waiting for or reading
 * the result. setHttpClient must come before a call made with a non-empty URL.
 */
package dortanex.tech.dsp.presentation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls a tracker URL with a GET on the shared client; does nothing while no URL is set.
 */
public class Tracker {
    private OkHttpClient httpClient;
    private String url;

    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void call() {
        if (url == null || url.isEmpty()) {
            return;
        }
        // enqueue runs the request on OkHttp's dispatcher threads, so call returns at once.
        httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection; the body is never read, and
                // failures are dropped.
                response.close();
            }
        });
    }
}
