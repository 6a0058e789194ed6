package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel

/** What the block-user sheet's host is told about the block request. */
interface BlockUserView {
    fun onConnectionStatusUpdate(status: MyConnectionStatus)
    fun onSuccess(message: String)
    fun onError(error: ErrorModel)
}
