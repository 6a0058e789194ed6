/*
 * Gives one static entry point to the payment operations: six getters return the shared singleton
 * objects for wallet, card, UPI, direct UPI, net banking and pay-later calls. init records the
 * Application in ApplicationHolder, sets up the SDK config and then initializes the UPI object, in
 * that order. wipe clears the SDK's shared-preferences storage for the given context.
 */
package com.alralin.nonui;

import static internal.ArgChecks.checkNotNull;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alralin.commons.storage.SharedPreferencesStorage;

import o.ApplicationHolder;
import internal.SdkSetup;

public final class AlraLin {

    private static final WalletOps wallet = WalletOps.INSTANCE;

    private static final CardOps card = CardOps.INSTANCE;

    private static final UpiOps upi = UpiOps.INSTANCE;

    private static final UpiDirectOps upiDirect = UpiDirectOps.INSTANCE;

    private static final NetBankingOps netBanking = NetBankingOps.INSTANCE;

    private static final PayLaterOps payLater = PayLaterOps.INSTANCE;

    public static WalletOps getWallet() {
        return wallet;
    }

    public static CardOps getCard() {
        return card;
    }

    public static UpiOps getUpi() {
        return upi;
    }

    public static UpiDirectOps getUpiDirect() {
        return upiDirect;
    }

    public static NetBankingOps getNetBanking() {
        return netBanking;
    }

    public static PayLaterOps getPayLater() {
        return payLater;
    }

    /**
     * The holder is set first, so the config setup and upi.init that follow run after the
     * Application has been recorded.
     */
    public static void init(@NonNull Application application) {
        checkNotNull(application, "application");
        ApplicationHolder.setApplication(application);
        SdkSetup.Config.initialize(application);
        upi.init(application);
    }

    public static void wipe(@NonNull Context context) {
        checkNotNull(context, "context");
        // Builds a new storage wrapper on each call and clears it; nothing is cached between
        // calls.
        new SharedPreferencesStorage(context).clear();
    }
}
