package shared

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.TokenizationEnforceData
import com.alralin.ui.ActionBottomSheet
import com.alralin.ui.ActionMode
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import core.Arguments

/**
 * Builds the sheets of the card screens with their arguments set.
 */
object BottomSheetFactory {

    /** Two-choice sheet; [action] comes back to the host with the choice. */
    fun newDPaySheet(title: String, message: String, action: Int, proceedText: String, cancelText: String) =
        DPayBottomSheet().apply {
            this.title = title
            this.message = message
            this.action = action
            this.proceedText = proceedText
            this.cancelText = cancelText
        }

    /** Information sheet (image, header, paragraphs, bullet points, info link); [action] comes back to the host. */
    fun newActionsSheet(
        action: Int,
        mode: ActionMode,
        imageUrl: String?,
        headerText: String?,
        longMessages: ArrayList<String>?,
        descriptionPointers: ArrayList<String>?,
        infoLink: String?,
        infoLinkText: String?,
        primaryText: String?,
        secondaryText: String?
    ) = ActionBottomSheet().apply {
        bindArguments(
            Arguments.ActionBottomSheetArguments(
                action, mode, imageUrl, headerText, longMessages, descriptionPointers,
                infoLink, infoLinkText, primaryText, secondaryText
            )
        )
    }

    /** Consent sheet for a card whose tokenisation is enforced: the final-appeal title and message. */
    fun newTokenisationSheet(enforceData: TokenizationEnforceData, consentType: ConsentType, flow: CardConsentFlowEnum) =
        TokenisationBottomSheet().apply {
            bindArguments(
                Arguments.TokenisationBottomSheetArguments(
                    enforceData.finalAppealTitle.orEmpty(),
                    listOfNotNull(enforceData.finalAppealMessage).toCollection(ArrayList()),
                    arrayListOf(), null, consentType, true, flow
                )
            )
        }
}
