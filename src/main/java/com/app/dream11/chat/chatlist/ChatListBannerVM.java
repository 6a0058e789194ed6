/*
 * View model for the chat tab's promotion banner; it does not fetch anything itself.
 * fetchPromotion publishes a request, a pair of the refresh flag and arguments for small chat
 * banners, on a BehaviorSubject for a subscriber to act on. That subscriber reports the outcome
 * through promotionListener, which writes promotionVisibility; because that is an ObservableField,
 * bindings on it update. Requests are published only when shouldShowBanners, fixed at
 * construction, is true, so otherwise visibility stays at its initial false.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import common.FlowOperationListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.FeedBannerTypeMapper;
import o.PromotionArguments;
import io.reactivex.subjects.BehaviorSubject;

public final class ChatListBannerVM extends BaseObservable {
    private final FlowOperationListener listener;
    private final boolean shouldShowBanners;
    /**
     * Stored and exposed unchanged; nothing in this class reads it.
     */
    private final long scrollDuration;
    private ObservableField<Boolean> promotionVisibility;
    private final String source;
    private final BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;
    private final MyPromotionView.Instrument promotionListener;

    public ChatListBannerVM(boolean shouldShowBanners, FlowOperationListener listener, long scrollDuration) {
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;
        this.promotionVisibility = new ObservableField<>(false);
        this.source = "chat_tab";
        // Requests go out through this subject; a subscriber attached later (the banner view, bound
        // after the screen's first start asked) receives the last one too.
        BehaviorSubject<Pair<Boolean, PromotionArguments>> create = BehaviorSubject.create();
        this.fetchPromotions = create;
        this.promotionListener = new MyPromotionView.Instrument() {
            @Override
            public void onPromotionFetchComplete(boolean success, boolean isEmpty) {
                // Visibility becomes true only when the fetch succeeded with banners; a failed or
                // empty fetch sets it to false.
                ChatListBannerVM.this.getPromotionVisibility().set(Boolean.valueOf(success && (!isEmpty)));
            }
        };
    }

    // Default-argument constructor: bits set in mask make the matching arguments fall back to their defaults.
    public ChatListBannerVM(boolean shouldShowBanners, FlowOperationListener listener, long scrollDuration, int mask, DefaultConstructorMarker marker) {
        // Bit 2 resets the listener to null and bit 4 resets scrollDuration to 0; for example,
        // mask 6 yields a null listener and 0L whatever was passed. Bit 1 is not checked, so
        // shouldShowBanners is always taken as given.
        this(shouldShowBanners, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? 0L : scrollDuration);
    }

    public final boolean getShouldShowBanners() {
        return this.shouldShowBanners;
    }

    public final FlowOperationListener getListener() {
        return this.listener;
    }

    public final long getScrollDuration() {
        return this.scrollDuration;
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return this.promotionVisibility;
    }

    /**
     * promotionListener looks the field up through the getter on every callback, so after a
     * replacement results go to the new field, and bindings still holding the old one stop seeing
     * updates.
     */
    public final void setPromotionVisibility(ObservableField<Boolean> promotionVisibility) {
        this.promotionVisibility = promotionVisibility;
    }

    public final String getSource() {
        return this.source;
    }

    public final BehaviorSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return this.fetchPromotions;
    }

    public final MyPromotionView.Instrument getPromotionListener() {
        return this.promotionListener;
    }

    public final void fetchPromotion(boolean refresh) {
        // New arguments are built on each call; the refresh flag is not interpreted here and
        // travels unchanged as the pair's first element.
        if (this.shouldShowBanners) {
            PromotionArguments build = PromotionArguments.builder().size(Size.SMALL).bannerTypes(FeedBannerTypeMapper.toBannerTypes(FeedBannerType.CHAT_BANNER)).build();
            this.fetchPromotions.onNext(new Pair<>(Boolean.valueOf(refresh), build));
        }
    }
}
