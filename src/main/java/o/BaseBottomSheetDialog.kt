/*
 * Base class for bottom-sheet dialogs that shows a data-bound layout and lets a presenter drive it
 * through callbacks. The constructors call initView, which inflates the layout, picks a draggable
 * or non-draggable sheet behaviour, sets the peek height and registers the show and dismiss
 * listeners. onCreate stores screenPresenter. When the dialog is shown, initializeBottomSheet
 * subscribes this dialog's callbacks through presenter.onResume and then calls onStart. Dismissing
 * the dialog disposes those subscriptions and calls onHide, so the next show subscribes again.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.customviews.NoDraggBehaviourBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.app.dream11.model.ErrorModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class BaseBottomSheetDialog<T> : BottomSheetDialog, BasePresenter.View {
    private var context: BaseActivity
    private var isDraggingBehaviourEnabled: Boolean = false
    protected var binding: ViewDataBinding? = null
    private var flowState: FlowState
    var isFullScreen: Boolean = false
    var pageVM: T? = null

    // A disposed container is replaced by a fresh one, which is kept for later calls
    var compositeDisposable: CompositeDisposable? = null
        get() {
            if (field == null || field!!.isDisposed()) {
                field = CompositeDisposable()
            }
            return field
        }


    private var progressbar: LoaderDialog? = null

    /**
     * Dragging and full-screen both default to true. initView runs here, so layout is read before
     * any subclass field initializers have run.
     */
    constructor(context: BaseActivity, isDragabble: Boolean = true, flowState: FlowState, isFullScreen: Boolean = true) : super(context) {
        this.context = context
        this.isDraggingBehaviourEnabled = isDragabble
        this.flowState = flowState
        this.isFullScreen = isFullScreen

        initView()

    }

    /**
     * Same as the first constructor but passes a theme style, and isFullScreen has no default.
     */
    constructor(context: BaseActivity, isDragabble: Boolean = true, flowState: FlowState, isFullScreen: Boolean, style: Int) : super(context, style) {
        this.context = context
        this.isFullScreen = isFullScreen
        this.isDraggingBehaviourEnabled = isDragabble
        this.flowState = flowState

        initView()
    }

    /**
     * Stays null until onCreate, so initializeBottomSheet uses safe calls and does nothing if it
     * is unset.
     */
    protected var presenter: BasePresenter<T>? = null

    abstract val layout: Int
    abstract val screenPresenter: BasePresenter<T>
    /**
     * Only values above zero are bound into the layout, as onPageVMUpdate shows.
     */
    abstract val bindingVariableId: Int

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = screenPresenter
    }

    open fun initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        progressbar = LoaderDialog(context)
        progressbar?.setCancelable(false)
        binding?.root?.let {
            setContentView(it)
            val bottomSheetBehavior = if (!isDraggingBehaviourEnabled) {
                // The sheet container's CoordinatorLayout params get the no-drag behaviour first,
                // so the from call below returns that instance rather than the default one.
                val params = (binding?.root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                params.behavior = NoDraggBehaviourBottomSheet()
                NoDraggBehaviourBottomSheet.from(it.parent as View)
            } else {
                BottomSheetBehavior.from(it.parent as View)
            }
            if (isFullScreen) {
                // The peek height becomes the full display height, for example 1920 * 100 / 100 =
                // 1920; otherwise the MATCH_PARENT constant is used as the peek height.
                bottomSheetBehavior.peekHeight = context.windowManager.defaultDisplay.height * 100 / 100
            } else
                bottomSheetBehavior.peekHeight = WindowManager.LayoutParams.MATCH_PARENT

        }

        setOnShowListener { dialogInterface ->
            initializeBottomSheet()
        }

        // Disposing here ends the presenter subscriptions. The compositeDisposable getter then
        // replaces the disposed container on the next access, so a later show can add to a fresh
        // one.
        setOnDismissListener {
            if (compositeDisposable != null && !compositeDisposable!!.isDisposed()) {
                compositeDisposable!!.dispose()
            }
            onHide()
        }
    }


    private fun initializeBottomSheet() {
        // Each stream maps to one handler below; errors arrive wrapped and only their error field
        // is passed on.
        val disposable: Disposable? = presenter?.onResume(
                { this.onFlowStateChange(it) },
                { this.onPageVMUpdate(it) },
                { this.onError(it.error) },
                { this.onSuccessMessage(it) },
                { this.onWarningMessage(it) },
                { this.showHideProgressBar(it) },
                { this.onViewEvent(it) }
        )

        presenter?.onStart(flowState)
        // The subscription is stored only after onStart has received the flow state.
        disposable?.let { compositeDisposable?.add(it) }

        onShow()
    }

    protected fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }


    protected open fun onShow() {}

    protected fun onPageVMUpdate(pageVM: T) {
        this.pageVM = pageVM
        // pageVM is stored and afterPageVM still runs even when there is no binding id.
        if (bindingVariableId > 0) {
            binding?.setVariable(bindingVariableId, pageVM)
        }

        afterPageVM()
    }

    protected open fun afterPageVM() {

    }

    protected fun onError(errorModel: ErrorModel) {
            binding?.root?.let { v ->
                ErrorHandler.getInstance().showError(v, errorModel)
            }
    }

    protected fun onSuccessMessage(msg: String) {
        binding?.root?.let { v -> SnackBarHelper.showSnackBar(context, v, "", msg, true) }
    }

    protected open fun onWarningMessage(message: String?) {
            binding?.root?.let { v -> SnackBarHelper.showWarning(context, v, "", message) }
    }

    protected fun showHideProgressBar(power: Boolean) {
                // The callable runs on subscription on the main thread, so the loader can be
                // toggled from any thread. The returned Disposable is not kept.
                Observable.fromCallable { if(power) {progressbar?.show()} else {progressbar?.hide()}}
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe()
    }

    open fun onViewEvent(`object`: Any?) {
        if (`object` is ViewEvent) {
            val action = `object`

                // For events of type 3 the loader message is set from the event data when it is a
                // String, and from the network_call string otherwise.
                if (action.type == 3) {
                    val text = action.getData() as? String
                    setProgressbarMessage(
                             if (text != null) text else context.getString(R.string.network_call))
                }

        }
    }

    open fun onHide() {}

    /**
     * Returns null until initView has inflated the binding.
     */
    override fun getRootView(): View? = binding?.root

    fun showLoader() {
        progressbar?.show()
    }

    fun hiderLoader() {
        progressbar?.hide()
    }



    fun setProgressbarMessage(message: String) {
        progressbar?.setMessage(message)
    }

    /**
     * Delegates to the hosting activity and returns its result stream unchanged.
     */
    override fun postFlowStateForGettingResult(flowState: FlowState): Observable<FlowStateResult> {
       return context.performFlowOperationForResult(flowState)
    }

    override fun postFlowStateResult(flowStateResult: FlowStateResult?) {

    }

}
