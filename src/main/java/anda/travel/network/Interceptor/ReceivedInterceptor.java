/*
 * Passes each request on unchanged, then hands the name=value part of every Set-Cookie header in
 * the response to RetrofitRequestTool.addHeader as a Cookie value, together with the SP given at
 * construction.
 */
package anda.travel.network.Interceptor;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class ReceivedInterceptor implements Interceptor {
    private final SP mSP;

    public ReceivedInterceptor(SP sp) {
        mSP = sp;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        Response response = chain.proceed(originalRequest);

        // Keep the name=value part of each received cookie for later requests
        if (!response.headers("Set-Cookie").isEmpty()) {
            Observable.from(response.headers("Set-Cookie"))
                    .map(coo -> coo.split(";")[0])
                    .subscribe(cookie -> {
                        // Called once per Set-Cookie header; "a=1; Path=/" arrives here as "a=1".
                        RetrofitRequestTool.addHeader(mSP, "Cookie", cookie);
                    });
        }

        return response;
    }
}
