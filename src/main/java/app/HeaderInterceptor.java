package app;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HeaderInterceptor implements Interceptor {


    /**
     * Sets the User-Agent, Content-type and Accept headers on every request
     * and keeps the original method and body.
     */

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();

        String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:79.0) Gecko/20100101 Firefox/79.0";
        builder.header("User-Agent", userAgent);
        builder.header("Content-type", "application/json");
        builder.header("Accept", "*/*");
        builder.method(original.method(), original.body());

        Request request = builder.build();
        return chain.proceed(request);
    }
}
