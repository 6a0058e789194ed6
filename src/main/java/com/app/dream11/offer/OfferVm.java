package com.app.dream11.offer;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State of the offers banner carousel: the promotion banners the backend returned (MyPromotions),
 * the screen they are shown on and the load they came from (both sent with image impressions).
 */
public class OfferVm {
    /** Told when the user taps a banner, with its position in the carousel. */
    public interface BannerClickListener {
        void onBannerClick(MyPromotionsQuery.PromotionFeedBanner banner, int position);
    }

    private final String source;
    private final String loadInstanceId;
    private final List<MyPromotionsQuery.PromotionFeedBanner> banners = new ArrayList<>();

    public OfferVm(String source, String loadInstanceId) {
        this.source = source;
        this.loadInstanceId = loadInstanceId;
    }

    public String getSource() {
        return source;
    }

    public String getLoadInstanceId() {
        return loadInstanceId;
    }

    public List<MyPromotionsQuery.PromotionFeedBanner> getBanners() {
        return Collections.unmodifiableList(banners);
    }

    /** Replaces the banners with those of a MyPromotions answer (none when it has no site). */
    public void setData(MyPromotionsQuery.Data data) {
        banners.clear();
        if (data != null && data.getSite() != null) {
            banners.addAll(data.getSite().getPromotionFeedBanners());
        }
    }

    /** The banner's title, read out for its image; null past the end of the list. */
    public String getContentDescriptionForBannerImage(int position) {
        if (position < 0 || position >= banners.size()) {
            return null;
        }
        return banners.get(position).getTitle();
    }

    /** Impressions are tracked only for banners that are in the list. */
    public boolean enableTracker(int position) {
        return position >= 0 && position < banners.size();
    }
}
