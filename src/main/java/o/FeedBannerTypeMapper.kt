package o

import com.app.dream11.core.service.graphql.api.type.FeedBannerType

/** Turns the banner types a screen shows into the list a promotions request takes. */
object FeedBannerTypeMapper {
    @JvmStatic
    fun toBannerTypes(vararg types: FeedBannerType): List<FeedBannerType> = types.toList()
}
