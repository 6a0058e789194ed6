package o

/** One recommended profile as the profile layouts show it: picture, name, a subtitle line and the user it opens. */
data class RecommendedProfile(
    val userGuid: String,
    val name: String,
    val subtitle: String?,
    val avatarUrl: String?,
)
