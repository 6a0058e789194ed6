/*
 * Hosts one of three card screens, chosen by the "card_flow" extra that the companion's intent
 * builders set: 1 adds a card, 2 saves a card and 3 works with a card token. On first creation it
 * reads the extras and commits the matching fragment into the container. Any result delivered to
 * onActivityResult becomes this activity's own result and ends it. Back with an empty back stack
 * logs a cancellation for flows 2 and 3, then finishes with a user-cancelled error.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity

import o.ActivityCardBinding
import o.CardFragmentFactory
import core.CardAnalytics
import o.R

internal class CardActivity : BaseActivity<ActivityCardBinding>() {

    companion object {

        /**
         * The request and checksum are read back by loadExtras under these same keys.
         */
        fun createAddCardIntent(context: Context, base64Request: String, checksum: String) =
            Intent(context, CardActivity::class.java)
                .putExtra("card_flow", 1)
                .putExtra("base64_request", base64Request)
                .putExtra("checksum", checksum)

        fun createSaveCardIntent(context: Context, base64Request: String, checksum: String) =
            Intent(context, CardActivity::class.java)
                .putExtra("card_flow", 2)
                .putExtra("base64_request", base64Request)
                .putExtra("checksum", checksum)

        /**
         * Flow 3 is the only intent that carries card_token; the lazy cardToken reads an empty
         * string in the other flows.
         */
        fun createCardTokenIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardToken: String
        ) = Intent(context, CardActivity::class.java)
            .putExtra("card_flow", 3)
            .putExtra("base64_request", base64Request)
            .putExtra("checksum", checksum)
            .putExtra("card_token", cardToken)
    }

    private val flow by lazy { intent.getSerializableExtra("flow")?.toString().orEmpty() }
    private val cardToken by lazy { intent.extras?.getString("card_token").orEmpty() }

    /**
     * Stays 0 when the extra is missing, and showFragment then commits nothing, which leaves the
     * container empty.
     */
    private var cardFlow = 0
    /**
     * These codes are handed to the save-card and card-token fragments, but onActivityResult never
     * checks which code comes back.
     */
    private val saveRequestCode = 987
    private val tokenRequestCode = 654

    /**
     * Each stays empty when its extra is absent; otherwise it takes the intent's value.
     */
    private var base64Request = ""
    private var checksum = ""

    override val bindingInflater: (LayoutInflater) -> ActivityCardBinding = ActivityCardBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadExtras()
        // A recreated activity gets its fragment back from the fragment manager, so replacing it
        // again here would build a fresh fragment and lose the restored state.
        if (savedInstanceState == null) {
            showFragment()
        }
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
    }

    override fun toolbarLayout() = binding.toolbarLayout

    private fun loadExtras() {
        intent.extras?.let { bundle ->
            cardFlow = bundle.getInt("card_flow", 0)

            if (bundle.containsKey("base64_request")) {
                base64Request = bundle.getString("base64_request", "")
            }

            if (bundle.containsKey("checksum")) {
                checksum = bundle.getString("checksum", "")
            }
        }
    }

    private fun showFragment() {
        // Flows 1 and 2 commit their own transaction; only flow 3 yields a fragment for the replace below.
         when (cardFlow) {
            1 -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        CardFragmentFactory.newAddCardFragment(base64Request, checksum)
                    )
                    .commit()

                null
            }

            2 -> {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        CardFragmentFactory.newSaveCardFragment(base64Request, checksum, saveRequestCode)
                    )
                    .commit()

                null
            }

            3 -> {
                CardFragmentFactory.newCardTokenFragment(base64Request, checksum, tokenRequestCode, cardToken)
            }

            else -> null
        }?.also { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code and result code, cancellation included, is passed on unchanged with
        // its data, so the caller sees the outcome of the inner screen.
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        val entryCount = supportFragmentManager.backStackEntryCount
        // Zero entries means the first card screen is showing, so back leaves the flow: flow 2
        // logs a save-and-pay cancel, flow 3 logs an ACS cancel and flow 1 logs nothing.
        if (entryCount == 0) {
            when (cardFlow) {
                2 -> {
                    CardAnalytics.trackPaymentResult(
                        base64Request.asAuthModel(),
                        CardTransactionType.SAVE_CARD_AND_PAY,
                        PaymentStatus.CANCELLED
                    )
                }

                3 -> {
                    CardAnalytics.trackPaymentResult(
                        base64Request.asAuthModel(),
                        CardTransactionType.ACS,
                        PaymentStatus.CANCELLED
                    )
                }
            }

            // Every flow, including 0 and unknown values, ends here with the same user-cancelled
            // error.
            finishWithErrorResult(ErrorResult.userCancelled())

        } else {
            // Pops the top back-stack entry and keeps the activity open.
            super.onBackPressed()
        }
    }
}
