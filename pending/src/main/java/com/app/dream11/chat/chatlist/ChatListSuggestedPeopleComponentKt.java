/*
 * Data-binding adapters that copy XML-bound values onto a ChatListSuggestedPeopleComponent.
 * Because requireAll is false, any attribute may be missing and arrive as null. Each value is
 * applied only when both it and the component are non-null, so a missing attribute leaves whatever
 * the component already held.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import o.RecommendationData;
import o.SuggestedPeopleCallback;

public final class ChatListSuggestedPeopleComponentKt {
    @BindingAdapter(requireAll = false, value = {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"})
    public static final void setRecommenededProfile(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, RecommendationData recommendationData, Boolean bool, String str, Integer num) {
        // Each setter here runs independently; for example, a non-null source with a null
        // chatListSize still updates the source and skips the size.
        if (str != null && chatListSuggestedPeopleComponent != null) {
            chatListSuggestedPeopleComponent.setSource(str);
        }
        if (num != null) {
            int intValue = num.intValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setChatListSize(intValue);
            }
        }
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setShouldMakeNetworkCall(booleanValue);
            }
        }
        // Only the callback inside the recommendation data is passed on; recommendation data whose
        // callback is null changes nothing on the component.
        if (recommendationData != null) {
            SuggestedPeopleCallback callback = recommendationData.getCallback();
            if (callback != null && chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setCallback(callback);
            }
        }
    }

    @BindingAdapter({"findContactVisibility"})
    public static final void setFindContactVisibility(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, Boolean bool) {
        // A null binding value leaves the component's current find-contact visibility untouched
        // rather than hiding it.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setFindContactVisibility(booleanValue);
            }
        }
    }
}
