/*
 * Defines a set of value holders, each a nested final subclass of the abstract Arguments base,
 * that carry the values a caller hands over when opening a screen or sheet. Each holder receives
 * its values once through its constructor and exposes them only through getters. Every holder
 * except LoadingBottomsheetArguments rejects null for its required references with
 * Intrinsics.checkNotNull before any field is assigned. Equality is by value: equals compares the
 * fields in declaration order and stops at the first mismatch, and hashCode folds the same fields
 * with the multiplier 31, counting a null field as 0. toString prints the class name followed by
 * every field. The holders share no state with one another.
 */
package core;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Common supertype for the nested holders. It has no fields or behaviour of its own, so code that
 * receives an Arguments must test for the concrete subclass before it can read any value.
 */
public abstract class Arguments {
    /**
     * Reached in the shown code only through the byte overload below.
     */
    private Arguments() {
    }

    /**
     * The byte parameter is ignored and exists only to give a constructor with its own signature
     * that delegates to the private one. Every subclass here passes (byte) 0, and any other value
     * would behave the same.
     */
    public Arguments(byte marker) {
        this();
    }

    /**
     * Holds a request code, an action mode, and the texts, image link and list items for an action
     * sheet. Only actionMode is required. The six String fields and the two lists may all be null,
     * and equals and hashCode treat a null field as absent.
     */
    public static final class ActionBottomSheetArguments extends Arguments {
        private final int requestCode;
        private final com.alralin.ui.ActionMode actionMode;
        private final String actionImageUrl;
        private final String actionHeaderText;
        private final ArrayList<String> actionLongMessages;
        private final ArrayList<String> actionDescriptionPointers;
        private final String actionInfoLink;
        private final String actionInfoLinkText;
        private final String actionPrimaryText;
        private final String actionSecondaryText;

        /**
         * Parameters map in order: i to requestCode, actionMode2 to actionMode, str to
         * actionImageUrl, str2 to actionHeaderText, arrayList to actionLongMessages, arrayList2 to
         * actionDescriptionPointers, then str3 to str6 to the info link, its link text, the
         * primary text and the secondary text. Both lists are stored by reference, so later
         * changes made by the caller show through the getters and alter equals and hashCode.
         */
        public ActionBottomSheetArguments(int i, com.alralin.ui.ActionMode actionMode2, String str, String str2, ArrayList<String> arrayList, ArrayList<String> arrayList2, String str3, String str4, String str5, String str6) {
            super((byte) 0);
            // A null actionMode fails here, before any field is set. hashCode relies on this
            // check, because it calls actionMode.hashCode() without testing for null.
            Intrinsics.checkNotNull(actionMode2, "actionMode");
            this.requestCode = i;
            this.actionMode = actionMode2;
            this.actionImageUrl = str;
            this.actionHeaderText = str2;
            this.actionLongMessages = arrayList;
            this.actionDescriptionPointers = arrayList2;
            this.actionInfoLink = str3;
            this.actionInfoLinkText = str4;
            this.actionPrimaryText = str5;
            this.actionSecondaryText = str6;
        }

        /**
         * There is no range check, so zero or negative request codes are kept as given.
         */
        public final int getRequestCode() {
            return this.requestCode;
        }

        public final com.alralin.ui.ActionMode getActionMode() {
            return this.actionMode;
        }

        public final String getActionImageUrl() {
            return this.actionImageUrl;
        }

        public final String getActionHeaderText() {
            return this.actionHeaderText;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this holder's equality and hash.
         */
        public final ArrayList<String> getActionLongMessages() {
            return this.actionLongMessages;
        }

        /**
         * The same live list that was passed as arrayList2, with the same effect on equals and
         * hashCode if it is changed.
         */
        public final ArrayList<String> getActionDescriptionPointers() {
            return this.actionDescriptionPointers;
        }

        public final String getActionInfoLink() {
            return this.actionInfoLink;
        }

        public final String getActionInfoLinkText() {
            return this.actionInfoLinkText;
        }

        public final String getActionPrimaryText() {
            return this.actionPrimaryText;
        }

        public final String getActionSecondaryText() {
            return this.actionSecondaryText;
        }

        @Override
        public boolean equals(Object obj) {
            // The identity check returns true at once and skips the field-by-field comparison.
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a cast.
            if (!(obj instanceof ActionBottomSheetArguments)) {
                return false;
            }
            ActionBottomSheetArguments actionBottomSheetArguments = (ActionBottomSheetArguments) obj;
            // Primitive fields are compared first in declaration order. Any difference in
            // requestCode ends the comparison.
            if (this.requestCode != actionBottomSheetArguments.requestCode) {
                return false;
            }
            // actionMode is compared with !=, which is a reference comparison, so the two holders
            // must share the very same ActionMode object.
            if (this.actionMode != actionBottomSheetArguments.actionMode) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal, returns false when only one side is
            // null, and otherwise calls equals. Each nullable string below is compared this way.
            if (!Intrinsics.areEqual((Object) this.actionImageUrl, (Object) actionBottomSheetArguments.actionImageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionHeaderText, (Object) actionBottomSheetArguments.actionHeaderText)) {
                return false;
            }
            // List equality goes element by element in order, so the same strings in a different
            // order do not match.
            if (!Intrinsics.areEqual((Object) this.actionLongMessages, (Object) actionBottomSheetArguments.actionLongMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionDescriptionPointers, (Object) actionBottomSheetArguments.actionDescriptionPointers)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionInfoLink, (Object) actionBottomSheetArguments.actionInfoLink)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionInfoLinkText, (Object) actionBottomSheetArguments.actionInfoLinkText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionPrimaryText, (Object) actionBottomSheetArguments.actionPrimaryText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.actionSecondaryText, (Object) actionBottomSheetArguments.actionSecondaryText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order as equals, multiplying by 31 at each step and
            // letting int overflow wrap around. With every nullable field null, the result is (31
            // + m) * 31^8 wrapped to 32 bits, where m is actionMode.hashCode() and the requestCode
            // is 1.
            int i = this.requestCode * 31;
            int hashCode = (i + this.actionMode.hashCode()) * 31;
            String actionImageUrl2 = this.actionImageUrl;
            int hashCode2 = (hashCode + (actionImageUrl2 == null ? 0 : actionImageUrl2.hashCode())) * 31;
            String actionHeaderText2 = this.actionHeaderText;
            int hashCode3 = (hashCode2 + (actionHeaderText2 == null ? 0 : actionHeaderText2.hashCode())) * 31;
            ArrayList<String> actionLongMessages2 = this.actionLongMessages;
            // An empty list contributes 1, its standard list hash, while a null list contributes
            // 0, so null and empty give different hashes.
            int hashCode4 = (hashCode3 + (actionLongMessages2 == null ? 0 : actionLongMessages2.hashCode())) * 31;
            ArrayList<String> actionDescriptionPointers2 = this.actionDescriptionPointers;
            int hashCode5 = (hashCode4 + (actionDescriptionPointers2 == null ? 0 : actionDescriptionPointers2.hashCode())) * 31;
            String actionInfoLink2 = this.actionInfoLink;
            int hashCode6 = (hashCode5 + (actionInfoLink2 == null ? 0 : actionInfoLink2.hashCode())) * 31;
            String actionInfoLinkText2 = this.actionInfoLinkText;
            int hashCode7 = (hashCode6 + (actionInfoLinkText2 == null ? 0 : actionInfoLinkText2.hashCode())) * 31;
            String actionPrimaryText2 = this.actionPrimaryText;
            int hashCode8 = (hashCode7 + (actionPrimaryText2 == null ? 0 : actionPrimaryText2.hashCode())) * 31;
            String actionSecondaryText2 = this.actionSecondaryText;
            // The last field is added after the final multiply, so secondaryText shifts the result
            // only by its own hash, or by 0 when it is null.
            int i2 = 0;
            if (actionSecondaryText2 != null) {
                i2 = actionSecondaryText2.hashCode();
            }
            return hashCode8 + i2;
        }

        @Override
        public String toString() {
            // Prints all ten fields. A null field prints as the text null, and each list prints in
            // its bracketed, comma-separated form.
            return "ActionBottomSheetArguments(requestCode=" + this.requestCode + ", actionMode=" + this.actionMode + ", actionImageUrl=" + this.actionImageUrl + ", actionHeaderText=" + this.actionHeaderText + ", actionLongMessages=" + this.actionLongMessages + ", actionDescriptionPointers=" + this.actionDescriptionPointers + ", actionInfoLink=" + this.actionInfoLink + ", actionInfoLinkText=" + this.actionInfoLinkText + ", actionPrimaryText=" + this.actionPrimaryText + ", actionSecondaryText=" + this.actionSecondaryText + ')';
        }
    }

    /**
     * Carries a wallet together with an encoded request, its checksum, a mobile number and a
     * validate token. All five are required and final, so none of them is null once the
     * constructor returns.
     */
    public static final class WalletVerifyInputFragmentArguments extends Arguments {
        private final Wallet wallet;
        private final String base64Request;
        private final String checksum;
        private final String mobileNumber;
        private final String validateToken;

        /**
         * Parameter order is wallet, base64Request, checksum, mobileNumber, validateToken.
         */
        public WalletVerifyInputFragmentArguments(Wallet wallet2, String str, String str2, String str3, String str4) {
            super((byte) 0);
            // The checks run in parameter order, so the first null argument is the one named in
            // the failure, and the later checks are not reached.
            Intrinsics.checkNotNull(wallet2, "wallet");
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "mobileNumber");
            Intrinsics.checkNotNull(str4, "validateToken");
            this.wallet = wallet2;
            this.base64Request = str;
            this.checksum = str2;
            this.mobileNumber = str3;
            this.validateToken = str4;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getValidateToken() {
            return this.validateToken;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletVerifyInputFragmentArguments)) {
                return false;
            }
            WalletVerifyInputFragmentArguments walletVerifyInputFragmentArguments = (WalletVerifyInputFragmentArguments) obj;
            // wallet is compared by reference, so two distinct Wallet objects that are equal under
            // equals still make these holders unequal.
            if (this.wallet != walletVerifyInputFragmentArguments.wallet) {
                return false;
            }
            // The four strings are compared by content through areEqual. Because they are known to
            // be non-null, this amounts to String.equals.
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) walletVerifyInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) walletVerifyInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) walletVerifyInputFragmentArguments.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.validateToken, (Object) walletVerifyInputFragmentArguments.validateToken)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All five fields are non-null, so their hashes are taken directly. The fold starts
            // from the wallet hash w and gives (((w*31 + b)*31 + c)*31 + m)*31 + v, using the
            // hashes of the request, checksum, mobile number and token.
            int hashCode = this.wallet.hashCode();
            int hashCode2 = this.base64Request.hashCode();
            int hashCode3 = this.checksum.hashCode();
            return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + this.mobileNumber.hashCode()) * 31) + this.validateToken.hashCode();
        }

        @Override
        public String toString() {
            // Lists the five fields in declaration order, each value as its own toString renders
            // it.
            return "WalletVerifyInputFragmentArguments(wallet=" + this.wallet + ", base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", mobileNumber=" + this.mobileNumber + ", validateToken=" + this.validateToken + ')';
        }
    }

    /**
     * Holds an encoded request, its checksum and a DreamXWalletInfo. All three are required and
     * all three are compared with equals rather than by reference.
     */
    public static final class WalletOnboardingArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final DreamXWalletInfo dreamXWalletInfo;

        /**
         * Parameter order is base64Request, checksum, dreamXWalletInfo. Each is null-checked
         * before any field is assigned.
         */
        public WalletOnboardingArguments(String str, String str2, DreamXWalletInfo dreamXWalletInfo2) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(dreamXWalletInfo2, "dreamXWalletInfo");
            this.base64Request = str;
            this.checksum = str2;
            this.dreamXWalletInfo = dreamXWalletInfo2;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final DreamXWalletInfo getDreamXWalletInfo() {
            return this.dreamXWalletInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletOnboardingArguments)) {
                return false;
            }
            WalletOnboardingArguments walletOnboardingArguments = (WalletOnboardingArguments) obj;
            // The first differing string stops the comparison, and the wallet info is compared
            // only after both strings match.
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) walletOnboardingArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) walletOnboardingArguments.checksum)) {
                return false;
            }
            // DreamXWalletInfo is compared through its own equals, so that type's definition
            // decides whether two holders match.
            if (!Intrinsics.areEqual(this.dreamXWalletInfo, walletOnboardingArguments.dreamXWalletInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With all three fields non-null, the hash is (b*31 + c)*31 + d, where b, c and d are
            // the hashes of the request, the checksum and the wallet info.
            return (((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.dreamXWalletInfo.hashCode();
        }

        @Override
        public String toString() {
            return "WalletOnboardingArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", dreamXWalletInfo=" + this.dreamXWalletInfo + ')';
        }
    }

    /**
     * Carries a wallet, an encoded request with its checksum, and a flag for whether the
     * credential is editable. Only the three references are null-checked, since the flag is a
     * primitive.
     */
    public static final class WalletCredentialInputFragmentArguments extends Arguments {
        private final Wallet wallet;
        private final String base64Request;
        private final String checksum;
        private final boolean credentialEditable;

        /**
         * Parameter order is wallet, base64Request, checksum, and finally z, which becomes
         * credentialEditable.
         */
        public WalletCredentialInputFragmentArguments(Wallet wallet2, String str, String str2, boolean z) {
            super((byte) 0);
            Intrinsics.checkNotNull(wallet2, "wallet");
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            this.wallet = wallet2;
            this.base64Request = str;
            this.checksum = str2;
            this.credentialEditable = z;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final boolean isCredentialEditable() {
            return this.credentialEditable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletCredentialInputFragmentArguments)) {
                return false;
            }
            WalletCredentialInputFragmentArguments walletCredentialInputFragmentArguments = (WalletCredentialInputFragmentArguments) obj;
            // wallet must be the very same object in both holders, because != compares references.
            if (this.wallet != walletCredentialInputFragmentArguments.wallet) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) walletCredentialInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) walletCredentialInputFragmentArguments.checksum)) {
                return false;
            }
            // A differing flag alone is enough to make two otherwise matching holders unequal.
            if (this.credentialEditable != walletCredentialInputFragmentArguments.credentialEditable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.wallet.hashCode();
            int hashCode2 = this.base64Request.hashCode();
            int hashCode3 = this.checksum.hashCode();
            // The flag contributes 1 when true and 0 when false, and i2 ends holding that value.
            // For example, a true flag gives ((w*31 + b)*31 + c)*31 + 1.
            boolean credentialEditable2 = this.credentialEditable;
            int i = credentialEditable2 ? 1 : 0;
            int i2 = i;
            if (credentialEditable2) {
                i2 = 1;
            }
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i2;
        }

        @Override
        public String toString() {
            // The flag prints as true or false after the three other fields.
            return "WalletCredentialInputFragmentArguments(wallet=" + this.wallet + ", base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", credentialEditable=" + this.credentialEditable + ')';
        }
    }

    /**
     * Holds an encoded request, its checksum, the list of UPI apps to offer, the collect
     * availability and a request code. The four references are required, but the app list may be
     * empty.
     */
    public static final class UPIIntentFragmentArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final ArrayList<UpiApp> upiEnabledApps;
        private final UpiCollectAvailability upiCollectAvailability;
        private final int requestCode;

        /**
         * Parameter order is base64Request, checksum, the app list, the availability, and the int
         * request code last.
         */
        public UPIIntentFragmentArguments(String str, String str2, ArrayList<UpiApp> arrayList, UpiCollectAvailability upiCollectAvailability2, int i) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            // Null is rejected here, but an empty list passes the check and is kept as given.
            Intrinsics.checkNotNull(arrayList, "upiEnabledApps");
            Intrinsics.checkNotNull(upiCollectAvailability2, "upiCollectAvailability");
            this.base64Request = str;
            this.checksum = str2;
            this.upiEnabledApps = arrayList;
            this.upiCollectAvailability = upiCollectAvailability2;
            this.requestCode = i;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        /**
         * Returns the live list passed to the constructor. Changes made through it alter this
         * holder's equals and hashCode.
         */
        public final ArrayList<UpiApp> getUpiEnabledApps() {
            return this.upiEnabledApps;
        }

        public final UpiCollectAvailability getUpiCollectAvailability() {
            return this.upiCollectAvailability;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UPIIntentFragmentArguments)) {
                return false;
            }
            UPIIntentFragmentArguments uPIIntentFragmentArguments = (UPIIntentFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) uPIIntentFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) uPIIntentFragmentArguments.checksum)) {
                return false;
            }
            // The two app lists must hold equal UpiApp items in the same order and have the same
            // size.
            if (!Intrinsics.areEqual((Object) this.upiEnabledApps, (Object) uPIIntentFragmentArguments.upiEnabledApps)) {
                return false;
            }
            // The availability is compared with equals through areEqual, not by reference.
            if (!Intrinsics.areEqual((Object) this.upiCollectAvailability, (Object) uPIIntentFragmentArguments.upiCollectAvailability)) {
                return false;
            }
            if (this.requestCode != uPIIntentFragmentArguments.requestCode) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Terms enter in the order request, checksum, app list, availability, request code,
            // and the raw requestCode is added last. An empty app list contributes 1 at its
            // position.
            return (((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.upiEnabledApps.hashCode()) * 31) + this.upiCollectAvailability.hashCode()) * 31) + this.requestCode;
        }

        @Override
        public String toString() {
            return "UPIIntentFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", upiEnabledApps=" + this.upiEnabledApps + ", upiCollectAvailability=" + this.upiCollectAvailability + ", requestCode=" + this.requestCode + ')';
        }
    }

    /**
     * Holds an encoded request, its checksum, the collect availability and a request code, without
     * an app list. The three references are required.
     */
    public static final class UPICollectFragmentArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final UpiCollectAvailability upiCollectAvailability;
        private final int requestCode;

        /**
         * Parameter order is base64Request, checksum, availability, request code. Note that the
         * getters below list checksum before base64Request.
         */
        public UPICollectFragmentArguments(String str, String str2, UpiCollectAvailability upiCollectAvailability2, int i) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(upiCollectAvailability2, "upiCollectAvailability");
            this.base64Request = str;
            this.checksum = str2;
            this.upiCollectAvailability = upiCollectAvailability2;
            this.requestCode = i;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final UpiCollectAvailability getUpiCollectAvailability() {
            return this.upiCollectAvailability;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UPICollectFragmentArguments)) {
                return false;
            }
            UPICollectFragmentArguments uPICollectFragmentArguments = (UPICollectFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) uPICollectFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) uPICollectFragmentArguments.checksum)) {
                return false;
            }
            // upiCollectAvailability is compared through areEqual, so equal-by-equals instances
            // match even when they are separate objects.
            if (!Intrinsics.areEqual((Object) this.upiCollectAvailability, (Object) uPICollectFragmentArguments.upiCollectAvailability)) {
                return false;
            }
            if (this.requestCode != uPICollectFragmentArguments.requestCode) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // If every reference hashed to 0 and requestCode were 7, the result would be 7,
            // because the leading terms all multiply out to 0. In general the request code shifts
            // the hash by its own value.
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.upiCollectAvailability.hashCode()) * 31) + this.requestCode;
        }

        @Override
        public String toString() {
            return "UPICollectFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", upiCollectAvailability=" + this.upiCollectAvailability + ", requestCode=" + this.requestCode + ')';
        }
    }

    /**
     * Holds a header, optional message and bullet lists, an optional icon link, a consent type, an
     * enforcement flag and a consent flow value. The header, consent type and flow value are
     * required.
     */
    public static final class TokenisationBottomSheetArguments extends Arguments {
        private final String headerText;
        private final List<String> longMessages;
        private final List<String> bulletPointers;
        private final String iconUrl;
        private final ConsentType consentType;
        private final boolean enforcedTokenisation;
        /**
         * This field is not final, unlike the other fields, but nothing in this class assigns it
         * after construction.
         */
        private CardConsentFlowEnum consentFlowEnum;

        /**
         * Parameter order is str as the header, list as long messages, list2 as bullet points,
         * str2 as the icon link, then consentType2, z as the enforcement flag, and
         * cardConsentFlowEnum. Both lists are kept by reference and may be null.
         */
        public TokenisationBottomSheetArguments(String str, List<String> list, List<String> list2, String str2, ConsentType consentType2, boolean z, CardConsentFlowEnum cardConsentFlowEnum) {
            super((byte) 0);
            // The three required values are checked before any assignment, so a null argument
            // leaves no partly built holder.
            Intrinsics.checkNotNull(str, "headerText");
            Intrinsics.checkNotNull(consentType2, "consentType");
            Intrinsics.checkNotNull(cardConsentFlowEnum, "consentFlowEnum");
            this.headerText = str;
            this.longMessages = list;
            this.bulletPointers = list2;
            this.iconUrl = str2;
            this.consentType = consentType2;
            this.enforcedTokenisation = z;
            this.consentFlowEnum = cardConsentFlowEnum;
        }

        public final String getHeaderText() {
            return this.headerText;
        }

        /**
         * Returns the list as stored, which may be null. Callers must handle null separately from
         * an empty list.
         */
        public final List<String> getLongMessages() {
            return this.longMessages;
        }

        public final List<String> getBulletPointers() {
            return this.bulletPointers;
        }

        public final ConsentType getConsentType() {
            return this.consentType;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final boolean isEnforcedTokenisation() {
            return this.enforcedTokenisation;
        }

        public final CardConsentFlowEnum getConsentFlowEnum() {
            return this.consentFlowEnum;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TokenisationBottomSheetArguments)) {
                return false;
            }
            TokenisationBottomSheetArguments tokenisationBottomSheetArguments = (TokenisationBottomSheetArguments) obj;
            // The header, both lists and the icon link are compared by content through areEqual,
            // where a null matches only another null.
            if (!Intrinsics.areEqual((Object) this.headerText, (Object) tokenisationBottomSheetArguments.headerText)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.longMessages, (Object) tokenisationBottomSheetArguments.longMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.bulletPointers, (Object) tokenisationBottomSheetArguments.bulletPointers)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.iconUrl, (Object) tokenisationBottomSheetArguments.iconUrl)) {
                return false;
            }
            // consentType and consentFlowEnum are compared by reference with !=, while the flag is
            // compared as a primitive between them.
            if (this.consentType != tokenisationBottomSheetArguments.consentType) {
                return false;
            }
            if (this.enforcedTokenisation != tokenisationBottomSheetArguments.enforcedTokenisation) {
                return false;
            }
            if (this.consentFlowEnum != tokenisationBottomSheetArguments.consentFlowEnum) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Nullable lists and the icon link add 0 when null, and the flag adds 1 or 0. For
            // example, header hash h, no lists, no icon, consent type hash t, flag false and flow
            // hash f give (h*31^4 + t)*31^2 + f, wrapped to 32 bits.
            int hashCode = this.headerText.hashCode();
            List<String> longMessages2 = this.longMessages;
            int i = 0;
            int hashCode2 = (hashCode * 31) + (longMessages2 == null ? 0 : longMessages2.hashCode());
            List<String> bulletPointers2 = this.bulletPointers;
            int hashCode3 = ((hashCode2 * 31) + (bulletPointers2 == null ? 0 : bulletPointers2.hashCode())) * 31;
            String iconUrl2 = this.iconUrl;
            if (iconUrl2 != null) {
                i = iconUrl2.hashCode();
            }
            int hashCode4 = (((hashCode3 + i) * 31) + this.consentType.hashCode()) * 31;
            boolean enforcedTokenisation2 = this.enforcedTokenisation;
            int i2 = enforcedTokenisation2 ? 1 : 0;
            int i3 = i2;
            if (enforcedTokenisation2) {
                i3 = 1;
            }
            return ((hashCode4 + i3) * 31) + this.consentFlowEnum.hashCode();
        }

        @Override
        public String toString() {
            // The flag is labelled isEnforcedTokenisation in this text rather than with its field
            // name.
            return "TokenisationBottomSheetArguments(headerText=" + this.headerText + ", longMessages=" + this.longMessages + ", bulletPointers=" + this.bulletPointers + ", iconUrl=" + this.iconUrl + ", consentType=" + this.consentType + ", isEnforcedTokenisation=" + this.enforcedTokenisation + ", consentFlowEnum=" + this.consentFlowEnum + ')';
        }
    }

    /**
     * Holds six required strings: encoded request, checksum, pay-later name, mobile number,
     * transaction reference and due date. The due date is kept as text, and nothing here parses it
     * or checks its format.
     */
    public static final class PayLaterVerifyInputFragmentArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final String payLaterName;
        private final String mobileNumber;
        private final String transactionRefNo;
        private final String dueDate;

        /**
         * Arguments str to str6 map to the six fields in declaration order.
         */
        public PayLaterVerifyInputFragmentArguments(String str, String str2, String str3, String str4, String str5, String str6) {
            super((byte) 0);
            // Every null check runs before any assignment, so a failing call throws without
            // building a partial holder.
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "payLaterName");
            Intrinsics.checkNotNull(str4, "mobileNumber");
            Intrinsics.checkNotNull(str5, "transactionRefNo");
            Intrinsics.checkNotNull(str6, "dueDate");
            this.base64Request = str;
            this.checksum = str2;
            this.payLaterName = str3;
            this.mobileNumber = str4;
            this.transactionRefNo = str5;
            this.dueDate = str6;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getPayLaterName() {
            return this.payLaterName;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayLaterVerifyInputFragmentArguments)) {
                return false;
            }
            PayLaterVerifyInputFragmentArguments payLaterVerifyInputFragmentArguments = (PayLaterVerifyInputFragmentArguments) obj;
            // All six comparisons are exact string equality, so case or spacing differences in any
            // field, including dueDate, make the holders unequal.
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) payLaterVerifyInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) payLaterVerifyInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.payLaterName, (Object) payLaterVerifyInputFragmentArguments.payLaterName)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) payLaterVerifyInputFragmentArguments.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.transactionRefNo, (Object) payLaterVerifyInputFragmentArguments.transactionRefNo)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.dueDate, (Object) payLaterVerifyInputFragmentArguments.dueDate)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A six-term fold with multiplier 31 over the non-null strings in declaration order,
            // with dueDate added last without a further multiply.
            return (((((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.payLaterName.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.transactionRefNo.hashCode()) * 31) + this.dueDate.hashCode();
        }

        @Override
        public String toString() {
            return "PayLaterVerifyInputFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", payLaterName=" + this.payLaterName + ", mobileNumber=" + this.mobileNumber + ", transactionRefNo=" + this.transactionRefNo + ", dueDate=" + this.dueDate + ')';
        }
    }

    /**
     * Holds an encoded request, a checksum and a pay-later name, all required, plus an optional
     * list of offer tags.
     */
    public static final class PayLaterCredentialInputFragmentArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final String payLaterName;
        private final ArrayList<String> offerTags;

        public PayLaterCredentialInputFragmentArguments(String str, String str2, String str3, ArrayList<String> arrayList) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "payLaterName");
            this.base64Request = str;
            this.checksum = str2;
            this.payLaterName = str3;
            // offerTags is stored as passed, whether null or not. Null and an empty list are
            // distinct values here: areEqual treats them as unequal, null hashes to 0, and an
            // empty list hashes to 1.
            this.offerTags = arrayList;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getPayLaterName() {
            return this.payLaterName;
        }

        /**
         * Returns the stored list or null. Changing the list changes this holder's equality and
         * hash.
         */
        public final ArrayList<String> getOfferTags() {
            return this.offerTags;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayLaterCredentialInputFragmentArguments)) {
                return false;
            }
            PayLaterCredentialInputFragmentArguments payLaterCredentialInputFragmentArguments = (PayLaterCredentialInputFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) payLaterCredentialInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) payLaterCredentialInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.payLaterName, (Object) payLaterCredentialInputFragmentArguments.payLaterName)) {
                return false;
            }
            // Tag lists must match element by element in the same order.
            if (!Intrinsics.areEqual((Object) this.offerTags, (Object) payLaterCredentialInputFragmentArguments.offerTags)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The three required strings are hashed directly. Only offerTags needs the null branch
            // at the end.
            int hashCode = this.base64Request.hashCode();
            int hashCode2 = this.checksum.hashCode();
            int hashCode3 = this.payLaterName.hashCode();
            ArrayList<String> offerTags2 = this.offerTags;
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (offerTags2 == null ? 0 : offerTags2.hashCode());
        }

        @Override
        public String toString() {
            return "PayLaterCredentialInputFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", payLaterName=" + this.payLaterName + ", offerTags=" + this.offerTags + ')';
        }
    }

    /**
     * Holds an optional title and message. It is the one holder here with no null checks, so both
     * fields may be null.
     */
    public static final class LoadingBottomsheetArguments extends Arguments {
        private final String title;
        private final String message;

        /**
         * str becomes the title and str2 the message. A null value for either is kept as given.
         */
        public LoadingBottomsheetArguments(String str, String str2) {
            super((byte) 0);
            this.title = str;
            this.message = str2;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingBottomsheetArguments)) {
                return false;
            }
            LoadingBottomsheetArguments loadingBottomsheetArguments = (LoadingBottomsheetArguments) obj;
            // Two holders with both fields null are equal, because areEqual matches null with
            // null.
            if (!Intrinsics.areEqual((Object) this.title, (Object) loadingBottomsheetArguments.title)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.message, (Object) loadingBottomsheetArguments.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, a title of "a" (hash 97) with a null message gives 97*31 + 0 = 3007,
            // and two null fields give 0.
            int i = 0;
            String str = this.title;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.message;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            // A null title or message prints as the text null.
            return "LoadingBottomsheetArguments(title=" + this.title + ", message=" + this.message + ')';
        }
    }

    /**
     * Holds a title, a message, a request code, and the primary and secondary titles. All four
     * strings are required.
     */
    public static final class DpayBottomsheetFragmentArguments extends Arguments {
        private final String title;
        private final String message;
        private final int requestCode;
        private final String primaryTitle;
        private final String secondaryTitle;

        /**
         * The int request code is the third parameter, between message and primaryTitle, and it is
         * the only value that is not null-checked.
         */
        public DpayBottomsheetFragmentArguments(String str, String str2, int i, String str3, String str4) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "title");
            Intrinsics.checkNotNull(str2, "message");
            Intrinsics.checkNotNull(str3, "primaryTitle");
            Intrinsics.checkNotNull(str4, "secondaryTitle");
            this.title = str;
            this.message = str2;
            this.requestCode = i;
            this.primaryTitle = str3;
            this.secondaryTitle = str4;
        }

        public final String getMessage() {
            return this.message;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getPrimaryTitle() {
            return this.primaryTitle;
        }

        public final String getSecondaryTitle() {
            return this.secondaryTitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DpayBottomsheetFragmentArguments)) {
                return false;
            }
            DpayBottomsheetFragmentArguments dpayBottomsheetFragmentArguments = (DpayBottomsheetFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.title, (Object) dpayBottomsheetFragmentArguments.title)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.message, (Object) dpayBottomsheetFragmentArguments.message)) {
                return false;
            }
            // The request code is compared in its declaration position, after the two leading
            // strings.
            if (this.requestCode != dpayBottomsheetFragmentArguments.requestCode) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.primaryTitle, (Object) dpayBottomsheetFragmentArguments.primaryTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.secondaryTitle, (Object) dpayBottomsheetFragmentArguments.secondaryTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The request code is mixed into the middle of the fold, following field order:
            // ((((t*31 + m)*31 + r)*31 + p)*31 + s, where r is the raw requestCode and the other
            // letters are the string hashes.
            return (((((((this.title.hashCode() * 31) + this.message.hashCode()) * 31) + this.requestCode) * 31) + this.primaryTitle.hashCode()) * 31) + this.secondaryTitle.hashCode();
        }

        @Override
        public String toString() {
            return "DpayBottomsheetFragmentArguments(title=" + this.title + ", message=" + this.message + ", requestCode=" + this.requestCode + ", primaryTitle=" + this.primaryTitle + ", secondaryTitle=" + this.secondaryTitle + ')';
        }
    }

    /**
     * Holds an encoded request, its checksum, a request code and a card token. The three strings
     * are required.
     */
    public static final class CvvFragmentArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final int requestCode;
        private final String cardToken;

        /**
         * Parameter order is base64Request, checksum, the int request code, cardToken.
         */
        public CvvFragmentArguments(String str, String str2, int i, String str3) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "cardToken");
            this.base64Request = str;
            this.checksum = str2;
            this.requestCode = i;
            this.cardToken = str3;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final String getCardToken() {
            return this.cardToken;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CvvFragmentArguments)) {
                return false;
            }
            CvvFragmentArguments cvvFragmentArguments = (CvvFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) cvvFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) cvvFragmentArguments.checksum)) {
                return false;
            }
            // The request code is compared between the checksum and the card token, following
            // declaration order.
            if (this.requestCode != cvvFragmentArguments.requestCode) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.cardToken, (Object) cvvFragmentArguments.cardToken)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Gives ((b*31 + c)*31 + r)*31 + k, where r is the raw requestCode and k is the card
            // token's hash.
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.requestCode) * 31) + this.cardToken.hashCode();
        }

        @Override
        public String toString() {
            // The card token appears in the output as given, after the request code.
            return "CvvFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", requestCode=" + this.requestCode + ", cardToken=" + this.cardToken + ')';
        }
    }

    /**
     * Holds an encoded request, an optional PaymentResult, optional WalletDetails and a required
     * DreamXWalletInfo. It carries no checksum field.
     */
    public static final class CreateWalletSuccessFragmentArguments extends Arguments {
        private final String base64Request;
        private final PaymentResult paymentResult;
        private final WalletDetails walletDetails;
        private final DreamXWalletInfo dreamXWalletInfo;

        /**
         * Parameter order is base64Request, paymentResult2, walletDetails2, dreamXWalletInfo2.
         */
        public CreateWalletSuccessFragmentArguments(String str, PaymentResult paymentResult2, WalletDetails walletDetails2, DreamXWalletInfo dreamXWalletInfo2) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            // Only base64Request and dreamXWalletInfo are checked. paymentResult2 and
            // walletDetails2 may be null and are stored as given.
            Intrinsics.checkNotNull(dreamXWalletInfo2, "dreamXWalletInfo");
            this.base64Request = str;
            this.paymentResult = paymentResult2;
            this.walletDetails = walletDetails2;
            this.dreamXWalletInfo = dreamXWalletInfo2;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final DreamXWalletInfo getDreamXWalletInfo() {
            return this.dreamXWalletInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CreateWalletSuccessFragmentArguments)) {
                return false;
            }
            CreateWalletSuccessFragmentArguments createWalletSuccessFragmentArguments = (CreateWalletSuccessFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) createWalletSuccessFragmentArguments.base64Request)) {
                return false;
            }
            // The two nullable objects compare equal when both are null, and otherwise through
            // their own equals.
            if (!Intrinsics.areEqual((Object) this.paymentResult, (Object) createWalletSuccessFragmentArguments.paymentResult)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.walletDetails, (Object) createWalletSuccessFragmentArguments.walletDetails)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.dreamXWalletInfo, (Object) createWalletSuccessFragmentArguments.dreamXWalletInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, with paymentResult and walletDetails both null, the result is b*31^3 +
            // d, where b is the request's hash and d is the wallet info's hash.
            int hashCode = this.base64Request.hashCode();
            PaymentResult paymentResult2 = this.paymentResult;
            int i = 0;
            int hashCode2 = (hashCode * 31) + (paymentResult2 == null ? 0 : paymentResult2.hashCode());
            WalletDetails walletDetails2 = this.walletDetails;
            if (walletDetails2 != null) {
                i = walletDetails2.hashCode();
            }
            return (((hashCode2 * 31) + i) * 31) + this.dreamXWalletInfo.hashCode();
        }

        @Override
        public String toString() {
            return "CreateWalletSuccessFragmentArguments(base64Request=" + this.base64Request + ", paymentResult=" + this.paymentResult + ", walletDetails=" + this.walletDetails + ", dreamXWalletInfo=" + this.dreamXWalletInfo + ')';
        }
    }

    /**
     * Holds an encoded request, its checksum, required WalletDetails, and the withJit flag.
     */
    public static final class CreateWalletFragmentArguments extends Arguments {
        private final String base64Request;
        private final String checksum;
        private final WalletDetails walletDetails;
        private final boolean withJit;

        /**
         * Parameter order is base64Request, checksum, walletDetails, and z for withJit. The three
         * references are null-checked first.
         */
        public CreateWalletFragmentArguments(String str, String str2, WalletDetails walletDetails2, boolean z) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(walletDetails2, "walletDetails");
            this.base64Request = str;
            this.checksum = str2;
            this.walletDetails = walletDetails2;
            this.withJit = z;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final boolean isWithJit() {
            return this.withJit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CreateWalletFragmentArguments)) {
                return false;
            }
            CreateWalletFragmentArguments createWalletFragmentArguments = (CreateWalletFragmentArguments) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) createWalletFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) createWalletFragmentArguments.checksum)) {
                return false;
            }
            // walletDetails is required here, unlike in the success holder above, and it is
            // compared with equals through areEqual.
            if (!Intrinsics.areEqual((Object) this.walletDetails, (Object) createWalletFragmentArguments.walletDetails)) {
                return false;
            }
            if (this.withJit != createWalletFragmentArguments.withJit) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.base64Request.hashCode();
            int hashCode2 = this.checksum.hashCode();
            int hashCode3 = this.walletDetails.hashCode();
            // withJit adds 1 when true and 0 when false, as the final term of the fold.
            boolean withJit2 = this.withJit;
            int i2 = withJit2 ? 1 : 0;
            int i = i2;
            if (withJit2) {
                i = 1;
            }
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
        }

        @Override
        public String toString() {
            return "CreateWalletFragmentArguments(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", walletDetails=" + this.walletDetails + ", withJit=" + this.withJit + ')';
        }
    }

    /**
     * Holds an int flow value, an encoded request, its checksum and a boxed, optional request
     * code.
     */
    public static final class AddCardFragmentArguments extends Arguments {
        private final int flow;
        private final String base64Request;
        private final String checksum;
        /**
         * Boxed Integer, so unlike the int request codes of the other holders it can be null.
         */
        private final Integer requestCode;

        /**
         * Parameter order is flow, base64Request, checksum, and the nullable num for the request
         * code.
         */
        public AddCardFragmentArguments(int i, String str, String str2, Integer num) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            this.flow = i;
            this.base64Request = str;
            this.checksum = str2;
            this.requestCode = num;
        }

        /**
         * Returns null when no request code was given. Assigning that result to an int
         * auto-unboxes it and throws NullPointerException.
         */
        public final Integer getRequestCode() {
            return this.requestCode;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final int getFlow() {
            return this.flow;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddCardFragmentArguments)) {
                return false;
            }
            AddCardFragmentArguments addCardFragmentArguments = (AddCardFragmentArguments) obj;
            // flow is compared first, as a primitive.
            if (this.flow != addCardFragmentArguments.flow) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) addCardFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) addCardFragmentArguments.checksum)) {
                return false;
            }
            // areEqual compares the Integer values with equals, so two boxes holding the same
            // number match even when they are different objects.
            if (!Intrinsics.areEqual((Object) this.requestCode, (Object) addCardFragmentArguments.requestCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // flow leads the fold. A null request code adds 0, which is also the hash of Integer
            // 0, so null and 0 collide in hashCode but stay unequal in equals.
            int i = this.flow;
            int hashCode = this.base64Request.hashCode();
            int hashCode2 = this.checksum.hashCode();
            Integer requestCode2 = this.requestCode;
            return (((((i * 31) + hashCode) * 31) + hashCode2) * 31) + (requestCode2 == null ? 0 : requestCode2.hashCode());
        }

        @Override
        public String toString() {
            // A null request code prints as the text null, which distinguishes it from 0 in the
            // output.
            return "AddCardFragmentArguments(flow=" + this.flow + ", base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", requestCode=" + this.requestCode + ')';
        }
    }
}
