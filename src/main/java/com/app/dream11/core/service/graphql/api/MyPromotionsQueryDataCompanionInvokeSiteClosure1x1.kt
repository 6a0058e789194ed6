/*
 * Function object that reads a MyPromotionsQuery.Site by handing the ResponseReader to the Site
 * constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyPromotionsQueryDataCompanionInvokeSiteClosure1x1 : (ResponseReader)->MyPromotionsQuery.Site {
  override fun invoke(reader: ResponseReader): MyPromotionsQuery.Site = MyPromotionsQuery.Site(reader)
}
