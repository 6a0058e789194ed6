/*
 * Acts as a ResponseFieldMapper for AmazonpayOrderMutation, turning a ResponseReader into the
 * mutation's Data by delegating straight to Data.invoke, with no state of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmazonpayOrderMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<AmazonpayOrderMutation.Data>
    {

  override fun map(responseReader: ResponseReader): AmazonpayOrderMutation.Data =
      AmazonpayOrderMutation.Data.invoke(responseReader)
}
