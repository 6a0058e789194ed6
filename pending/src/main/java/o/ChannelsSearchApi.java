/*
 * Declares an asynchronous channel search that reports a ChannelsSearchResponse to a callback and
 * returns a Future. It also has a static helper that fills in left-out arguments from a bit mask
 * before it calls the search.
 */
package o;

import com.giphy.sdk.core.network.response.ChannelsSearchResponse;

import java.util.concurrent.Future;

public interface ChannelsSearchApi {
    Future<?> channelsSearch(String query, int limit, int offset, createConstraints<? super ChannelsSearchResponse> callback);

    final class DefaultArgs {
        public static Future channelsSearchDefault(ChannelsSearchApi api, String query, int limit, int offset, createConstraints callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: channelsSearch");
            }
            // Bit 2 of the mask marks a left-out limit, which becomes 25, and bit 4 sets the
            // offset to 0. For example, mask 6 with offset 40 searches 25 results from offset 0.
            if ((mask & 2) != 0) {
                limit = 25;
            }
            int resolvedOffset = (mask & 4) != 0 ? 0 : offset;
            return api.channelsSearch(query, limit, resolvedOffset, callback);
        }
    }
}
