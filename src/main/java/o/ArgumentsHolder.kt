package o

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import java.util.Date

/**
 * The filters of a promotions request, in the order the promotions query takes them: banner size,
 * banner types, start and end date, tour id (a null one is left out of the query).
 */
data class ArgumentsHolder(
    val first: Size?,
    val second: List<FeedBannerType>,
    val third: Date?,
    val fourth: Date?,
    val fifth: Int?
)
