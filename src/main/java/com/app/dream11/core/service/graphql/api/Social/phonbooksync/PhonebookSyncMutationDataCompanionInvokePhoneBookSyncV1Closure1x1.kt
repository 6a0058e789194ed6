package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A stateless singleton, used wherever a function from a reader to PhoneBookSyncV1 is expected.
 */
internal object PhonebookSyncMutationDataCompanionInvokePhoneBookSyncV1Closure1x1 :
    Function1<ResponseReader, PhonebookSyncMutation.PhoneBookSyncV1> {
    override fun invoke(reader: ResponseReader): PhonebookSyncMutation.PhoneBookSyncV1 =
        PhonebookSyncMutation.PhoneBookSyncV1.invoke(reader)
}
