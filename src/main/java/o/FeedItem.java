/*
 * A feed entry holding start and end dates, a banner list, a size and a priority, created only
 * through Builder. build copies the builder's fields into a new instance through package-level
 * static setters. Builder exposes only banners and size, so startDate, endDate and priority stay
 * null or 0 unless code in the package assigns the builder's fields directly.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;

import java.util.Date;
import java.util.List;

public class FeedItem {
    private Date startDate;
    private Date endDate;
    private List<FeedBannerType> banners;
    private Size size;
    private int priority;

    public List<FeedBannerType> getBanners() {
        return banners;
    }

    public Size getSize() {
        return size;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getPriority() {
        return priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    static void setStartDate(FeedItem instance, Date startDate) {
        instance.startDate = startDate;
    }

    /**
     * The raw List parameter is stored without any element type check.
     */
    static void setBanners(FeedItem instance, List banners) {
        instance.banners = banners;
    }

    static void setSize(FeedItem instance, Size size) {
        instance.size = size;
    }

    static void setPriority(FeedItem instance, int priority) {
        instance.priority = priority;
    }

    static void setEndDate(FeedItem instance, Date endDate) {
        instance.endDate = endDate;
    }

    public static final class Builder {
        Date startDate;
        Date endDate;
        List<FeedBannerType> banners;
        Size size;
        int priority;

        /**
         * The private constructor makes builder() the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder banners(List<FeedBannerType> val) {
            banners = val;
            return this;
        }

        public Builder size(Size val) {
            size = val;
            return this;
        }

        /**
         * Each call creates a new FeedItem, but the banner List reference is shared with the
         * builder rather than copied.
         */
        public FeedItem build() {
            FeedItem appbottomsheetfeeditem = new FeedItem();
            FeedItem.setStartDate(appbottomsheetfeeditem, startDate);
            FeedItem.setEndDate(appbottomsheetfeeditem, endDate);
            FeedItem.setSize(appbottomsheetfeeditem, size);
            FeedItem.setBanners(appbottomsheetfeeditem, banners);
            FeedItem.setPriority(appbottomsheetfeeditem, priority);
            return appbottomsheetfeeditem;
        }
    }
}
