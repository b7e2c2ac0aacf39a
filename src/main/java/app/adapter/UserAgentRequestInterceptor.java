package app.adapter;

import java.io.IOException;

// Sends a desktop browser User-Agent with every request.
class UserAgentRequestInterceptor  implements l.C {

    final DocListAdapter adapter;

    UserAgentRequestInterceptor(DocListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public l.O a(l.C.a_2 chain) throws IOException {
        l.J original = chain.n();
        l.J.a_2 requestBuilder = original.f();
        requestBuilder.a("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:79.0) Gecko/20100101 Firefox/79.0");
        requestBuilder.a(original.e(), original.a());
        // Proceeds with the request built above, so later steps see the replaced User-Agent
        // header.
        return chain.a(requestBuilder.a());
    }
}
