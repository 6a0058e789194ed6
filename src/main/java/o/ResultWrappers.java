package o;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Java access to kotlin.Result's boxed form: a success is the value itself, a failure is a
 * Result.Failure holding the throwable.
 */
public final class ResultWrappers {
    private ResultWrappers() {
    }

    public static Object failure(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull_impl(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static boolean isFailure_impl(Object result) {
        return result instanceof Result.Failure;
    }

    public static boolean isSuccess_impl(Object result) {
        return !(result instanceof Result.Failure);
    }
}
