package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

import okhttp3.Response

/** 1xx */
fun Response.isInformational(): Boolean = this.code in 100..199

/** 4xx */
fun Response.isClientError(): Boolean = this.code in 400..499

/** 5xx */
fun Response.isServerError(): Boolean = this.code in 500..999
