/*
 * Presenter-driven bottom-sheet base with the same wiring: onCreate takes the presenter, sets the
 * style and restores flowState, and onCreateView inflates the binding once, subscribes the
 * callbacks, starts the presenter and creates a ProgressHelper. onDestroyView disposes the
 * subscription and destroys the presenter. Presenter progress events show or hide that helper.
 * Errors appear as snackbars carrying the ErrorMessage text, and every message uses
 * contextForToast. Dismissing the sheet leaves the host activity open.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.BasePresenter
import o.ErrorAction
import o.ErrorHandler
import io.reactivex.Observable
import o.ProgressHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import o.SnackBarHelper
import io.reactivex.disposables.Disposable

abstract class NewBottomSheetFragment<T>(val isFullScreen: Boolean = false) :
    BottomSheetDialogFragment() {
    lateinit var mPresenter: BasePresenter<T?>
    var flowState: FlowState? = null
    private val FLOW_STATE = "flowState"
    protected var binding: ViewDataBinding? = null
    lateinit var disposable: Disposable
    /**
     * Null until onCreateView creates it, and recreated with the current context on each view
     * creation.
     */
    private var progressbar: ProgressHelper? = null

    @get:LayoutRes
    abstract val fragmentLayout: Int
    abstract val presenter: BasePresenter<T?>?
    abstract fun onPageVMUpdate(data: T?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter getter must return non-null, otherwise onCreate throws a
        // NullPointerException.
        mPresenter = presenter!!
       setSheetStyle()
        updateFlowStateIfNull(savedInstanceState)
    }

    open fun setSheetStyle() {
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.RoundBottomSheet)
    }

    protected open fun setCancelableProgressBar(cancelable: Boolean) {
        // The progress helper is touched on the scheduler from AndroidSchedulers. Before
        // onCreateView creates the helper, the call does nothing.
        Observable.fromCallable {
            progressbar?.setCancelable(
                cancelable
            )
            // A Unit value is returned because RxJava 2's fromCallable does not accept a null
            // result.
            Unit
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, fragmentLayout, container, false)
            // Makes bound observable data follow the view lifecycle.
            binding?.setLifecycleOwner(viewLifecycleOwner)
        }
        // Registers this fragment's methods with the presenter; the returned Disposable is
        // released in onDestroyView.
        disposable = mPresenter.onResume(
            ::onFlowStateChange,
            ::onPageVMUpdate,
            ::onError,
            ::onSuccessMessage,
            ::onWarningMessage,
            ::showHideProgressBar,
            ::onViewEvent
        )
        // Only fills a null flowState, so repeating the onCreate step keeps any value already set.
        updateFlowStateIfNull(savedInstanceState)
        // Subscribing before the start means the callbacks are already registered when the
        // presenter begins.
        mPresenter.onStart(flowState)
        progressbar = ProgressHelper(context)
        return binding?.root
    }

    protected open fun afterPageVM() {}
    open fun onViewEvent(event: Any?) {}
    override fun onDestroyView() {
        // The presenter link is cut before the view is torn down.
        disposable.dispose()
        mPresenter.onDestroy()
        super.onDestroyView()
    }

    open fun onError(errorEvent: ErrorAction) {
        // Skipped when no binding exists.
        binding?.let {
            // This assumes the ErrorAction payload is an ErrorMessage. Any other payload throws a
            // ClassCastException.
            SnackBarHelper.showSnackBar(
                contextForToast,
                it.root,
                "",
                (errorEvent.data as ErrorMessage).message,
                false
            )
        }

    }


    open fun onSuccessMessage(toastMessage: String) {
        // Skipped when no binding exists.
        binding?.let {

            SnackBarHelper.showSnackBar(
                contextForToast,
                it.root,
                "",
                toastMessage,
                true
            )
        }
    }

    open fun onWarningMessage(message: String?) {
        // Skipped when no binding exists.
        binding?.let {

            SnackBarHelper.showWarning(
                contextForToast,
                it.root,
                "",
                message
            )
        }

    }


    /**
     * Inside a BaseActivity, this is the context that the activity wraps; otherwise it is the
     * fragment's own context, which is null while the fragment is detached.
     */
    val contextForToast: Context?
        get() = if (context is BaseActivity) {
            (context as BaseActivity).getBaseContext()
        } else context

    fun onFlowStateChange(flowState: FlowState) {
        // Flow changes are forwarded only when the host is a BaseActivity.
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        // A missing key or a non-FlowState value changes nothing, and an existing flowState is
        // kept.
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
            if (flowState == null) flowState =
                savedInstanceState.getSerializable(FLOW_STATE) as FlowState?
        }
    }

    open fun showHideProgressBar(isToBeShown: Boolean) {
        // show() and hide() run on the scheduler from AndroidSchedulers and are skipped while the
        // helper has not been created yet.
        Observable.fromCallable {
            if (isToBeShown) {
                progressbar?.show()
            } else {
                progressbar?.hide()
            }
            // Unit keeps the callable's result non-null, as RxJava 2 requires.
            Unit
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null flowState is not saved, so the restore leaves the field null.
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only delegates to super, so dismissing the sheet here never finishes the host activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    open fun showError(view: View?,model: ErrorModel?,isFullScreen: Boolean){
        // The full-screen flag comes from the caller, not from the constructor's isFullScreen.
        ErrorHandler.getInstance().showError(view,model,isFullScreen)

    }
}
