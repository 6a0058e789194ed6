/*
 * Holds eight nullable wallet fields: link and transaction flags, balance, channel, account
 * existence, eligibility, and credit and debit limits. Getters expose every field except
 * walletChannel. Still, equals, hashCode and toString use all eight fields in the order they are
 * declared, so two responses that differ only in channel are not equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * DTO class for individual wallet response
 */
public final class WalletResponse {
    private Boolean isLinked;

    private Boolean transactionPossible;

    private Double balance;

    /**
     * No getter exists for this field; within this class only equals, hashCode and toString read
     * it.
     */
    private String walletChannel;

    private Boolean accountExist;

    private Boolean isEligible;

    private Double creditLimit;

    private Double debitLimit;

    public final Boolean getIsLinked() {
        return isLinked;
    }

    public final Boolean getTransactionPossible() {
        return transactionPossible;
    }

    public final Double getBalance() {
        return balance;
    }

    public final Boolean getAccountExist() {
        return accountExist;
    }

    public final Boolean getIsEligible() {
        return isEligible;
    }

    public final Double getCreditLimit() {
        return creditLimit;
    }

    public final Double getDebitLimit() {
        return debitLimit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletResponse)) {
            return false;
        } else if (!Intrinsics.areEqual(isLinked, ((WalletResponse) other).isLinked)) {
            return false;
        } else if (!Intrinsics.areEqual(transactionPossible, ((WalletResponse) other).transactionPossible)) {
            return false;
        } else if (!Intrinsics.areEqual(balance, ((WalletResponse) other).balance)) {
            return false;
        } else if (!Intrinsics.areEqual(walletChannel, ((WalletResponse) other).walletChannel)) {
            return false;
        } else if (!Intrinsics.areEqual(accountExist, ((WalletResponse) other).accountExist)) {
            return false;
        } else if (!Intrinsics.areEqual(isEligible, ((WalletResponse) other).isEligible)) {
            return false;
        } else if (!Intrinsics.areEqual(creditLimit, ((WalletResponse) other).creditLimit)) {
            return false;
        } else if (!Intrinsics.areEqual(debitLimit, ((WalletResponse) other).debitLimit)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Boolean bool = isLinked;
        // Starts as the null hash for debitLimit and is replaced only when debitLimit is present,
        // the same null-as-0 rule each field uses.
        int i = 0;
        int i2 = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = transactionPossible;
        int hashCode = bool2 == null ? 0 : bool2.hashCode();
        Double d = balance;
        int hashCode2 = d == null ? 0 : d.hashCode();
        String str = walletChannel;
        int hashCode3 = str == null ? 0 : str.hashCode();
        Boolean bool3 = accountExist;
        int hashCode4 = bool3 == null ? 0 : bool3.hashCode();
        Boolean bool4 = isEligible;
        int hashCode5 = bool4 == null ? 0 : bool4.hashCode();
        Double d2 = creditLimit;
        int hashCode6 = d2 == null ? 0 : d2.hashCode();
        Double d3 = debitLimit;
        if (d3 != null) {
            i = d3.hashCode();
        }
        // Each step multiplies the running value by 31 and adds the next field's hash, with int
        // overflow wrapping. Example: if only isLinked is true (hash 1231), the result is 1231
        // times 31 seven times.
        return (((((((((((((i2 * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    @Override
    public String toString() {
        Boolean bool = isLinked;
        Boolean bool2 = transactionPossible;
        Double d = balance;
        String str = walletChannel;
        Boolean bool3 = accountExist;
        Boolean bool4 = isEligible;
        Double d2 = creditLimit;
        Double d3 = debitLimit;
        // A null field prints as the text null.
        return "WalletResponse(isLinked=" + bool + ", transactionPossible=" + bool2 + ", balance=" + d + ", walletChannel=" + str + ", accountExist=" + bool3 + ", isEligible=" + bool4 + ", creditLimit=" + d2 + ", debitLimit=" + d3 + ")";
    }
}
