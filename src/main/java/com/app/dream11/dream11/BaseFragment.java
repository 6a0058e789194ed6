/*
 * Base fragment that gives subclasses shared lifecycle behaviour. On create it builds a
 * ScreenTracker, fetches the data provider from the application component, restores the screen
 * name and send-event flag from saved state, and reports a screen name to the tracker; it reports
 * again on each resume. On start it sends a screen-loaded event unless the flag is off. A
 * lifecycle observer is attached to the host activity between attach and detach. Error, snack-bar
 * and toolbar calls are forwarded to helpers and the host BaseActivity. A held flow state fires
 * onNewFlowState when it is replaced, and the fragment's view is pulled from its parent when the
 * view is destroyed.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import in.picksgame.R;

import java.lang.annotation.Annotation;
import java.util.Map;

import common.CoreComponent;
import common.CoreComponentProvider;
import o.ErrorAction;
import o.ErrorHandler;
import o.FragmentLogger;
import o.ScreenEvents;
import o.ScreenName;
import o.ScreenTracker;
import o.SnackBarHelper;
import o.SubMenuHost;

public class BaseFragment extends Fragment implements CoreComponentProvider {
  protected ScreenTracker appController;
  protected FragmentLogger logger = new FragmentLogger(this);

  /**
   * Bundle keys shared by onSaveInstanceState and restoreBundleParams, so both must use the same
   * strings.
   */
  private static final String EXTRA_SCREEN_NAME = "screen_name";
  private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";

  private FlowState flowState;

  /**
   * Empty means sendEvents falls back to the class's simple name.
   */
  private String mScreenName = "";
  /**
   * Defaults to true, so screen-loaded events are sent unless a caller or restored state turns
   * them off.
   */
  private boolean mShouldSendEvent = true;
  /**
   * Set by subclasses; removeViewFragment falls back to it when getView returns null.
   */
  protected View rootView = null;

  protected IAppDataProvider provider;

  /**
   * Built once per instance with the class's simple name, added to the host's lifecycle in
   * onAttach and removed in onDetach.
   */
  private final UserLogLifecycleObserver userLogObsvr = new UserLogLifecycleObserver(this.getClass().getSimpleName(), DreamApplication.getAppComponent());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must be created before setScreenName below, which skips tracking while appController is
    // null.
    appController = new ScreenTracker();
    provider = DreamApplication.getAppComponent()
        .getDataProvider();
    // Restores the values saved by onSaveInstanceState so that sendEvents in onStart uses them
    // after recreation.
    restoreBundleParams(savedInstanceState);
    setScreenName();

  }

  @Override
  public void onStart() {
    super.onStart();
    sendEvents();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a BaseActivity, because getBaseActivity casts getActivity to it.
    getBaseActivity().getLifecycle().addObserver(userLogObsvr);
  }

  public void setOverFlowIcon(){
    Drawable drawable= ContextCompat.getDrawable(getContext(),R.drawable.overflow_help);
    if(getBaseActivity()!=null && getBaseActivity().getToolbar()!=null)
      getBaseActivity().getToolbar().setOverflowIcon(drawable);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if(outState!=null) {
      outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
      outState.putString(EXTRA_SCREEN_NAME, mScreenName);
    }
    super.onSaveInstanceState(outState);
  }


  private void restoreBundleParams(Bundle savedInstanceState) {
    if(savedInstanceState!=null) {
      // The fallbacks match the field defaults, so a bundle without these keys leaves the
      // behaviour unchanged.
      mScreenName = savedInstanceState.getString(EXTRA_SCREEN_NAME, "");
      mShouldSendEvent = savedInstanceState.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
    }
  }

  public BaseActivity getBaseActivity() {
    // Returns null when the fragment is not attached; several callers below check for that.
    return (BaseActivity) getActivity();
  }

  public void showError(View v, ErrorModel errorModel) {
    ErrorHandler.getInstance()
        .display(v, errorModel);
  }

  public void showError(View v, ErrorAction errorAction) {
    ErrorHandler.getInstance().displayAction(v, errorAction);
  }

  public void showError(View v, ErrorModel errorModel, boolean isPersistent) {
    ErrorHandler.getInstance()
        .display(v, errorModel, isPersistent);
  }

  public void showSnackBar(View v, String title, String message, boolean isPersistent){
    SnackBarHelper.showSnackBar(getContext(), v,title,message,isPersistent);
  }

  public void showWarningSnackBar(View v, String title, String message){
    SnackBarHelper.showWarning(getContext(), v,title,message);
  }

  public void showError(View v, String title, String message) {
    // Wraps the title and message in an ErrorModel and routes it through the ErrorModel overload.
    showError(v, new ErrorModel("", title, message));
  }

  public void showError(View v, String title, String message, boolean isPersistent) {
    showError(v, new ErrorModel("", title, message), isPersistent);
  }

  public void showError(View v, Throwable throwable) {
    // Converts the throwable through ErrorHandler, then displays it with the two-argument
    // ErrorModel overload.
    ErrorModel errorModel = ErrorHandler.getInstance()
        .toErrorModel(throwable);
    showError(v, errorModel);
  }

  public void setTitle(String title) {
    // Fragments nested in a SubMenuHost parent leave the shared toolbar alone and return before
    // any change.
    if ((getParentFragment() != null) && (getParentFragment() instanceof SubMenuHost)) {
      return;
    }
    // showToolBar does its own null check, so it can run before the activity check below.
    showToolBar();
    if (getBaseActivity() == null) {
      return;
    }
    getBaseActivity().showBackArrow();

   // Each toolbar view is changed only if the activity's layout has it: the title is shown with
   // its padding cleared, and the chat toolbar and toolbar image are hidden.
   CustomTextView textView = getBaseActivity().findViewById(R.id.topToolbarText);
    if (textView != null) {
      textView.setPadding(0, 0, 0, 0);
      textView.setVisibility(View.VISIBLE);
      textView.setText(title);
    }
    View v = getBaseActivity().findViewById(R.id.rlChatToolbar);
    if (v != null) {
      v.setVisibility(View.GONE);
    }
    if(getBaseActivity().getToolbarImage() != null) {
      getBaseActivity().getToolbarImage().setVisibility(View.GONE);
    }

  }

  public void showBackArrow() {
    getBaseActivity().showBackArrow();
  }

  public void showToolBar() {
    if (getBaseActivity() != null) {
      getBaseActivity().showToolbar();
    }
  }

  public void hideToolBar() {
    if (getBaseActivity() != null) {
      getBaseActivity().hideToolbar();
    }
  }

  @Override
  public void onResume() {
    FragmentLogger.log("resumed " + getClass().getSimpleName());
    super.onResume();
    // Re-reports the screen on every resume, so returning to this fragment is tracked again.
    setScreenName();
  }

  @Override
  public void onPause() {
    FragmentLogger.log("paused " + getClass().getSimpleName());
    super.onPause();
  }

  private void setScreenName() {
    // Starts from the class's simple name; a ScreenName annotation on the class replaces it. Any
    // reflection exception is printed and the name gathered so far is used.
    String screenName = getClass().getSimpleName();
    try {
      Annotation[] annotations = getClass().getAnnotations();
      for (final Annotation annotation : annotations) {
        if (annotation instanceof ScreenName) {
          screenName = ((ScreenName) annotation).value();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (appController != null) {
      appController.trackScreen(screenName);
    }
  }

  protected void performFlowOperation(FlowState state) {
    this.getBaseActivity().performFlowOperation(state);
  }

  public void setFlowState(FlowState flowState) {
    // Only a replacement fires onNewFlowState. For example, setFlowState(a) from null just stores
    // a, and a later setFlowState(b) stores b and calls onNewFlowState(b).
    boolean hasFlowState = this.flowState != null;
    this.flowState = flowState;
    if (hasFlowState) {
      onNewFlowState(flowState);
    }
  }

  public void changeStatusBarColor(int color) {
    getBaseActivity().setStatusBarColor(color);
  }

  public FlowState getFlowState() {
    return flowState;
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  public void onNewFlowState(FlowState flowState) {
  }

  /**
   * Returning false tells the caller that the fragment did not handle the back press.
   */
  public boolean onBackPressed() {
    return false;
  }

  protected boolean shouldSendEvents() {
    return mShouldSendEvent;
  }

  public void sendEvents() {
    if (shouldSendEvents()) {
      // An empty mScreenName sends the simple class name; extra params come from
      // getExtraScreenLoadedParams, which is null unless overridden.
      ScreenEvents.sendScreenLoaded((TextUtils.isEmpty(mScreenName)) ? this.getClass()
          .getSimpleName() : mScreenName, getExtraScreenLoadedParams());
    }
  }

  public void setShouldSendEvent(boolean shouldSend) {
    this.mShouldSendEvent = shouldSend;
  }

  public void setScreenName(String screenName) {
    this.mScreenName = screenName;
  }

  public String getActiveScreenName() {
    return this.getClass().getSimpleName();
  }

  public String getScreenName() {
    return this.mScreenName;
  }

  public boolean shouldShowChatNotification(String notificationType) {
    return false;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Removes the observer that onAttach added.
    getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
  }

  @Override
  public CoreComponent provideCoreComponent() {
    return getBaseActivity().provideCoreComponent();
  }

  @Override
  public void onDestroyView() {
    // Runs before super so the view is still reachable to be pulled from its parent.
    removeViewFragment();
    super.onDestroyView();
  }

  private void removeViewFragment() {
    // Prefers the fragment's current view. Only when it is null does it fall back to rootView,
    // which is then cleared.
    View v = getView();
    if (v != null) {
      removeView(v);
    } else if (rootView != null) {
      removeView(rootView);
      rootView = null;
    }
  }

  public View getRootView() {
    return rootView;
  }

  private void removeView(View view) {
    final ViewGroup container = (ViewGroup) view.getParent();
    // A view with no parent is left as is.
    if (container != null) container.removeView(view);
  }

  protected Map<String, Object> getExtraScreenLoadedParams() {
    // Subclasses override this to add fields to the screen-loaded event.
    return null;
  }
}
