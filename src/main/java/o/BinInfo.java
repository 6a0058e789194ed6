/*
 * Value holder for card BIN eligibility details: card type and issuer, display artwork, icon and
 * text color, message objects, consent settings, and three boolean flags. Fourteen fields are read
 * through getters, except flowType. equals compares all fourteen, and hashCode and toString walk
 * them in the same order, so equal instances always hash alike.
 */
package o;

import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationKnowMoreDetails;
import com.alralin.graphql.api.CardBinEligibilityQuery.TokenisationMessages;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class BinInfo {
    private String artwork;
    private boolean shouldBlock;
    private TokenisationMessages tokenisationMessages;
    private String textColor;
    private String cardType;
    private String cardIssuer;
    /**
     * flowType has no getter; it takes part only in equality, hashing and toString.
     */
    private String flowType;
    private boolean disablePayment;
    private String icon;
    private TokenisationKnowMoreDetails tokenisationKnowMoreDetails;
    private String message;
    private boolean preselectConsent;
    private String consentType;
    private String cardBin;

    public final String getArtwork() {
        return this.artwork;
    }

    public final boolean isDisablePayment() {
        return this.disablePayment;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final TokenisationKnowMoreDetails getTokenisationKnowMoreDetails() {
        return this.tokenisationKnowMoreDetails;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final boolean isShouldBlock() {
        return this.shouldBlock;
    }

    public final String getConsentType() {
        return this.consentType;
    }

    public final boolean isPreselectConsent() {
        return this.preselectConsent;
    }

    public final String getCardBin() {
        return this.cardBin;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final TokenisationMessages getTokenisationMessages() {
        return this.tokenisationMessages;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getCardIssuer() {
        return this.cardIssuer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinInfo)) {
            return false;
        }
        BinInfo other = (BinInfo) obj;
        // The comparison stops at the first mismatch. areEqual treats two nulls as equal and a
        // null against a non-null as different; booleans are compared by value.
        if (!Intrinsics.areEqual((Object) this.artwork, (Object) other.artwork) || this.disablePayment != other.disablePayment || !Intrinsics.areEqual((Object) this.flowType, (Object) other.flowType) || !Intrinsics.areEqual((Object) this.icon, (Object) other.icon) || !Intrinsics.areEqual(this.tokenisationKnowMoreDetails, other.tokenisationKnowMoreDetails) || !Intrinsics.areEqual((Object) this.cardType, (Object) other.cardType) || this.shouldBlock != other.shouldBlock || !Intrinsics.areEqual((Object) this.consentType, (Object) other.consentType) || this.preselectConsent != other.preselectConsent || !Intrinsics.areEqual((Object) this.cardBin, (Object) other.cardBin) || !Intrinsics.areEqual((Object) this.textColor, (Object) other.textColor) || !Intrinsics.areEqual(this.tokenisationMessages, other.tokenisationMessages) || !Intrinsics.areEqual((Object) this.message, (Object) other.message) || !Intrinsics.areEqual((Object) this.cardIssuer, (Object) other.cardIssuer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode() on every non-null reference field and uses 0 for a null
        // one.
        int hashCode = Objects.hashCode(this.artwork);
        // Polynomial hash with multiplier 31 in which a boolean adds 1 or 0; int overflow wraps
        // silently. If only artwork is set, with hash h, and everything else is null or false, the
        // result is h times 31 to the 13th power, modulo 2^32.
        return (((((((((((((((((((((((((hashCode * 31) + (this.disablePayment ? 1 : 0)) * 31) + Objects.hashCode(this.flowType)) * 31) + Objects.hashCode(this.icon)) * 31) + Objects.hashCode(this.tokenisationKnowMoreDetails)) * 31) + Objects.hashCode(this.cardType)) * 31) + (this.shouldBlock ? 1 : 0)) * 31) + Objects.hashCode(this.consentType)) * 31) + (this.preselectConsent ? 1 : 0)) * 31) + Objects.hashCode(this.cardBin)) * 31) + Objects.hashCode(this.textColor)) * 31) + Objects.hashCode(this.tokenisationMessages)) * 31) + Objects.hashCode(this.message)) * 31) + Objects.hashCode(this.cardIssuer);
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and nested message objects through
        // their own toString.
        return "BinInfo(artwork=" + this.artwork + ", disablePayment=" + this.disablePayment + ", flowType=" + this.flowType + ", icon=" + this.icon + ", tokenisationKnowMoreDetails=" + this.tokenisationKnowMoreDetails + ", cardType=" + this.cardType + ", shouldBlock=" + this.shouldBlock + ", consentType=" + this.consentType + ", preselectConsent=" + this.preselectConsent + ", cardBin=" + this.cardBin + ", textColor=" + this.textColor + ", tokenisationMessages=" + this.tokenisationMessages + ", message=" + this.message + ", cardIssuer=" + this.cardIssuer + ")";
    }
}
