/*
 * Exposes MeQuery.FirebaseKey.invoke as an Apollo ResponseFieldMapper, so each map call builds one
 * FirebaseKey from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MeQueryFirebaseKeyCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MeQuery.FirebaseKey> {
  public override fun map(responseReader: ResponseReader): MeQuery.FirebaseKey =
      MeQuery.FirebaseKey.invoke(responseReader)
}
