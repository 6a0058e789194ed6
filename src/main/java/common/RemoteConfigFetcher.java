package common;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Remote configuration fetches. The fetch notifier tells listeners how a fetch ended;
 * notifyFetchStatus publishes the status the app settled on after handling it, for whoever
 * observes it.
 */
public final class RemoteConfigFetcher {
    private static final FetchNotifier FETCH_NOTIFIER = new FetchNotifier();
    private static final BehaviorSubject<String> STATUS = BehaviorSubject.create();

    private RemoteConfigFetcher() {
    }

    public static FetchNotifier getFetchNotifier() {
        return FETCH_NOTIFIER;
    }

    public static void notifyFetchStatus(String fetchStatus) {
        STATUS.onNext(fetchStatus);
    }

    public static Observable<String> observeStatus() {
        return STATUS;
    }
}
