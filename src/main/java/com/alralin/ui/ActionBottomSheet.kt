/*
 * Builds an information sheet's views in code from values kept in the fragment's arguments, and
 * reports the pressed button to a host that is looked up at click time. bindArguments copies an
 * Arguments.ActionBottomSheetArguments into those argument-backed fields, so it has to run before
 * onCreateView reads them. The primary button hands its click to ActionBottomSheetClickListener
 * with this sheet. The secondary button exists only in MULTIPLE_ACTION mode and reports
 * onSheetCancel. Both buttons carry the same requestCode and then dismiss the sheet.
 */
package com.alralin.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alralin.ui.bottomsheets.BaseBottomSheet
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import core.Arguments
import core.argument
import core.nullableArgument
import shared.ActionBottomSheetClickListener
import shared.R

/**
 * Information sheet: image, header, paragraphs, bullet points and an optional info link, closed by
 * its primary button (and, in MULTIPLE_ACTION mode, a secondary one). The host (a
 * [DPayBottomSheet.Listener]) gets the request code back with the choice.
 */
class ActionBottomSheet : BaseBottomSheet() {

    /**
     * Each field below is read and written through argument or nullableArgument under its key.
     * When nothing was bound, requestCode is 0 and actionMode is SINGLE_ACTION.
     */
    private var requestCode by argument("request_code", 0)
    private var actionMode by argument("action_mode", ActionMode.SINGLE_ACTION)
    private var imageUrl: String? by nullableArgument("image_url")
    private var headerText: String? by nullableArgument("header_text")
    private var longMessages: ArrayList<String>? by nullableArgument("long_messages")
    private var descriptionPointers: ArrayList<String>? by nullableArgument("description_pointers")
    private var infoLink: String? by nullableArgument("info_link")
    private var infoLinkText: String? by nullableArgument("info_link_text")
    private var primaryText: String? by nullableArgument("primary_text")
    private var secondaryText: String? by nullableArgument("secondary_text")

    companion object {
        /** The primary button: reports the request code to the host and closes the sheet. */
        @JvmStatic
        fun handleActionClick(sheet: ActionBottomSheet) {
            // When neither the parent fragment nor the activity implements the listener, nothing
            // is reported, but the sheet still dismisses.
            sheet.listener()?.onSheetAction(sheet.requestCode)
            sheet.dismiss()
        }
    }

    fun bindArguments(arguments: Arguments.ActionBottomSheetArguments) {
        requestCode = arguments.requestCode
        actionMode = arguments.actionMode
        imageUrl = arguments.actionImageUrl
        headerText = arguments.actionHeaderText
        longMessages = arguments.actionLongMessages
        descriptionPointers = arguments.actionDescriptionPointers
        infoLink = arguments.actionInfoLink
        infoLinkText = arguments.actionInfoLinkText
        primaryText = arguments.actionPrimaryText
        secondaryText = arguments.actionSecondaryText
    }

    /**
     * The parent fragment is checked first, so if both the parent and the activity implement
     * Listener, only the parent is told. The result is null when neither does.
     */
    private fun listener(): DPayBottomSheet.Listener? =
        (parentFragment as? DPayBottomSheet.Listener) ?: (activity as? DPayBottomSheet.Listener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // isNullOrEmpty skips both null and "", so no empty ImageView is added. Glide.with(this)
        // ties the load to this fragment's lifecycle.
        if (!imageUrl.isNullOrEmpty()) {
            val image = ImageView(context)
            root.addView(image)
            Glide.with(this).load(imageUrl).into(image)
        }
        headerText?.let { root.addView(TextView(context).apply { text = it }) }
        // Views are appended in a fixed order: image, header, each long message, each pointer,
        // link, then the buttons. A null or empty list adds nothing.
        longMessages?.forEach { message -> root.addView(TextView(context).apply { text = message }) }
        // Each pointer gets a bullet prefix, so "No fees" shows as "• No fees".
        descriptionPointers?.forEach { pointer -> root.addView(TextView(context).apply { text = "\u2022 $pointer" }) }
        // The delegated property is copied to a local so the null check smart-casts, and the click
        // lambda keeps the value read at build time.
        val link = infoLink
        if (!link.isNullOrEmpty()) {
            root.addView(TextView(context).apply {
                // With no label given, the link shows its raw URL.
                text = infoLinkText ?: link
                setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
            })
        }
        root.addView(MaterialButton(context).apply {
            text = primaryText ?: getString(R.string.dpay_okay_got_it)
            setOnClickListener(ActionBottomSheetClickListener(this@ActionBottomSheet))
        })
        // Only MULTIPLE_ACTION adds a second button. Its label falls back to the platform cancel
        // string, and it reports onSheetCancel with the same requestCode before dismissing.
        if (actionMode == ActionMode.MULTIPLE_ACTION) {
            root.addView(MaterialButton(context).apply {
                text = secondaryText ?: getString(android.R.string.cancel)
                setOnClickListener {
                    listener()?.onSheetCancel(requestCode)
                    dismiss()
                }
            })
        }
        return root
    }
}
