/*
 * Base for screen view models that keep one page model of type T and send events to a view through
 * RxJava subjects. onStart stores the incoming flow state and builds the page model with
 * initializeVM only the first time. Subclasses call the post methods, and the view receives those
 * events on the Android main thread through onResume and onCreateView. Background work started
 * with subscribe runs on the io scheduler and is tracked in a lazily created CompositeDisposable,
 * which unsubscribe disposes. Requests for the result of another flow go through an optional
 * FlowStateResultListener.
 */
package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseViewModel<T> {
  private PublishSubject<Object> dataPublishSubject;
  public FlowState flowState;
  private BehaviorSubject<Boolean> progressBarSubject;
  private FlowStateResultListener flowStateForResultListener;
  private PublishSubject<FlowState> flowStateSubject;
  private BehaviorSubject<T> pageVMSubject;
  public T pageVM;
  private CompositeDisposable compositeDisposable;
  /**
   * An ObservableField, so data-binding layouts see updates made through
   * setPerformanceCommonParams.
   */
  protected androidx.databinding.ObservableField<PerformanceCommonParams> performanceCommonParams = new androidx.databinding.ObservableField<>();
  private PublishSubject<Object> viewEventSubject;
  private PublishSubject<ErrorAction> errorSubject;
  private PublishSubject<String> successMessageSubject;
  private PublishSubject<String> warningMessageSubject;

  public BaseViewModel() {
    this.dataPublishSubject = PublishSubject.create();
    this.viewEventSubject = PublishSubject.create();
    this.errorSubject = PublishSubject.create();
    this.flowStateSubject = PublishSubject.create();
    // pageVM and progress use BehaviorSubject, so a late subscriber can receive the last value; the
    // other subjects only deliver events emitted after subscribing.
    this.pageVMSubject = BehaviorSubject.create();
    this.successMessageSubject = PublishSubject.create();
    this.warningMessageSubject = PublishSubject.create();
    this.progressBarSubject = BehaviorSubject.create();
  }

  /**
   * Set by the host through setFlowStateForResultListener; postFlowStateForResult and postResult
   * forward to it.
   */
  public interface FlowStateResultListener {
    void postFlowStateResult(FlowStateResult flowStateResult);

    Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState);
  }

  public void setFlowStateForResultListener(FlowStateResultListener flowStateForResultListener) {
    this.flowStateForResultListener = flowStateForResultListener;
  }

  public void onDestroy() {
  }

  public void onPause() {
  }

  /**
   * A later onStart only replaces flowState and keeps the existing page model without posting it
   * again. For example, a second call leaves pageVM and the subject's last value unchanged.
   */
  public void onStart(FlowState flowState) {
    this.flowState = flowState;
    T t = this.pageVM;
    if (t == null) {
      this.pageVM = initializeVM();
      postPageVM(this.pageVM);
    }
  }

  public abstract T initializeVM();

  /**
   * Delivers only data events posted after subscribing. An error goes to onErrorOnSubscribe and
   * ends this subscription.
   */
  public Disposable onCreateView(Consumer<Object> consumer) {
    return this.dataPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, this::onErrorOnSubscribe);
  }

  protected CompositeDisposable getCompositeDisposable() {
    configureDisposable();
    return this.compositeDisposable;
  }

  /**
   * A disposed CompositeDisposable disposes anything added to it right away, so it is replaced by
   * a new one. That keeps subscribe working after unsubscribe.
   */
  private CompositeDisposable configureDisposable() {
    CompositeDisposable compositeDisposable = this.compositeDisposable;
    if (compositeDisposable == null || compositeDisposable.isDisposed()) {
      this.compositeDisposable = new CompositeDisposable();
    }
    return this.compositeDisposable;
  }

  /**
   * The work runs on the io scheduler, its results arrive on the main thread, and the subscription
   * is tracked so unsubscribe can cancel it.
   */
  protected <K> void subscribe(Observable<K> observable, Consumer<K> consumer, Consumer<Throwable> errorConsumer, Action action) {
    configureDisposable().add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer, action));
  }

  /**
   * Clearing the field lets the next configureDisposable create a fresh container. Any exception
   * is logged and not rethrown.
   */
  public void unsubscribe() {
    try {
      if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
        this.compositeDisposable.dispose();
        this.compositeDisposable = null;
      }
    } catch (Exception e) {
      common.ErrorLogger.logException(e);
    }
  }

  protected T getPageVM() {
    return this.pageVM;
  }

  /**
   * Stores the model as well as emitting it, so getPageVM and onStart see the same instance that
   * subscribers received.
   */
  public void postPageVM(T t) {
    this.pageVM = t;
    this.pageVMSubject.onNext(t);
  }

  public void postViewEvent(Object obj) {
    this.viewEventSubject.onNext(obj);
  }

  protected void postFlowState(FlowState flowState) {
    this.flowStateSubject.onNext(flowState);
  }

  public void postError(ErrorAction error) {
    this.errorSubject.onNext(error);
  }

  /**
   * Wraps the model in an ErrorAction so every error reaches the view with one type.
   */
  public void postError(com.app.dream11.model.ErrorModel error) {
    this.errorSubject.onNext(new ErrorAction(error));
  }

  /**
   * Builds an ErrorModel from the message text, then wraps it like the overload above.
   */
  public void postError(String str) {
    this.errorSubject.onNext(new ErrorAction(new com.app.dream11.model.ErrorModel(str)));
  }

  public void postDataViewEvent(Object obj) {
    this.dataPublishSubject.onNext(obj);
  }

  public void postSuccessMessage(String str) {
    this.successMessageSubject.onNext(str);
  }

  public void postWarningMessage(String str) {
    this.warningMessageSubject.onNext(str);
  }

  public void showHideProgressBar(boolean z) {
    this.progressBarSubject.onNext(Boolean.valueOf(z));
  }

  /**
   * Each call builds a new CompositeDisposable holding seven main-thread subscriptions. Disposing
   * it stops delivery to these consumers only, while the view model keeps its state.
   */
  public Disposable onResume(Consumer<FlowState> flowStateConsumer, Consumer<T> pageVMConsumer, Consumer<ErrorAction> errorConsumer, Consumer<String> successConsumer, Consumer<String> warningConsumer, Consumer<Boolean> progressConsumer, Consumer<Object> viewEventConsumer) {
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    compositeDisposable.add(this.pageVMSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(pageVMConsumer, this::onErrorOnSubscribe));
    compositeDisposable.add(this.flowStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(flowStateConsumer, this::onErrorOnSubscribe));
    compositeDisposable.add(this.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(errorConsumer, this::onErrorOnSubscribe));
    compositeDisposable.add(this.successMessageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, this::onErrorOnSubscribe));
    compositeDisposable.add(this.warningMessageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(warningConsumer, this::onErrorOnSubscribe));
    compositeDisposable.add(this.progressBarSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(progressConsumer, this::onErrorOnSubscribe));
    compositeDisposable.add(this.viewEventSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(viewEventConsumer, this::onErrorOnSubscribe));
    return compositeDisposable;
  }

  /**
   * Does nothing by default, and subclasses may override it. The failed stream is still terminated
   * for that subscriber.
   */
  protected void onErrorOnSubscribe(Throwable th) {
  }

  /**
   * Returns the text of the source state's flow state, or "" when flowState or its source state is
   * null.
   */
  protected String getSource() {
    FlowState flowState = this.flowState;
    return (flowState == null || flowState.getSourceState() == null) ? "" : this.flowState.getSourceState().getFlowState().toString();
  }

  /**
   * Returns the field as is, which is null until onStart has run.
   */
  public FlowState getFlowState() {
    FlowState flowState = this.flowState;
    if (flowState != null) {
      return flowState;
    }
    return null;
  }

  public void setPerformanceCommonParams(PerformanceCommonParams performanceCommonParams) {
    this.performanceCommonParams.set(performanceCommonParams);
  }

  public androidx.databinding.ObservableField<PerformanceCommonParams> getPerformanceCommonParams() {
    return this.performanceCommonParams;
  }

  /**
   * Returns null when no listener is set, so callers check for null before subscribing.
   */
  protected Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
    FlowStateResultListener flowStateResultListener = this.flowStateForResultListener;
    if (flowStateResultListener != null) {
      return flowStateResultListener.postFlowStateForGettingResult(flowState);
    }
    return null;
  }

  /**
   * With no listener set, the result is dropped.
   */
  protected void postResult(FlowStateResult flowStateResult) {
    FlowStateResultListener flowStateResultListener = this.flowStateForResultListener;
    if (flowStateResultListener != null) {
      flowStateResultListener.postFlowStateResult(flowStateResult);
    }
  }
}
