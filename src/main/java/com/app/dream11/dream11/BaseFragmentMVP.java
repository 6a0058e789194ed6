/*
 * Generic base fragment that connects a data-binding layout to a BasePresenter typed on the page
 * view model T. onCreate builds a non-cancelable progress helper, restores the flow state from
 * saved state, obtains the presenter from the subclass and, when tracking is enabled, gives it
 * performance params. onCreateView inflates the binding once, starts the presenter with the flow
 * state and may forward a pending group-invite deep link to the host. onResume subscribes to the
 * presenter's streams, routing flow states, view-model updates, errors, messages, progress and
 * view events to this fragment's methods, and onPause disposes of that subscription. View and
 * fragment destruction release the data subscription, the presenter and the binding.
 */
package com.app.dream11.dream11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.BasePresenter;
import io.reactivex.disposables.Disposable;
import o.ErrorAction;
import io.reactivex.Observable;
import o.PerformanceCommonParams;
import o.ProgressHelper;
import o.SessionIdHelper;

public abstract class BaseFragmentMVP<T> extends BaseFragment implements BasePresenter.View {

  /**
   * Bundle key written in onSaveInstanceState and read in updateFlowStateIfNull.
   */
  private static final String FLOW_STATE = "flowState";
  /**
   * Kept across view recreation: onCreateView inflates only while this is null, and onCreate and
   * onDestroy reset it.
   */
  ViewDataBinding binding = null;

  BasePresenter<T> presenter;

  ProgressHelper progressable;

  /**
   * Subscription returned by presenter.onResume, created on each resume and disposed of on each
   * pause.
   */
  Disposable disposable;
  private Disposable dataDisposable;
  /**
   * Pending deep-link flow state, consumed in onCreateView once a group invite is forwarded.
   */
  private FlowState deeplinkflowState = null;

  public void setDeeplinkflowState(FlowState deeplinkflowState){
    this.deeplinkflowState = deeplinkflowState;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressable = new ProgressHelper(getContext());
    progressable.setCancelable(false);
    // Restores the flow state before the presenter is set up, because
    // getPrevScreenNameFromFlowState reads it when tracking is on.
    updateFlowStateIfNull(savedInstanceState);
    presenter = getPresenter();
    setPerformanceCommonParamsToPresenter();
    // Starts with no binding so the first onCreateView inflates the layout.
    binding = null;
  }
  public void setPerformanceCommonParamsToPresenter(){
    if(shouldTrackPerformanceEvents()) {
      // The session id is keyed on getLoadInstanceIdComponentName, which defaults to the class's
      // simple name.
      String sessionId = SessionIdHelper.generateId(getLoadInstanceIdComponentName());

      String prevScreen = getPrevScreenNameFromFlowState();
      String activeScreen = getActiveScreenName();

      PerformanceCommonParams params = new PerformanceCommonParams(sessionId, prevScreen, activeScreen);
      presenter.setPerformanceCommonParams(params);
    }
  }


  private void updateFlowStateIfNull(Bundle savedInstanceState) {
    // Acts only when no flow state is set yet, so one assigned before creation wins over the saved
    // copy; going through setFlowState from null does not call onNewFlowState.
    if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) instanceof FlowState
        && getFlowState() == null) {
      setFlowState((FlowState) savedInstanceState.getSerializable(FLOW_STATE));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    boolean bindingCreated = false;
    if (binding == null) {
      // Inflated without attaching to the container. Setting the lifecycle owner lets the binding
      // observe data against this fragment.
      binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
      binding.setLifecycleOwner(this);
      // Tells postViewCreated whether the views are new or reused from an earlier view cycle.
      bindingCreated = true;
    }
    presenter.setFlowStateForResultListener(this);
    dataDisposable = presenter.onCreateView(this::onDataViewEvent);
    // Repeats the restore with this bundle; it does nothing once a flow state exists.
    updateFlowStateIfNull(savedInstanceState);
    rootView = binding.getRoot();
    postViewCreated(bindingCreated, savedInstanceState);
    // The presenter starts only after subclass view setup in postViewCreated.
    presenter.onStart(this.getFlowState());
    postPresenterStart();

    // A group-invite deep link is forwarded only when this fragment's own flow state is not
    // already a group invite. The host must be a ReactHomeActivity. If groupId is empty, the
    // pending state stays set and is checked again on the next onCreateView.
    if(this.deeplinkflowState != null && this.deeplinkflowState.getFlowState() == FlowStates.GROUP_INVITE
        && this.getFlowState().getFlowState() != FlowStates.GROUP_INVITE) {
      String groupId = this.deeplinkflowState.getString("groupId");
      if(!"".equals(groupId)) {
        GroupInvitePopupFlowState state = new GroupInvitePopupFlowState(groupId);
        ReactHomeActivity reactHomeActivity = (ReactHomeActivity) getBaseActivity();
        reactHomeActivity.handleFlowState(state);
        this.deeplinkflowState = null;
      }
    }

    return rootView;
  }

  public void postPresenterStart() {

  }

  public void postViewCreated(boolean bindingCreated, Bundle savedInstanceState) {

  }

  @Override public void onSaveInstanceState(Bundle outState) {
    if (outState != null) {
      // Stores the current flow state, or null if none, next to the keys that BaseFragment adds in
      // super.
      outState.putSerializable(FLOW_STATE, getFlowState());
    }
    super.onSaveInstanceState(outState);
  }

  @Override public void onDestroyView() {
    // super runs first and pulls the root view from its parent; any exception while releasing the
    // listener or disposing only clears the reference.
    super.onDestroyView();
    try {
      presenter.setFlowStateForResultListener(null);
      if (dataDisposable != null && !dataDisposable.isDisposed()) {
        dataDisposable.dispose();
      }
    } catch (Exception e) {
      dataDisposable = null;
      e.printStackTrace();
    }
    presenter.unsubscribe();
    rootView = null;
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onPause();
    // Pairs with the subscription made in onResume, so each resume/pause cycle has its own.
    disposable.dispose();
  }

  @Override public void onResume() {
    super.onResume();
    showToolBar();
    // The method references are listed in the order of presenter.onResume's parameters.
    disposable = presenter.onResume(this::onFlowStateChange, this::onPageVMUpdate, this::onError, this::onSuccessMessage, this::onWarningMessage,
        this::showHideProgressBar, this::onViewEvent);
  }

  @Override public void onStop() {
    super.onStop();
  }

  public void showHideProgressBar(Boolean show) {
    if (show) {
      progressable.show();
    } else {
      progressable.hide();
    }
  }

  protected void setProgressbarMessage(String message){
    progressable.setMessage(message);
  }

  public void onError(ErrorAction errorAction) {
    showError(rootView, errorAction);
  }

  public ViewDataBinding getRootBinding() {
    return binding;
  }

  public void onFlowStateChange(FlowState flowState) {
    getBaseActivity().performFlowOperation(flowState);
  }

  public void onSuccessMessage(String message){
    // Success messages use a persistent snack bar on the binding root; warnings below take no
    // persistence flag.
    showSnackBar(binding.getRoot(), "", message, true);
  }

  public void onWarningMessage(String message){
    showWarningSnackBar(binding.getRoot(), "", message);
  }

  @Override public void onDestroy() {
    // The presenter is destroyed and dropped together with the binding, so a new instance must go
    // through onCreate again.
    presenter.onDestroy();
    presenter = null;
    binding = null;
    super.onDestroy();
  }

  public abstract int getFragmentLayout();

  public abstract void onPageVMUpdate(T viewModel);

  public abstract BasePresenter<T> getPresenter();

  public void onDataViewEvent(Object viewDataEvent) {

  }

  @Deprecated
  public void onViewEvent(Object viewEvent) {
    // Override when needed, Rather use on FlowStateChange if you  want to communicate with activity
  }

  @Override
  public View getRootView() {
    return rootView;
  }


  @Override
  public void postFlowStateResult(FlowStateResult flowStateResult) {
    getBaseActivity().setResultAndFinish(flowStateResult);
  }

  @Override
  public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
    return getBaseActivity().performFlowOperationForResult(flowState);
  }

  public boolean shouldTrackPerformanceEvents(){
    // Defaults to false, so performance params reach the presenter only for subclasses that opt
    // in.
    return false;
  }

  public String getLoadInstanceIdComponentName() {
    return getActiveScreenName();
  }

  public String getPrevScreenNameFromFlowState() {
    // Picks the first non-empty source in order: the source state's flow-state string, then
    // sources.toString(), then the "source" argument, then getDefaultSource. For example, with no
    // source state and sources equal to "home", it returns "home".
    Serializable sources = (Serializable) getFlowState().getExtras().get("sources");
    FlowState sourcestate = (FlowState) getFlowState().getExtras().get("sourcestate");
    if (sourcestate != null && !TextUtils.isEmpty(sourcestate.getFlowState().getString())) {
      return sourcestate.getFlowState().getString();
    } else if (sources != null && !TextUtils.isEmpty(sources.toString())) {
      return sources.toString();
    } else if (getArguments() != null && getArguments().containsKey("source")) {
      return requireArguments().getString("source");
    } else {
      return getDefaultSource();
    }
  }

  public String getDefaultSource() {
    return "";
  }
}
