package o

import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * One user row (avatar, title, subtitle, detail text); taps go to the listener.
 */
data class UserRowItem(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val userType: UserType?,
    val listener: UserRowListener? = null,
)
