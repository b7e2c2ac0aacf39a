/*
 * OkHttp interceptor that rebuilds each request with its User-Agent replaced and sends the copy on
 * down the chain; DocListAdapter's getView adds it to a client builder.
 */
package app.adapter;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Sends a desktop browser User-Agent with every request.
class UserAgentHeaderInterceptor  implements Interceptor {

    final DocListAdapter adapter;

    UserAgentHeaderInterceptor(DocListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // header() replaces any User-Agent already set instead of adding a second one.
        requestBuilder.header("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:79.0) Gecko/20100101 Firefox/79.0");
        requestBuilder.method(original.method(), original.body());
        return chain.proceed(requestBuilder.build());
    }
}
