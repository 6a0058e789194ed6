/*
 * Holds a wallet's KycInfo, a withJit flag and an optional d11Winnings amount in final fields set
 * once by the constructors and exposed only through getters; being Serializable, its KycInfo
 * member must be serializable too for serialization to succeed.
 */
package com.alralin.commons.wallets;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DreamXWalletInfo implements Serializable {

    private final KycInfo kycInfo;
    private final boolean withJit;
    private final Double d11Winnings;

    public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings) {
        // Throws when kycInfo is null, while d11Winnings is accepted as null, so getD11Winnings
        // callers must handle a null result.
        Intrinsics.checkNotNullParameter(kycInfo, "kycInfo");

        this.kycInfo = kycInfo;
        this.withJit = withJit;
        this.d11Winnings = d11Winnings;
    }

    // Default-argument constructor: bit 2 of the mask selects the default withJit, bit 4 the default d11Winnings.
    public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 6 sets both bits, so the object gets withJit false and d11Winnings
        // null whatever was passed; kycInfo has no default and is still null-checked.
        this(kycInfo, (defaultsMask & 2) != 0 ? false : withJit, (defaultsMask & 4) != 0 ? null : d11Winnings);
    }

    public final Double getD11Winnings() {
        return this.d11Winnings;
    }

    public final KycInfo getKycInfo() {
        return kycInfo;
    }

    public final boolean getWithJit() {
        return withJit;
    }

}
