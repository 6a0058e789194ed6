package shared

import com.alralin.commons.AuthModel

/** Gives the request being paid, decoded. */
interface AuthModelProvider {
    fun provideAuthModel(): AuthModel
}
