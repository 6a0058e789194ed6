/*
 * Shows a UPI payment screen made of an optional collect section, where the user enters a VPA and
 * may see a health banner, above a vertical list of UPI apps that starts with a header row. Its
 * inputs live in argument-backed properties, which are filled through initFromArguments.
 * onViewCreated then builds the collect section and the list, and logs the screen view. Tapping an
 * app logs the click, and only the first tap passes the request, checksum, app and request code to
 * AlraLin's UPI module. Tapping the VPA field replaces this screen with a collect fragment and
 * adds it to the back stack.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import java.util.ArrayList
import java.util.Locale
import shared.EventLogger
import core.Arguments
import shared.FragmentUpiIntentBinding
import shared.R
import shared.UpiAppClickListener
import o.UpiListItem
import o.UpiAppAdapter
import shared.UpiFragmentFactory
import core.argument

class UPIIntentFragment : BaseFragment<FragmentUpiIntentBinding>(), View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiIntentBinding =
        FragmentUpiIntentBinding::inflate

    private var base64Request by argument("base64_request", "")
    private var checksum by argument("checksum", "")
    private var upiCollectAvailability by argument("upi_collect_availability", UpiCollectAvailability())
    private var upiEnabledApps by argument("upi_apps", arrayListOf<UpiApp>())
    /**
     * The default of 957 equals the activity's fragmentRequestCode, which its onActivityResult
     * checks before forwarding the payment result.
     */
    private var requestCode  by argument("req_code", 957)
    /**
     * Plain field that is set once and never reset here, so repeated taps cannot start a second
     * payment from this instance.
     */
    private var paymentStarted = false
    /**
     * This must stay equal to the activity's collectRequestCode, or the activity ignores the
     * collect result.
     */
    private val collectRequestCode = 967
    /**
     * Decoded on first access, which is the screen-view log in onViewCreated, so base64Request
     * must already hold its final value by then.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Call this before the view is created, because setup and the lazy authModel read these values
     * in onViewCreated.
     */
    fun initFromArguments(arguments: Arguments.UPIIntentFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        upiEnabledApps = arguments.upiEnabledApps
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHealthBannerAndAppList()
        setToolbarTitle(getString(R.string.dpay_upi))
        EventLogger.logScreenView(authModel)
    }

    private fun setupHealthBannerAndAppList() {
        if (upiCollectAvailability.isInstrumentEnabled) {
            // With focus off, a tap opens the collect screen through onClick instead of raising
            // the keyboard.
            binding.collectLayout.inputVpa.isFocusable = false
            binding.collectLayout.inputVpa.setOnClickListener(this)
            binding.upiCollectContainer.visibility = View.VISIBLE
            updateHealthBanner()
        } else {
            binding.upiCollectContainer.visibility = View.GONE
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        val items = createAppItems(upiEnabledApps)
        val appAdapter = UpiAppAdapter(UpiAppClickListener { payWithApp(it) }, items)
        binding.recyclerView.adapter = appAdapter
    }

    /**
     * The banner is shown only when health is non-null and has a message. The text colour is
     * applied only if it is valid, otherwise the default colour stays, and the icon is loaded only
     * when its URL is non-empty.
     */
    private fun updateHealthBanner() {
        val healthBanner = upiCollectAvailability.health
        if (healthBanner != null) {
            if (healthBanner.healthMessage.isNotEmpty()) {
                binding.collectLayout.healthContainer.healthLayout.visibility = View.VISIBLE
                binding.collectLayout.healthContainer.healthText.text = healthBanner.healthMessage
                if (healthBanner.textColor?.isValidColor == true) {
                    binding.collectLayout.healthContainer.healthText.setTextColor(Color.parseColor(healthBanner.textColor))
                }
                if (healthBanner.healthIcon.isNotEmpty()) {
                    binding.collectLayout.healthContainer.healthIcon.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(healthBanner.healthIcon)
                        .into(binding.collectLayout.healthContainer.healthIcon)
                }
            } else {
                binding.collectLayout.healthContainer.healthLayout.visibility = View.GONE
            }
        } else binding.collectLayout.healthContainer.healthLayout.visibility = View.GONE
    }

    /**
     * A null or empty list still yields the header alone, and two apps yield three items: the
     * header, then the apps in their given order.
     */
    private fun createAppItems(apps: ArrayList<UpiApp>?): ArrayList<UpiListItem> {
        val items = arrayListOf<UpiListItem>()
        // The header row always comes before the app entries
        items.add(UpiListItem.Header)
        apps?.forEach { resolveInfo ->
            items.add(UpiListItem.AppInfo(resolveInfo))
        }
        return items
    }

    /**
     * If the fragment has no activity, nothing is logged or launched. The last log argument is
     * read before the flag is set, so it is true only for the first tap.
     */
    private fun payWithApp(app: UpiApp) {
        activity?.let {
            EventLogger.logPaymentAppClicked(base64Request, "UPI_INTENT", app.displayName ?: "",
                app.upiHealth?.upiAppHealthStatus?.name?.lowercase(Locale.getDefault()) ?: "", !paymentStarted)
            // Only the first tap starts a payment
            if (!paymentStarted) {
                paymentStarted = true
                AlraLin.getUpi()
                    .payWithUpiApp(it, base64Request, checksum, app, requestCode)
            }
        }
    }

    override fun onClick(view: View?) {
        // Only the VPA field registers this listener.
        if (view?.id == R.id.input_vpa) {
            activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                val fragment = UpiFragmentFactory.newCollectFragment(
                    base64Request, checksum,
                    upiCollectAvailability, collectRequestCode
                )
                // The four animations, in order, are for enter, exit, pop-enter and pop-exit.
                transaction.setCustomAnimations(
                    R.anim.slide_in_bottom,  // enter
                    R.anim.slide_out_top,    // slide up
                    R.anim.slide_in_top,
                    R.anim.slide_out_bottom
                )
                val tag = "upi-collect"
                transaction.replace(R.id.fragment_container, fragment).addToBackStack(tag).commit()
            }
        }
    }
}
