package o;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import retrofit2.Call;

/**
 * Turns a Retrofit call into an Observable of its body: onResult sees each body, onError each
 * failure (an unsuccessful status or an empty body counts as one), and withDefault gives the value
 * emitted instead of the error. Each subscription runs a fresh copy of the call.
 */
public final class ApiCallAdapter<T> {
    private final Call<T> call;
    private Consumer<? super T> resultAction;
    private Consumer<? super Throwable> errorAction;
    private T defaultValue;

    private ApiCallAdapter(Call<T> call) {
        this.call = call;
    }

    public static <T> ApiCallAdapter<T> wrap(Call<T> call) {
        return new ApiCallAdapter<>(call);
    }

    public ApiCallAdapter<T> onResult(Consumer<? super T> action) {
        this.resultAction = action;
        return this;
    }

    public ApiCallAdapter<T> onError(Consumer<? super Throwable> action) {
        this.errorAction = action;
        return this;
    }

    public ApiCallAdapter<T> withDefault(T value) {
        this.defaultValue = value;
        return this;
    }

    public Observable<T> toObservable() {
        final Consumer<? super T> onResult = resultAction;
        final Consumer<? super Throwable> onError = errorAction;
        final T fallback = defaultValue;
        Observable<T> stream = BackgroundTasks.toObservable(call);
        if (onResult != null) {
            stream = stream.doOnNext(onResult);
        }
        return stream.onErrorResumeNext((Throwable error) -> {
            if (onError != null) {
                onError.accept(error);
            }
            return fallback != null ? Observable.just(fallback) : Observable.error(error);
        });
    }

    public Observable<T> runOn(Scheduler scheduler) {
        return toObservable().subscribeOn(scheduler);
    }
}
