/*
 * Holds one contact row plus the linked user profile and its social connection status, with
 * value-style equals, hashCode and toString over all twelve fields. id, contactName and
 * phoneNumber are fixed at construction, and userProfilePic, loyaltyLevel and isFollowing have no
 * setters. The user id, guid, team name, full name, profile pic and connection status can be
 * changed later. mSocialConnectionStatus is checked non-null on every path that sets it, and
 * hashCode relies on that.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsDBModel {
    private final int id;
    private final String contactName;
    private final String phoneNumber;
    private String userProfilePic;
    private int dream11UserId;
    private Integer loyaltyLevel;
    private String dream11GUserId;
    private String dream11ProfilePic;
    private String dream11UserFullName;
    private String dream11TeamName;
    private boolean isFollowing;
    private String mSocialConnectionStatus;

    /**
     * Only mSocialConnectionStatus is null-checked; every other reference argument may be null.
     * str3 goes to dream11GUserId and num to loyaltyLevel, while str4, str5 and str6 fill team
     * name, full name and profile pic in that order, which differs from the field declaration
     * order.
     */
    public ContactsDBModel(int i, String str, String str2, String user_profile_pic, int i3, String str3, Integer num, String str4, String str5, String str6, boolean z, String str7) {
        Intrinsics.checkNotNullParameter(str7, "mSocialConnectionStatus");
        this.id = i;
        this.contactName = str;
        this.phoneNumber = str2;
        this.userProfilePic = user_profile_pic;
        this.dream11UserId = i3;
        this.dream11GUserId = str3;
        this.loyaltyLevel = num;
        this.dream11TeamName = str4;
        this.dream11UserFullName = str5;
        this.dream11ProfilePic = str6;
        this.isFollowing = z;
        this.mSocialConnectionStatus = str7;
    }

    // Each set bit of i3 replaces the matching optional argument with its default value.
    public ContactsDBModel(int i, String str, String str2, String str3, int i2, String str4, Integer num, String str5, String str6, String str7, boolean z, String str8, int i3) {
        // Bits 1 to 8 are never tested, so the first four arguments always pass through. Bit 16
        // zeroes the user id, bits 32 to 512 null out the five optional references, 1024 clears
        // isFollowing and 2048 makes the status empty. Example: mask 2064 (16 + 2048) passes str4
        // onward but gives dream11UserId 0 and status "".
        this(i, str, str2, str3, (i3 & 16) != 0 ? 0 : i2, (i3 & 32) != 0 ? null : str4, (i3 & 64) != 0 ? null : num, (i3 & 128) != 0 ? null : str5, (i3 & 256) != 0 ? null : str6, (i3 & 512) != 0 ? null : str7, (i3 & 1024) != 0 ? false : z, (i3 & 2048) != 0 ? "" : str8);
    }

    public final int getId() {
        return this.id;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getUserProfilePic() {
        return this.userProfilePic;
    }

    public final int getDream11UserId() {
        return this.dream11UserId;
    }

    public final void setDream11UserId(int i) {
        this.dream11UserId = i;
    }

    public final String getDream11GUserId() {
        return this.dream11GUserId;
    }

    public final void setDream11GUserId(String str) {
        this.dream11GUserId = str;
    }

    public final Integer getLoyaltyLevel() {
        return this.loyaltyLevel;
    }

    public final void setDream11TeamName(String str) {
        this.dream11TeamName = str;
    }

    public final String getDream11TeamName() {
        return this.dream11TeamName;
    }

    public final void setDream11UserFullName(String str) {
        this.dream11UserFullName = str;
    }

    public final String getDream11UserFullName() {
        return this.dream11UserFullName;
    }

    public final String getDream11ProfilePic() {
        return this.dream11ProfilePic;
    }

    public final void setDream11ProfilePic(String str) {
        this.dream11ProfilePic = str;
    }

    public final boolean isFollowing() {
        return this.isFollowing;
    }

    public final String getMSocialConnectionStatus() {
        return this.mSocialConnectionStatus;
    }

    /**
     * A zero id, which the mask constructor gives when bit 16 is set, counts as no linked user,
     * and so does any negative id.
     */
    public final boolean hasDream11UserId() {
        return this.dream11UserId > 0;
    }

    /**
     * Stores the raw string; a null argument throws at once instead of breaking hashCode later.
     */
    public final void setMSocialConnectionStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mSocialConnectionStatus = str;
    }

    /**
     * Maps the enum to its string through SocialHelper. If the helper returns null, the expression
     * check throws and the previous status is kept.
     */
    public final void setMSocialConnectionStatus(MyConnectionStatus myConnectionStatus) {
        Intrinsics.checkNotNullParameter(myConnectionStatus, "myConnectionStatus");
        String status = SocialHelper.getUserConnectionStatusString(myConnectionStatus);
        Intrinsics.checkNotNullExpressionValue(status, "getUserConnectionStatusString(myConnectionStatus)");
        this.mSocialConnectionStatus = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsDBModel)) {
            return false;
        }
        ContactsDBModel duration = (ContactsDBModel) obj;
        if (this.id != duration.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.contactName, (Object) duration.contactName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.phoneNumber, (Object) duration.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.userProfilePic, (Object) duration.userProfilePic)) {
            return false;
        }
        if (this.dream11UserId != duration.dream11UserId) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dream11GUserId, (Object) duration.dream11GUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loyaltyLevel, duration.loyaltyLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dream11TeamName, (Object) duration.dream11TeamName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dream11UserFullName, (Object) duration.dream11UserFullName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dream11ProfilePic, (Object) duration.dream11ProfilePic)) {
            return false;
        }
        if (this.isFollowing != duration.isFollowing) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.mSocialConnectionStatus, (Object) duration.mSocialConnectionStatus);
    }

    @Override
    public final int hashCode() {
        int i = this.id;
        String str = this.contactName;
        int hashCode = i * 31;
        int hashCode2 = str != null ? str.hashCode() : 0;
        String str2 = this.phoneNumber;
        int hashCode3 = ((hashCode + hashCode2) * 31) + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.userProfilePic;
        int hashCode4 = ((((hashCode3 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + this.dream11UserId) * 31;
        String str4 = this.dream11GUserId;
        int hashCode5 = hashCode4 + (str4 != null ? str4.hashCode() : 0);
        Integer num = this.loyaltyLevel;
        int hashCode6 = (hashCode5 * 31) + (num != null ? num.hashCode() : 0);
        String str5 = this.dream11TeamName;
        int hashCode7 = (hashCode6 * 31) + (str5 != null ? str5.hashCode() : 0);
        String str6 = this.dream11UserFullName;
        int hashCode8 = (hashCode7 * 31) + (str6 != null ? str6.hashCode() : 0);
        String str7 = this.dream11ProfilePic;
        int hashCode9 = str7 != null ? str7.hashCode() : 0;
        int i3 = this.isFollowing ? 1 : 0;
        // The status is hashed without a null guard, relying on the non-null checks in the
        // constructor and both setters.
        return (((((hashCode8 * 31) + hashCode9) * 31) + i3) * 31) + this.mSocialConnectionStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "ContactsDBModel(id=" + this.id + ", contactName=" + this.contactName + ", phoneNumber=" + this.phoneNumber + ", userProfilePic=" + this.userProfilePic + ", dream11UserId=" + this.dream11UserId + ", dream11GUserId=" + this.dream11GUserId + ", loyaltyLevel=" + this.loyaltyLevel + ", dream11TeamName=" + this.dream11TeamName + ", dream11UserFullName=" + this.dream11UserFullName + ", dream11ProfilePic=" + this.dream11ProfilePic + ", isFollowing=" + this.isFollowing + ", mSocialConnectionStatus=" + this.mSocialConnectionStatus + ")";
    }
}
