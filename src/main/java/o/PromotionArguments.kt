package o

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size

/** The filters of a promotions request: the banner size and the banner types asked for. */
class PromotionArguments private constructor(
    val size: Size?,
    val bannerTypes: List<FeedBannerType>,
) {
    class Builder {
        private var size: Size? = null
        private var bannerTypes: List<FeedBannerType> = emptyList()

        fun size(size: Size): Builder = apply { this.size = size }

        fun bannerTypes(bannerTypes: List<FeedBannerType>): Builder = apply { this.bannerTypes = bannerTypes }

        fun build(): PromotionArguments = PromotionArguments(size, bannerTypes)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
