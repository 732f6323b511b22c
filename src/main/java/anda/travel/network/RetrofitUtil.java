/*
 * Builds Retrofit service proxies whose OkHttp client rewrites every outgoing request and passes
 * every answer through ReceivedInterceptor. It also has two helpers that wrap a file or a text as
 * multipart request parts. getService makes a new client and Retrofit on each call, and both
 * interceptors read the given SP each time a request runs, so a token saved later is still sent.
 */
package anda.travel.network;

import anda.travel.network.Interceptor.ReceivedInterceptor;
import anda.travel.network.converter.FastJsonConverterFactory;
import anda.travel.utils.SP;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services: RxJava 1 observables, answers read by the FastJson converter, the
 * app's headers on every request, cookies kept from the answers. The header "urlname" only marks a
 * gateway path and is not sent.
 */
public class RetrofitUtil {

    public static <T> T getService(Class<T> clz, String baseUrl, SP sp) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The "urlname" header is dropped before the app headers go on, so it never
                    // leaves the device. addHeaders uses header(), which replaces any header of
                    // the same name already set by the service annotation.
                    Request.Builder builder = chain.request().newBuilder().removeHeader("urlname");
                    return chain.proceed(RetrofitRequestTool.addHeaders(builder, sp).build());
                })
                .addInterceptor(new ReceivedInterceptor(sp))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build()
                .create(clz);
    }

    /**
     * The part's file name is the file's own name, and its body is typed multipart/form-data.
     */
    public static MultipartBody.Part getRequestPartFile(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * A null value is sent as an empty text part instead of failing.
     */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
