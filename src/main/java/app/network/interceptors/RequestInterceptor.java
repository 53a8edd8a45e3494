package app.network.interceptors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import okhttp3.Interceptor;

/**
 * Stateless, so one shared instance serves every client.
 */
public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    // Rebuilds the current request unchanged and passes it on through the chain.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // This cast assumes the chain is always a RealInterceptorChain; any other chain type throws
        // ClassCastException.
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final Request original = realChain.request();
        final Request request = original.newBuilder().build();
        return realChain.proceed(request);
    } // End of method intercept.

} // End of class RequestInterceptor.
