package o;

/**
 * Presenter base of the MVP screens: the page state streams of {@link BaseViewModel}, plus the
 * contract the screen hosting it fulfils.
 */
public abstract class BasePresenter<T> extends BaseViewModel<T> {

    /** The screen side: it hands flow results to its activity and exposes its root view. */
    public interface View extends BaseViewModel.FlowStateResultListener {
        android.view.View getRootView();
    }
}
