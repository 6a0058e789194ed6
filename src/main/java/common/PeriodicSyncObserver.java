package common;

import com.app.dream11.dream11.DreamApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * On every tick of the periodic timer, fetches the app's init settings again. A failed fetch is
 * logged and the next tick tries again.
 */
public final class PeriodicSyncObserver implements Observer<Long> {
    private final DreamApplication application;
    private Disposable disposable;

    public PeriodicSyncObserver(DreamApplication application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Long tick) {
        try {
            application.fetchInitSettings();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.logException(e);
    }

    @Override
    public void onComplete() {
    }
}
