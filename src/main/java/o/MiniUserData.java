/*
 * Value holder for a user's mini profile. It holds identity, display names, picture and badge
 * URLs, a verification flag, social connection and channel details, and contest statistics such as
 * win rate, awards and score. Only userType has a getter in this class. equals, hashCode and
 * toString cover all seventeen fields in declaration order.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MiniUserData {
    private final int id;
    private final String name;
    private final UserType userType;
    private final String teamName;
    private final String profilePicUrl;
    private final String officialTickUrl;
    private final boolean isMobileNumberVerified;
    private final String userGuid;
    /**
     * socialConnectionStatus, channelUrl and customType are not final, unlike the other fields.
     * Because they feed equals and hashCode, changing them would change how an instance hashes.
     */
    private SocialHelper.ConnectionStatus socialConnectionStatus;
    private final String userLocation;
    private String channelUrl;
    private ChannelCustomType customType;
    private final Integer winRate;
    private final String contestSize;
    private final Integer totalAwards;
    private final List<Award> awards;
    private final Integer totalScore;

    public MiniUserData(int id, String name, UserType userType, String teamName, String profilePicUrl, String officialTickUrl, boolean isMobileNumberVerified, String userGuid, SocialHelper.ConnectionStatus socialConnectionStatus, String userLocation, String channelUrl, ChannelCustomType customType, Integer winRate, String contestSize, Integer totalAwards, List<Award> awards, Integer totalScore) {
        this.id = id;
        this.name = name;
        this.userType = userType;
        this.teamName = teamName;
        this.profilePicUrl = profilePicUrl;
        this.officialTickUrl = officialTickUrl;
        this.isMobileNumberVerified = isMobileNumberVerified;
        this.userGuid = userGuid;
        this.socialConnectionStatus = socialConnectionStatus;
        this.userLocation = userLocation;
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.winRate = winRate;
        this.contestSize = contestSize;
        this.totalAwards = totalAwards;
        this.awards = awards;
        this.totalScore = totalScore;
    }

    public final UserType getUserType() {
        return this.userType;
    }

    public int hashCode() {
        // Each nullable field contributes 0 when it is null. id contributes its int value
        // directly, and the boolean contributes 1 or 0.
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        int userTypeHash = this.userType == null ? 0 : this.userType.hashCode();
        int teamNameHash = this.teamName == null ? 0 : this.teamName.hashCode();
        int profilePicUrlHash = this.profilePicUrl == null ? 0 : this.profilePicUrl.hashCode();
        int officialTickUrlHash = this.officialTickUrl == null ? 0 : this.officialTickUrl.hashCode();
        int verifiedHash = this.isMobileNumberVerified ? 1 : 0;
        int userGuidHash = this.userGuid == null ? 0 : this.userGuid.hashCode();
        int connectionStatusHash = this.socialConnectionStatus == null ? 0 : this.socialConnectionStatus.hashCode();
        int userLocationHash = this.userLocation == null ? 0 : this.userLocation.hashCode();
        int channelUrlHash = this.channelUrl == null ? 0 : this.channelUrl.hashCode();
        int customTypeHash = this.customType == null ? 0 : this.customType.hashCode();
        int winRateHash = this.winRate == null ? 0 : this.winRate.hashCode();
        int contestSizeHash = this.contestSize == null ? 0 : this.contestSize.hashCode();
        int totalAwardsHash = this.totalAwards == null ? 0 : this.totalAwards.hashCode();
        int awardsHash = this.awards == null ? 0 : this.awards.hashCode();
        int totalScoreHash = this.totalScore == null ? 0 : this.totalScore.hashCode();
        // Folds the field hashes with multiplier 31 in declaration order, and int overflow wraps
        // silently. For example, with id=1 and nameHash=5, the partial result is 1*31+5=36, which
        // is multiplied by 31 again before userTypeHash is added.
        return (((((((((((((((this.id * 31 + nameHash) * 31 + userTypeHash) * 31 + teamNameHash) * 31 + profilePicUrlHash) * 31
                + officialTickUrlHash) * 31 + verifiedHash) * 31 + userGuidHash) * 31 + connectionStatusHash) * 31
                + userLocationHash) * 31 + channelUrlHash) * 31 + customTypeHash) * 31 + winRateHash) * 31
                + contestSizeHash) * 31 + totalAwardsHash) * 31 + awardsHash) * 31 + totalScoreHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MiniUserData) {
                MiniUserData miniUserData = (MiniUserData) obj;
                // userType, socialConnectionStatus and customType are compared by reference with
                // !=, and the other object fields use the null-safe areEqual. The first mismatch
                // returns false.
                if (this.id != miniUserData.id || !Intrinsics.areEqual(this.name, miniUserData.name) || this.userType != miniUserData.userType || !Intrinsics.areEqual(this.teamName, miniUserData.teamName) || !Intrinsics.areEqual(this.profilePicUrl, miniUserData.profilePicUrl) || !Intrinsics.areEqual(this.officialTickUrl, miniUserData.officialTickUrl) || this.isMobileNumberVerified != miniUserData.isMobileNumberVerified || !Intrinsics.areEqual(this.userGuid, miniUserData.userGuid) || this.socialConnectionStatus != miniUserData.socialConnectionStatus || !Intrinsics.areEqual(this.userLocation, miniUserData.userLocation) || !Intrinsics.areEqual(this.channelUrl, miniUserData.channelUrl) || this.customType != miniUserData.customType || !Intrinsics.areEqual(this.winRate, miniUserData.winRate) || !Intrinsics.areEqual(this.contestSize, miniUserData.contestSize) || !Intrinsics.areEqual(this.totalAwards, miniUserData.totalAwards) || !Intrinsics.areEqual(this.awards, miniUserData.awards) || !Intrinsics.areEqual(this.totalScore, miniUserData.totalScore)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Lists all seventeen fields in declaration order.
     */
    public String toString() {
        return "MiniUserData(id=" + this.id + ", name=" + this.name + ", userType=" + this.userType + ", teamName=" + this.teamName + ", profilePicUrl=" + this.profilePicUrl + ", officialTickUrl=" + this.officialTickUrl + ", isMobileNumberVerified=" + this.isMobileNumberVerified + ", userGuid=" + this.userGuid + ", socialConnectionStatus=" + this.socialConnectionStatus + ", userLocation=" + this.userLocation + ", channelUrl=" + this.channelUrl + ", customType=" + this.customType + ", winRate=" + this.winRate + ", contestSize=" + this.contestSize + ", totalAwards=" + this.totalAwards + ", awards=" + this.awards + ", totalScore=" + this.totalScore + ')';
    }
}
