/*
 * Value object of six nullable strings that are compared, hashed and printed as a whole; four of
 * them have getters.
 */
package o;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TokenMessageInfo {

    private String disableMessage;

    private String consentInfoText;

    private String consentMessage;

    private String textColor;

    private String pennyDropInfoText;

    private String backgroundColor;

    public final String getDisableMessage() {
        return this.disableMessage;
    }

    public final String getConsentInfoText() {
        return this.consentInfoText;
    }

    public final String getConsentMessage() {
        return this.consentMessage;
    }

    public final String getPennyDropInfoText() {
        return this.pennyDropInfoText;
    }

    /**
     * Two instances are equal when all six fields match pairwise, checked in the same order that
     * hashCode combines them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and since the class is final, only another
        // TokenMessageInfo passes.
        if (!(obj instanceof TokenMessageInfo)) {
            return false;
        }
        TokenMessageInfo tokenMessageInfo = (TokenMessageInfo) obj;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, and a null never
        // equals a non-null string. The first field that differs ends the check.
        if (!Intrinsics.areEqual((Object) this.disableMessage, (Object) tokenMessageInfo.disableMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.consentInfoText, (Object) tokenMessageInfo.consentInfoText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.consentMessage, (Object) tokenMessageInfo.consentMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.textColor, (Object) tokenMessageInfo.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.pennyDropInfoText, (Object) tokenMessageInfo.pennyDropInfoText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.backgroundColor, (Object) tokenMessageInfo.backgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines all six fields with multiplier 31 in the order equals checks them; a null field
        // counts as 0.
        int hashCode = Objects.hashCode(this.disableMessage);
        int hashCode2 = ((Objects.hashCode(this.consentInfoText) + (hashCode * 31)) * 31) + Objects.hashCode(this.consentMessage);
        // With every field null the result is 0, so all such instances share one hash, consistent
        // with equals treating them as equal.
        return (((((hashCode2 * 31) + Objects.hashCode(this.textColor)) * 31) + Objects.hashCode(this.pennyDropInfoText)) * 31) + Objects.hashCode(this.backgroundColor);
    }

    @Override
    public String toString() {
        // Null fields appear as the text null, because string concatenation converts them that
        // way.
        return "TokenMessageInfo(disableMessage=" + this.disableMessage + ", consentInfoText=" + this.consentInfoText + ", consentMessage=" + this.consentMessage + ", textColor=" + this.textColor + ", pennyDropInfoText=" + this.pennyDropInfoText + ", backgroundColor=" + this.backgroundColor + ')';
    }

}
