/*
 * A closed set of states for a wallet flow. The private constructor leaves the nested classes as
 * the only possible subclasses. Dismissed, Idle and Reset carry no data and exist as single
 * instances, so they compare by identity. The other four states are value classes whose equals,
 * hashCode and toString cover every field, so two states of the same type with equal payloads
 * compare equal. Callers can branch on the concrete type and read the payload through the getters.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.wallets.WalletDetails;

import kotlin.jvm.internal.Intrinsics;

public abstract class WalletFlowState {
    /**
     * Being private, this constructor is reachable only from the nested classes, so no outside
     * type can add a state.
     */
    private WalletFlowState() {
    }

    /**
     * Has a single instance and no data, so the reference equality inherited from Object is
     * enough.
     */
    public static final class Dismissed extends WalletFlowState {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
        }
    }

    /**
     * Follows the same single-instance pattern as Dismissed.
     */
    public static final class Idle extends WalletFlowState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    /**
     * Follows the same single-instance pattern as Dismissed.
     */
    public static final class Reset extends WalletFlowState {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
        }
    }

    /**
     * Requires non-null wallet details and rejects null at construction.
     */
    public static final class OtpVerified extends WalletFlowState {
        private final WalletDetails walletDetails;

        public OtpVerified(WalletDetails walletDetails) {
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OtpVerified)) {
                return false;
            }
            OtpVerified otpVerified = (OtpVerified) other;
            // Intrinsics.areEqual is a null-safe equals, used here even though the details can
            // never be null.
            if (!Intrinsics.areEqual(this.walletDetails, otpVerified.walletDetails)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // No null guard is needed, because the constructor rejects null details.
            return this.walletDetails.hashCode();
        }

        public final String toString() {
            return "OtpVerified(walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * Shows or hides a loading sheet. Message and title are optional and may be null, unlike the
     * required payloads of the other data states.
     */
    public static final class ToggleLoadingBottomSheet extends WalletFlowState {
        private final String loadingMessage;
        private final String loadingTitle;
        private final boolean shouldShow;

        public ToggleLoadingBottomSheet(boolean z, String str, String str2) {
            this.shouldShow = z;
            this.loadingMessage = str;
            this.loadingTitle = str2;
        }

        /**
         * Default-argument constructor. Mask bit 2 replaces str with null and mask bit 4 replaces
         * str2 with null. For example, mask 6 keeps z and nulls both texts, while mask 0 keeps all
         * three arguments. Bit 1 is never tested because shouldShow has no default.
         */
        public ToggleLoadingBottomSheet(boolean z, String str, String str2, int i) {
            this(z, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2);
        }

        public final String getLoadingMessage() {
            return this.loadingMessage;
        }

        public final String getLoadingTitle() {
            return this.loadingTitle;
        }

        public final boolean getShouldShow() {
            return this.shouldShow;
        }

        /**
         * All three fields must match, with the texts compared null-safely, so two hide states
         * with different messages are unequal.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToggleLoadingBottomSheet)) {
                return false;
            }
            ToggleLoadingBottomSheet toggleLoadingBottomSheet = (ToggleLoadingBottomSheet) other;
            if (this.shouldShow != toggleLoadingBottomSheet.shouldShow) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loadingMessage, toggleLoadingBottomSheet.loadingMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loadingTitle, toggleLoadingBottomSheet.loadingTitle)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            boolean z = this.shouldShow;
            // The nested conditional reduces to 1 for true and 0 for false. For example,
            // shouldShow=true with both texts null gives (1*31 + 0)*31 + 0 = 961.
            int hashCode = (z ? 1 : z ? 1 : 0) * 31;
            String str = this.loadingMessage;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.loadingTitle;
            return hashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        public final String toString() {
            return "ToggleLoadingBottomSheet(shouldShow=" + this.shouldShow + ", loadingMessage=" + this.loadingMessage + ", loadingTitle=" + this.loadingTitle + ')';
        }
    }

    /**
     * paymentResult is required but walletDetails may be null, so equals and hashCode handle the
     * details null-safely.
     */
    public static final class WalletCreated extends WalletFlowState {
        private final PaymentResult paymentResult;
        private final WalletDetails walletDetails;

        public WalletCreated(PaymentResult paymentResult, WalletDetails walletDetails) {
            Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");
            this.paymentResult = paymentResult;
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WalletCreated)) {
                return false;
            }
            WalletCreated walletCreated = (WalletCreated) other;
            if (!Intrinsics.areEqual(this.paymentResult, walletCreated.paymentResult)) {
                return false;
            }
            // Null details are equal only to null details.
            return Intrinsics.areEqual(this.walletDetails, walletCreated.walletDetails);
        }

        public final int hashCode() {
            int hashCode = this.paymentResult.hashCode();
            WalletDetails details = this.walletDetails;
            // Null details contribute 0, so the result is then paymentResult.hashCode() * 31.
            return hashCode * 31 + (details == null ? 0 : details.hashCode());
        }

        public final String toString() {
            return "WalletCreated(paymentResult=" + this.paymentResult + ", walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * Has the same shape as OtpVerified, with required wallet details only.
     */
    public static final class JitActivated extends WalletFlowState {
        private final WalletDetails walletDetails;

        public JitActivated(WalletDetails walletDetails) {
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Both classes are final and distinct, so a JitActivated never equals an OtpVerified
            // even when their details are equal.
            if (!(other instanceof JitActivated)) {
                return false;
            }
            JitActivated jitActivated = (JitActivated) other;
            if (!Intrinsics.areEqual(this.walletDetails, jitActivated.walletDetails)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.walletDetails.hashCode();
        }

        public final String toString() {
            return "JitActivated(walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * Holds a required payment result, and equality and hash code follow that result alone.
     */
    public static final class UserAcknowledged extends WalletFlowState {
        private final PaymentResult paymentResult;

        public UserAcknowledged(PaymentResult paymentResult) {
            Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");
            this.paymentResult = paymentResult;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserAcknowledged)) {
                return false;
            }
            UserAcknowledged userAcknowledged = (UserAcknowledged) other;
            if (!Intrinsics.areEqual(this.paymentResult, userAcknowledged.paymentResult)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // No null guard is needed, because the constructor rejects a null payment result.
            return this.paymentResult.hashCode();
        }

        public final String toString() {
            return "UserAcknowledged(paymentResult=" + this.paymentResult + ')';
        }
    }
}
