package o

/**
 * The name the follow/unfollow result mappers give to a GraphQL result; the same Apollo Response
 * as [ApiResult].
 */
typealias ApiResponse<T> = com.apollographql.apollo.api.Response<T>
