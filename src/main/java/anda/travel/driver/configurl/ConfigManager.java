/*
 * Fetches the configuration text from a URL on OkHttp's background threads and passes each
 * successful response body to ParseUtils, which keeps it. getInstance() hands out one shared
 * ConfigManager with one OkHttpClient. setConfigUrl stores the URL and starts a fetch at once;
 * loadConfig can also be called alone to refetch without changing the stored URL. An empty URL, a
 * URL OkHttp rejects, a network failure or an unsuccessful response leave the configuration in
 * ParseUtils as it was, and only the URL and network cases are logged.
 */
package anda.travel.driver.configurl;

import anda.travel.utils.Logger;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the app's configuration from its URL in the background and hands it to ParseUtils. A
 * failed fetch keeps the configuration there was.
 */
public class ConfigManager {
    private static ConfigManager sInstance;

    private final OkHttpClient client = new OkHttpClient();
    private String configUrl;

    public static synchronized ConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        }
        return sInstance;
    }

    /** Sets the URL and fetches the configuration from it. */
    public void setConfigUrl(String url) {
        configUrl = url;
        loadConfig(url);
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void loadConfig(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for text that is not an http or
            // https URL, such as "abc". Catching it here keeps a bad URL from throwing out of
            // loadConfig.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Logger.error("config url: " + e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("config: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response on every path, unsuccessful ones
                // included, which releases the connection; string() reads the whole body before
                // parse sees it.
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        ParseUtils.getInstance().parse(r.body().string());
                    }
                }
            }
        });
    }
}
