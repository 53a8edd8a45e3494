package app.network.interceptors;

import k.c0;
import k.g0;
import k.l0.h.f_2;
import k.w;

/**
 * Stateless, so one shared instance serves every client.
 */
public final class RequestInterceptor implements w {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    // Rebuilds the current request unchanged and passes it on through the chain.
    @Override
    public final g0 a(w.a chain) {
        // This cast assumes the chain is always an f_2; any other chain type throws
        // ClassCastException.
        final f_2 realChain = (f_2) chain;
        final c0 original = realChain.e;
        final c0 request = new c0.a(original).a();
        return realChain.b(request, realChain.b, realChain.c);
    } // End of method a.

} // End of class RequestInterceptor.
