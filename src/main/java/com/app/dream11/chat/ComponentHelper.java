/*
 * Base for a view component that inflates a data-bound layout into a given ViewGroup and drives a
 * presenter through the component's attach state. Construction inflates the layout, gets the
 * presenter from the subclass, adds the root view and starts the presenter. Attaching to the
 * window registers this object as the presenter's flow-state result listener, binds the
 * presenter's page VM and subscribes to its view events and flow states. Detaching undoes those
 * steps and disposes the subscription. Flow states go to the BaseActivity found by unwrapping the
 * component's context.
 */
package com.app.dream11.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.disposables.Disposable;
import o.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public abstract class ComponentHelper<T> implements BaseViewModel.FlowStateResultListener {
    private final ViewGroup component;
    private ViewDataBinding rootBinding;
    private CustomViewBasePresenter<T> presenter;
    private Disposable disposable;

    /**
     * getLayout and getScreenPresenter run inside this base constructor, before a subclass's own
     * field initializers, so overrides must not depend on subclass fields.
     */
    public ComponentHelper(ViewGroup component) {
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
        initView();
        this.presenter = getScreenPresenter();
        component.addView(rootBinding != null ? rootBinding.getRoot() : null);
        if (this.presenter != null) {
            // onStart runs once per construction, while onAttached and onDetached can run on every
            // attach and detach of the component.
            this.presenter.onStart();
        }
        component.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                ComponentHelper.this.onDetached();
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                ComponentHelper.this.onAttached();
            }
        });
    }

    public final ViewGroup getComponent() {
        return this.component;
    }

    protected final ViewDataBinding getRootBinding() {
        return this.rootBinding;
    }

    protected final void setRootBinding(ViewDataBinding rootBinding) {
        this.rootBinding = rootBinding;
    }

    public final CustomViewBasePresenter<T> getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(CustomViewBasePresenter<T> presenter) {
        this.presenter = presenter;
    }

    public final Disposable getDisposable$app_proProdRelease() {
        return this.disposable;
    }

    public final void setDisposable$app_proProdRelease(Disposable disposable) {
        this.disposable = disposable;
    }

    protected final void onAttached() {
        if (this.presenter != null) {
            // Set on every attach and cleared in onDetached, so result requests only reach this
            // helper while it is attached.
            this.presenter.setFlowStateForResultListener((BaseViewModel.FlowStateResultListener) this);
        }

        CustomViewBasePresenter presenter = this.presenter;
        this.onPageVMUpdate(presenter != null ? (T) presenter.getPageVM() : null);
        Disposable resumeDisposable;
        if (this.presenter != null) {
            // onResume takes two callbacks, one for view events and one for flow states. The
            // returned Disposable is kept so that onDetached can end the subscription.
            resumeDisposable = this.presenter.onResume(it -> {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ComponentHelper.this.onViewEvent(it);
            }, it -> {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ComponentHelper.this.onFlowStateChange(it);
            });
        } else {
            resumeDisposable = null;
        }

        this.disposable = resumeDisposable;
    }

    protected final void onFlowStateChange(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Context context = this.component.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "component.context");
        Context unwrapped = this.unwrapContext(context);
        // When no BaseActivity is found, the flow state is dropped silently.
        BaseActivity activity = unwrapped instanceof BaseActivity ? (BaseActivity) unwrapped : null;
        if (activity != null) {
            activity.performFlowOperation(flowState);
        }

    }

    // Walks down the wrapper chain until a BaseActivity is reached
    public final Context unwrapContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object current = context;

        while (true) {
            // The loop stops at the first BaseActivity or at the first context that is not a
            // ContextWrapper. The result may therefore be neither, so callers check its type.
            if (!((Context) current instanceof BaseActivity) && current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(current, "context as ContextWrapper).baseContext");
                continue;
            }
            return (Context) current;
        }
    }

    public final void initView() {
        // No parent is passed and attachToRoot is false, because the constructor adds the root to
        // the component itself.
        this.rootBinding = DataBindingUtil.inflate(LayoutInflater.from(this.component.getContext()), this.getLayout(), (ViewGroup) null, false);
    }

    public final ViewDataBinding getRootViewBinding() {
        return this.rootBinding;
    }

    public void onPageVMUpdate(T pageVM) {
        // A binding variable id of zero or below turns binding off, so subclasses without a page
        // VM variable can return 0.
        if (this.getBindingVariableId() > 0) {
            ViewDataBinding binding = this.rootBinding;
            if (binding != null) {
                binding.setVariable(this.getBindingVariableId(), pageVM);
            }
        }

    }

    public abstract CustomViewBasePresenter<T> getScreenPresenter();

    public abstract int getLayout();

    public abstract int getBindingVariableId();

    protected void onDetached() {
        if (this.presenter != null) {
            this.presenter.setFlowStateForResultListener((BaseViewModel.FlowStateResultListener) null);
        }

        if (this.presenter != null) {
            this.presenter.onDestroy();
        }

        // The field is not cleared after disposal, and the next attach replaces it with a new
        // subscription.
        if (this.disposable != null) {
            this.disposable.dispose();
        }

    }

    /**
     * By default this does nothing beyond rejecting a null event.
     */
    public void onViewEvent(Object o1) {
        Intrinsics.checkNotNullParameter(o1, "o");
    }

    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Context context = this.component.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "component.context");
        BaseActivity baseActivity = null;
        context = this.unwrapContext(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }

        Observable<FlowStateResult> resultSource;
        if (baseActivity != null) {
            // Returns null when the context does not unwrap to a BaseActivity, so callers must
            // handle a null Observable.
            resultSource = baseActivity.performFlowOperationForResult(flowState);
        } else {
            resultSource = null;
        }

        return resultSource;
    }

    @Override
    public void postFlowStateResult(FlowStateResult result) {
    }
}
