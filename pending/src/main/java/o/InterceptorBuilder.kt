package o

import okhttp3.Interceptor

fun buildInterceptor(init: InterceptorBuilder.() -> Unit): Interceptor {
    val builder = InterceptorBuilder()
    // Each call configures a fresh builder before build.
    builder.init()
    return builder.build()
}
