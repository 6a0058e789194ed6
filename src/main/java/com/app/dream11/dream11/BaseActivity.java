package com.app.dream11.dream11;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import java.io.Serializable;

import common.CoreComponent;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import common.CoreComponentProvider;

/**
 * Base of the app's native screens: toolbar show/hide and back arrow, status bar colour, finishing
 * with a result, and the app's core component for the screen's fragments.
 */
public class BaseActivity extends AppCompatActivity implements CoreComponentProvider {
    private Toolbar toolbar;
    private ImageView toolbarImage;
    private static final int FLOW_RESULT_REQUEST = 0x0F10;
    private static final String FLOW_RESULT = "flow_state_result";
    /** The extra holding the flow state a screen is opened for. */
    public static final String FLOW_STATE_KEY = "flowState";
    private final PublishSubject<FlowStateResult> flowResults = PublishSubject.create();

    /** Subscriptions tied to the screen; disposed when it is destroyed. */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldSetOrientation()) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Screens marked BlockSsAware keep their window out of screenshots, unless screenshots are allowed everywhere.
        if (this instanceof o.BlockSsAware && !shared.ScreenshotPolicy.isScreenshotAllowed()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** The flow state the screen was opened for goes to handleFlowState once, after the screen's own onCreate. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Serializable state = savedInstanceState == null ? getIntent().getSerializableExtra(FLOW_STATE_KEY) : null;
        if (state instanceof FlowState) handleFlowState((FlowState) state);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /** Screens that return true are held in portrait. */
    protected boolean shouldSetOrientation() {
        return false;
    }

    /** Shows the screen's own layout as its content. */
    public void setChildsContent(int layoutRes) {
        setContentView(layoutRes);
    }

    /** The toolbar a screen installed with setToolbar; null if it has none. */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /** The screen's title shows in the toolbar's own text (topToolbarText, set by BaseFragment.setTitle), not as the bar's. */
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public ImageView getToolbarImage() {
        return toolbarImage;
    }

    public void setToolbarImage(ImageView toolbarImage) {
        this.toolbarImage = toolbarImage;
    }

    public void showToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.show();
    }

    /** The fragment the screen shows on top (the last visible one); null when none is shown. */
    public androidx.fragment.app.Fragment getCurrentFragment() {
        java.util.List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) return fragments.get(i);
        }
        return null;
    }

    public void hideToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
    }

    public void showBackArrow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Paints the installed toolbar with a colour resource; nothing when the screen has no toolbar. */
    public void setToolbarBackgroundColor(int colorRes) {
        if (toolbar != null) toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
    }

    /** Screens that return false keep the soft keyboard as it is when they take focus. */
    public boolean shouldHideSoftInput() {
        return true;
    }

    /** Hands the result to the caller with RESULT_OK and closes the screen. */
    public void setResultAndFinish(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return ((CoreComponentProvider) getApplication()).provideCoreComponent();
    }

    /** The name the screen reports to analytics; its class name unless a screen says otherwise. */
    public String getActiveScreenName() {
        return getClass().getSimpleName();
    }

    /**
     * A screen takes the flow states it knows here and returns true; every screen shows the
     * mobile-verify sheet (ACTION_VERIFY_MOBILE_NUMBER) over itself.
     */
    public boolean handleFlowState(FlowState flowState) {
        if (flowState == null || flowState.getFlowState() != com.app.dream11.utils.FlowStates.ACTION_VERIFY_MOBILE_NUMBER) return false;
        com.app.dream11.mobileverify.MobileVerifyBottomSheet sheet = new com.app.dream11.mobileverify.MobileVerifyBottomSheet();
        sheet.setFlowState(flowState);
        sheet.show(getSupportFragmentManager(), flowState.getFlowState().name());
        return true;
    }

    /**
     * Runs a flow: the screen itself first (handleFlowState), a message state over this screen,
     * otherwise the native screen the flow names or the JS app's route named by the flow state,
     * with the state's serializable extras as params.
     */
    public void performFlowOperation(FlowState flowState) {
        if (flowState == null || flowState.getFlowState() == null || showOverScreen(flowState)) return;
        startActivity(routeIntent(flowState));
    }

    /** Shows a flow over this screen (handleFlowState, or a message state); false when it needs a screen of its own. */
    public boolean showOverScreen(FlowState flowState) {
        if (handleFlowState(flowState)) return true;
        // Message states show over this screen; the others open their screen.
        if (!common.AppUtils.isOverlayState(flowState)) return false;
        common.AppUtils.handleFlowState(this, flowState);
        return true;
    }

    /** Runs a flow as performFlowOperation does; emits the result the opened screen finishes with. */
    public Observable<FlowStateResult> performFlowOperationForResult(FlowState flowState) {
        if (flowState == null || flowState.getFlowState() == null || showOverScreen(flowState)) return Observable.empty();
        startActivityForResult(routeIntent(flowState), FLOW_RESULT_REQUEST);
        return flowResults.take(1);
    }

    /** Hands a flow's result to the screen that asked for it and closes this one. */
    public void setResultAndFinish(FlowStateResult result) {
        setResultAndFinish(new Intent().putExtra(FLOW_RESULT, result));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FLOW_RESULT_REQUEST) return;
        Serializable result = data == null ? null : data.getSerializableExtra(FLOW_RESULT);
        flowResults.onNext(result instanceof FlowStateResult ? (FlowStateResult) result : new FlowStateResult(false));
    }

    /** The native screen the flow names, else its route in the React Native host (ReactNavigator.intentFor). */
    private Intent routeIntent(FlowState flowState) {
        return shared.ReactNavigator.intentFor(flowState, this);
    }

    /** The screen's content view, the parent that messages (snackbars) are shown over. */
    public android.view.View getRootView() {
        return findViewById(android.R.id.content);
    }
}
