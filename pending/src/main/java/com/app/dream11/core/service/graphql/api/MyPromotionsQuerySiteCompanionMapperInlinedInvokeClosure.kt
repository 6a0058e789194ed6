package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

class MyPromotionsQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Site> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Site? = MyPromotionsQuery.Site(reader)
}
