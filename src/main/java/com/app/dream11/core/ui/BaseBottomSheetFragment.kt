/*
 * Base for presenter-driven bottom-sheet dialogs. onCreate takes the subclass's presenter, applies
 * the sheet style, restores a saved FlowState and, when tracking is on, hands performance
 * parameters to the presenter. onCreateView inflates the data-binding layout once, subscribes this
 * fragment's callbacks to the presenter and starts it with flowState. onDestroyView disposes that
 * subscription and destroys the presenter. Dismissing the sheet finishes the host activity when
 * its back stack is empty, and flowState survives recreation through the saved-instance bundle.
 */
package com.app.dream11.core.ui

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
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.BasePresenter
import o.ErrorAction
import o.ErrorHandler
import o.PerformanceCommonParams
import o.SessionIdHelper
import o.SnackBarHelper
import io.reactivex.disposables.Disposable

abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {
    /**
     * Set once in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: BasePresenter<T?>
    var flowState: FlowState? = null
    /**
     * Bundle key used both to save and to restore flowState.
     */
    private val FLOW_STATE = "flowState"
    /**
     * Inflation happens only while this is null, so a later view creation reuses the same binding.
     */
    protected var binding: ViewDataBinding? = null
    /**
     * Subscription returned by the presenter's onResume; assigned in onCreateView and disposed in
     * onDestroyView.
     */
    lateinit var disposable: Disposable

    @get:LayoutRes
    abstract val fragmentLayout: Int
    abstract val presenter: BasePresenter<T?>?
    abstract fun onPageVMUpdate(data: T?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter getter must return non-null here, otherwise the sheet fails to create with
        // a NullPointerException.
        mPresenter = presenter!!
        setSheetStyle()
        // Restoring before the performance parameters are set lets resolveSource see the restored
        // flowState.
        updateFlowStateIfNull(savedInstanceState)
        setPerformanceCommonParamsToPresenter()
    }

    open fun setSheetStyle() {
        setStyle(STYLE_NORMAL, R.style.RoundBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, fragmentLayout, container, false)
            // Ties bound observable data to the view's lifecycle rather than the fragment's.
            binding!!.setLifecycleOwner(viewLifecycleOwner)
        }
        // Callbacks are passed as function references for the presenter to invoke, and the
        // returned Disposable ends that link.
        disposable = mPresenter.onResume(
            ::onFlowStateChange,
            ::onPageVMUpdate,
            ::onError,
            ::onSuccessMessage,
            ::onWarningMessage,
            ::showHideProgressBar,
            ::onDataViewEvent
        )
        // A repeat of the onCreate step; it only fills a null flowState, so any value set in
        // between is kept.
        updateFlowStateIfNull(savedInstanceState)
        // Subscribing first means the callbacks are already in place when the presenter starts.
        mPresenter.onStart(flowState)
        return binding!!.root
    }

    protected open fun afterPageVM() {}
    open fun onDataViewEvent(event: Any?) {}
    override fun onDestroyView() {
        // The subscription is dropped and the presenter destroyed before the view goes away.
        disposable.dispose()
        mPresenter!!.onDestroy()
        super.onDestroyView()
    }

    open fun onError(error: ErrorAction) {
        // Skipped when no binding has been inflated yet.
        binding?.let {
            ErrorHandler.getInstance().showError(it.root,error)
        }
    }

    open fun onSuccessMessage(toastMessage: String) {
        binding?.let {

            SnackBarHelper.showSnackBar(
                context,
                binding!!.root,
                "",
                toastMessage,
                true
            )
        }
    }

    open fun onWarningMessage(message: String?) {
        binding?.let {

            SnackBarHelper.showWarning(
                context,
                binding!!.root,
                "",
                message
            )
        }

    }

    fun onFlowStateChange(flowState: FlowState) {
        // Flow changes reach the host only when it is a BaseActivity; otherwise they are dropped.
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        // A bundle without the key yields null, which is not a FlowState, so nothing changes; a
        // flowState that is already set is never overwritten.
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState) {
            if (flowState == null) flowState =
                savedInstanceState.getSerializable(FLOW_STATE) as FlowState?
        }
    }

    /**
     * Does nothing by default; subclasses override it to show progress.
     */
    open fun showHideProgressBar(isToBeShown: Boolean) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null flowState is not written, so a later restore finds nothing and leaves the field
        // null.
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Throws a NullPointerException if read before onCreateView has inflated the binding.
     */
    val rootBinding: ViewDataBinding
        get() = binding!!

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFinishActivity()
    }

    open fun onDismissFinishActivity() {
        // For example, a host with zero back-stack entries finishes on dismiss, while one with a
        // single entry stays open.
        val shouldFinishActivity =
            activity != null && activity!!.supportFragmentManager.backStackEntryCount == 0
        // GifBottomSheet (chat) is matched by name so this base does not depend on the chat screens.
        if (shouldFinishActivity && javaClass.name != "com.app.dream11.chat.gif.GifBottomSheet") {
            if (activity == null) return
            activity!!.finish()
        }
    }

    open val defaultSource: String
        get() = ""

    /**
     * Off by default, so setPerformanceCommonParamsToPresenter does nothing unless a subclass
     * returns true.
     */
    open fun shouldTrackPerformanceEvents(): Boolean {
        return false
    }

    /*
    * component name used when building the load instance id.
    * */
    open val loadInstanceIdComponentName: String = ""

    open fun setPerformanceCommonParamsToPresenter() {
        if (shouldTrackPerformanceEvents()) {
            // The session id is built from the component name, and the source from flowState, the
            // arguments and defaultSource.
            val sessionId = SessionIdHelper.generateId(loadInstanceIdComponentName)
            val eventSource = SessionIdHelper.resolveSource(
                flowState, arguments, defaultSource
            )
            mPresenter.setPerformanceCommonParams(
                PerformanceCommonParams(
                    sessionId,
                    eventSource,
                    activeScreenNme
                )
            )
        }
    }

    /**
     * Gives the current application activity's screen name when that activity is a BaseActivity
     * and returns one; otherwise gives this fragment's simple class name.
     */
    val activeScreenNme: String
        get() {
            val curActivity =
                DreamApplication.getInstance().activity as? BaseActivity
            return curActivity?.getActiveScreenName() ?: javaClass.simpleName
        }
}
