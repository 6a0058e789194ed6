/*
 * ResponseFieldMapper that builds a MyPromotionsQuery.Site by handing the reader directly to the
 * Site constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyPromotionsQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Site> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Site = MyPromotionsQuery.Site(reader)
}
