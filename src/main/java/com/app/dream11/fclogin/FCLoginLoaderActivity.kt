/*
 * Hosts the FC login loader fragment in a content frame with the toolbar hidden, and closes itself
 * when the login flow finishes. onCreate subscribes to FeatureUpdate events; an FC_LOGIN_COMPLETED
 * event sets the "clearDeeplink" preference and finishes the activity. The FC_LOGIN_LOADER flow
 * state shows the loader fragment. The subscription is kept in a CompositeDisposable and ended in
 * onDestroy.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import com.app.dream11.core.event.EventType
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import `in`.picksgame.R
import io.reactivex.disposables.CompositeDisposable
import o.FragmentHelper
import o.ObservableProvider
import o.DefaultHardwareBackBtnHandler
import o.Prefs
import o.getPreferences

class FCLoginLoaderActivity:BaseActivity(), DefaultHardwareBackBtnHandler {
    private val mFragmentHelper by lazy { FragmentHelper(supportFragmentManager, R.id.content_frame) }
    val prefs: Prefs by lazy { ServiceFactory.getInstance().device.get().getPreferences().prefs }
    val disposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.app_content_frame)
        hideToolbar()

        // Close this screen once the FC login flow reports completion
        disposable.add(ObservableProvider().observable.subscribe { featureUpdate: FeatureUpdate ->
            if(featureUpdate.eventType == EventType.FC_LOGIN_COMPLETED) {
                // The flag is written before the screen closes.
                prefs.put("clearDeeplink", true)
                onBackPressed()
            }
        })
    }

    /**
     * A null state makes state?.flowState null, so that case falls to the else branch and is
     * passed to the base class.
     */
    override fun handleFlowState(state: FlowState?): Boolean = when(state?.flowState) {
        FlowStates.FC_LOGIN_LOADER -> {
            // The fragment class name is used as its tag.
            mFragmentHelper.show(D11FCLoginLoaderFragment(), D11FCLoginLoaderFragment::class.java.name)
            true
        }
        else -> super.handleFlowState(state)
    }

    override fun onResume() {
        super.onResume()
        hideToolbar()
    }

    /**
     * Finishes directly and does not call super, so back navigation from this screen always closes
     * it.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Back presses the React side does not handle come here and close the activity the same way.
     */
    override fun invokeDefaultOnBackPressed() {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the event subscription, so a late completion event cannot call
        // onBackPressed on a destroyed activity.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
