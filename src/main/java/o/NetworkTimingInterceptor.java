/*
 * Measures how long each OkHttp call spends in the rest of the interceptor chain. When that time
 * exceeds a millisecond threshold, it reports the URL and the duration to a callback. Responses
 * pass through unchanged.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkTimingInterceptor implements Interceptor {
    private final long thresholdMs;
    private final Function2<String, Double, Unit> responseTimeCallback;

    public NetworkTimingInterceptor(long thresholdMs, Function2<? super String, ? super Double, Unit> responseTimeCallback) {
        Intrinsics.checkNotNullParameter(responseTimeCallback, "responseTimeCallback");
        this.thresholdMs = thresholdMs;
        this.responseTimeCallback = (Function2<String, Double, Unit>) responseTimeCallback;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        long nanoTime = System.nanoTime();
        // If proceed throws, the exception propagates and nothing is reported.
        Response response = chain.proceed(request);
        // Nanoseconds become fractional milliseconds: 1,500,000,000 ns gives 1500.0, which is
        // reported when thresholdMs is 1000, while a duration exactly equal to the threshold is
        // not.
        double durationMs = ((double) (System.nanoTime() - nanoTime)) / 1000000.0d;
        if (durationMs > ((double) this.thresholdMs)) {
            Function2<String, Double, Unit> callback = this.responseTimeCallback;
            // The URL comes from the response's request, which can differ from the request sent
            // here if later stages replaced it.
            String httpUrl = response.request().url().toString();
            callback.invoke(httpUrl, Double.valueOf(durationMs));
        }
        return response;
    }
}
