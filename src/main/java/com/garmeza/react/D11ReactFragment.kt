/*
 * Hosts a React Native root view inside an Android fragment and ties the shared React instance
 * from the application to the host activity's lifecycle. onCreate builds the ReactRootView and
 * starts the component named in the arguments, onCreateView hands that view to the fragment, and
 * onDestroy unmounts it. onAttach adds an observer to the activity lifecycle that forwards resume,
 * pause and destroy to the React instance while the host reports isWebViewEnabled, alongside a
 * user-log observer; onDetach removes both. Permission requests keep the caller's listener, which
 * the companion's provide invokes once and then clears.
 */
package com.garmeza.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import o.Callback2
import o.DefaultHardwareBackBtnHandler
import o.HaptikHost
import o.HaptikHostApplication
import o.PermissionAwareFragment
import o.PermissionListener
import o.PermissionResultHandler

open class D11ReactFragment : Fragment(), PermissionAwareFragment {
    /**
     * Set in onCreate and cleared by unmountReactView; onCreateView needs it non-null, so the view
     * exists only between onCreate and onDestroy.
     */
    private var reactRootView: ReactRootView? = null
    /**
     * Holds only the listener of the latest request, so a second request before its result
     * replaces the first listener.
     */
    private var permissionListener: PermissionListener? = null

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var userLogObserver: UserLogLifecycleObserver
    private var callback: Callback2? = null

    /**
     * Registered on the activity's lifecycle in onAttach, so these callbacks follow the activity
     * rather than the fragment.
     */
    private val lifecycleListener = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumeView() {
            if (haptikHost?.isWebViewEnabled == true) {
                if (activity is DefaultHardwareBackBtnHandler) {
                    haptikHost?.reactInstance?.onResume(
                        activity,
                        activity as DefaultHardwareBackBtnHandler
                    )
                } else {
                    // Thrown from inside the resume callback, so an enabled host requires the
                    // activity to implement DefaultHardwareBackBtnHandler.
                    throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPauseView() {
            try {
                if (activity != null) {
                    if (haptikHost?.isWebViewEnabled == true) {
                        val currentActivity =
                            haptikHost?.reactInstance?.reactContext?.currentActivity
                        // Pause is forwarded only when the React context's current activity is
                        // this fragment's activity, so pausing some other activity leaves the
                        // instance running.
                        if (currentActivity === this@D11ReactFragment.activity) {
                            haptikHost?.reactInstance?.onPause(activity)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure while pausing is printed and swallowed, so it never propagates out
                // of the lifecycle dispatch.
                e.printStackTrace()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onActivityDestroy() {
            if (haptikHost?.isWebViewEnabled == true) {
                haptikHost?.reactInstance?.onDestroy(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val bundle = arguments
        // Missing arguments give a null component name and null props, which are passed on
        // unchanged.
        val mainComponentName = bundle?.getString("arg_component_name")
        val initialProps = arguments?.getBundle("arg_initial_params")
        DoubleTapReloadRecognizer()
        reactRootView = ReactRootView(context)
        // The instance comes from haptikHost, so an application that is not a
        // HaptikHostApplication passes a null instance here.
        reactRootView?.startReactApplication(
            haptikHost?.reactInstance,
            mainComponentName,
            initialProps
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (haptikHost?.isWebViewEnabled == true) {
            haptikHost?.reactInstance?.onActivityResult(
                activity,
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onDestroy() {
        // Unmounting before super.onDestroy detaches the React application while the fragment is
        // still in its destroy step.
        unmountReactView()
        super.onDestroy()
    }

    fun unmountReactView() {
        // Clearing the reference makes a second call a no-op.
        reactRootView?.let {
            it.unmountReactApplication()
            reactRootView = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the application does not implement Callback2; the observer then receives null.
        callback = context.applicationContext as? Callback2
        userLogObserver =
            UserLogLifecycleObserver(this::class.java.simpleName, callback)
        (context as AppCompatActivity).lifecycle.addObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.addObserver(userLogObserver)
    }

    override fun onDetach() {
        (context as AppCompatActivity).lifecycle.removeObserver(lifecycleListener)
        (context as AppCompatActivity).lifecycle.removeObserver(userLogObserver)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws NullPointerException if the view was already unmounted.
        return reactRootView!!
    }

    override fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        listener: PermissionListener,
    ) {
        permissionListener = listener
        // Calls the fragment's own two-argument request; the result arrives in
        // onRequestPermissionsResult.
        this.requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The handler is created here but neither stored nor run.
        PermissionResultHandler(this, requestCode, permissions, grantResults)
    }

    /**
     * Recomputed on every read; null when detached or when the application is not a
     * HaptikHostApplication.
     */
    protected val haptikHost: HaptikHost?
        get() = (activity?.application as? HaptikHostApplication)?.haptikHost

    companion object {
        fun provide(
            fragment: D11ReactFragment,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
        ) {
            // Delivers the result to the stored listener once and clears it, so repeated calls or
            // calls with no listener do nothing.
            fragment.permissionListener?.let {
                it.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
                fragment.permissionListener = null
            }
        }
    }
}
