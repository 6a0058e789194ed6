/*
 * Holds a UPI link status, a list of VPA accounts and a meta string, with getters for the status
 * and accounts and value-based equals, hashCode and toString over all three fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.payment.dmock.UpiStatus;

import java.util.ArrayList;

public final class UpiPluginFetchResponseMock {

    private UpiStatus linkedStatus;

    private ArrayList<VpaAccount> vpaAccounts;

    private String meta;

    public final UpiStatus getLinkedStatus() {
        return this.linkedStatus;
    }

    /**
     * Returns the field's own list, so changes to it show up in this object.
     */
    public final ArrayList<VpaAccount> getVpaAccounts() {
        return this.vpaAccounts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also fails for null, so equals(null) returns false.
        if (!(obj instanceof UpiPluginFetchResponseMock)) {
            return false;
        }
        UpiPluginFetchResponseMock upiPluginFetchResponseMock = (UpiPluginFetchResponseMock) obj;
        // linkedStatus is compared by reference; meta and vpaAccounts use EqualityUtils.
        if (this.linkedStatus != upiPluginFetchResponseMock.linkedStatus) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so a null meta matches only another null meta.
        if (!Intrinsics.areEqual((Object) this.meta, (Object) upiPluginFetchResponseMock.meta)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.vpaAccounts, (Object) upiPluginFetchResponseMock.vpaAccounts);
    }

    /**
     * Folds the three hashes with multiplier 31: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        // A null field makes this throw NullPointerException.
        return (((this.linkedStatus.hashCode() * 31) + this.meta.hashCode()) * 31) + this.vpaAccounts.hashCode();
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null".
        return "UpiPluginFetchResponseMock(linkedStatus=" + this.linkedStatus + ", meta=" + this.meta + ", vpaAccounts=" + this.vpaAccounts + ')';
    }

}
