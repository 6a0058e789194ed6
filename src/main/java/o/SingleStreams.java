package o;

import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A Retrofit call as a Single of its body; an unsuccessful status or an empty body is an error.
 * Each subscription runs a fresh copy of the call.
 */
public final class SingleStreams {
    private SingleStreams() {
    }

    public static <T> Single<T> just(Call<T> call) {
        return Single.fromCallable(() -> {
            Response<T> response = call.clone().execute();
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response);
            }
            return body;
        });
    }
}
