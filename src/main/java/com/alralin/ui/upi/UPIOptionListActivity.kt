/*
 * Hosts the UPI payment flow using the request and checksum taken from its launch intent. It first
 * asks AlraLin's UPI module for collect availability, then asks for the UPI app list, and passes
 * the availability into that second call. showFragment then picks one of three views: the app-list
 * fragment if any apps exist, the collect fragment if collect is enabled, or an empty state. A
 * result arriving with either of the two request codes is forwarded unchanged as this activity's
 * result, and the activity finishes. Pressing back finishes it with a user-cancelled error.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import com.alralin.ui.BaseFragment
import java.util.ArrayList
import o.ActivityUpiOptionsBinding
import shared.R
import shared.UpiFragmentFactory

class UPIOptionListActivity : BaseActivity<ActivityUpiOptionsBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityUpiOptionsBinding = ActivityUpiOptionsBinding::inflate

    /**
     * Read lazily from the launch intent, and a missing extra becomes an empty string. The keys
     * match those written by createIntent.
     */
    private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
    /**
     * Both codes match the fragments' codes and are the only ones onActivityResult forwards.
     */
    private val fragmentRequestCode = 957
    private val collectRequestCode = 967

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setToolbarTitle(getString(R.string.dpay_upi))
        fetchUpiAvailability()
        setupActionBar()
    }

    private fun fetchUpiAvailability() {
        AlraLin.getUpi()
            .getUpiCollectAvailability(base64Request, checksum, object : ResponseListener<UpiCollectAvailability> {
                override fun onEvent(response: Response<UpiCollectAvailability>) {
                    // A failed availability call does not stop the flow. The app list is still
                    // fetched, using a default availability.
                    when (response) {
                        is Response.Complete<*> -> fetchUpiApps(response.data as UpiCollectAvailability)
                        is Response.Error -> fetchUpiApps(UpiCollectAvailability())
                        // The spinner shown here is hidden only by the app-list callback.
                        Response.Loading -> { showLoading() }
                    }
                }
            })
    }

    override fun toolbarLayout()  = binding.toolbarLayout

    /**
     * Apps take priority over collect. Two apps with collect enabled give the intent fragment,
     * which shows its own collect section. Zero apps with collect enabled give the collect
     * fragment. Zero apps with collect disabled show the empty state and commit nothing.
     */
    private fun showFragment(upiCollectAvailability: UpiCollectAvailability, upiApps: ArrayList<UpiApp>) {
        val baseFragment: BaseFragment<*>? = if (upiApps.size > 0) {
            UpiFragmentFactory.newIntentFragment(
                base64Request, checksum, upiApps, upiCollectAvailability,
                fragmentRequestCode
            )
        } else if (upiCollectAvailability.isInstrumentEnabled) {
            UpiFragmentFactory.newCollectFragment(
                base64Request, checksum,
                upiCollectAvailability, collectRequestCode
            )
        } else {
            binding.groupFragmentContainer.visibility = View.GONE
            binding.groupEmptyState.visibility = View.VISIBLE
            null
        }

        // Runs only when a fragment was chosen: it swaps the empty state for the container and
        // replaces whatever fragment is already there.
        baseFragment?.let {
            binding.groupEmptyState.visibility = View.GONE
            binding.groupFragmentContainer.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it).commit()
        }
    }

    private fun fetchUpiApps(upiCollectAvailability: UpiCollectAvailability) {
        AlraLin.getUpi()
            .getUpiAppsList(this, base64Request, checksum, object : ResponseListener<UpiAppsResponse> {
                override fun onEvent(response: Response<UpiAppsResponse>) {
                    when (response) {
                        is Response.Complete<*> -> {
                            hideLoading()
                            val upiAppsResponse = response.data as UpiAppsResponse
                            showFragment(upiCollectAvailability, upiAppsResponse.upiApps)
                        }
                        is Response.Error -> {
                            hideLoading()
                            response.throwable
                            showNoUpiApps()
                        }
                        Response.Loading -> { showLoading() }
                    }
                }
            })
    }

    private fun showNoUpiApps() {
        hideLoading()
        showFragment(UpiCollectAvailability(), arrayListOf())
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        /**
         * Builds the only intent shape this activity reads, with both extras under the keys its
         * lazy properties expect.
         */
        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String,
        ): Intent = Intent(
            context, UPIOptionListActivity::class.java).apply {
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
        }
    }

    override fun onBackPressed() {
        // Does not call super, so back always ends the flow with a cancellation result.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is passed only to super, and this activity stays open.
        if (requestCode == fragmentRequestCode || requestCode == collectRequestCode) {
            setResult(resultCode, data)
            finish()
        }
    }
}
