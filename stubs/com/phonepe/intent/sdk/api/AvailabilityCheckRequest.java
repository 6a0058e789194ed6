// Stand-in for the PhonePe intent SDK's availability-check request and its builder (billing, not served).
package com.phonepe.intent.sdk.api;

public final class AvailabilityCheckRequest {
    final String data;
    final String checksum;

    AvailabilityCheckRequest(String data, String checksum) {
        this.data = data;
        this.checksum = checksum;
    }

    public static final class AvailabilityCheckRequestBuilder {
        private String data;
        private String checksum;

        public AvailabilityCheckRequestBuilder setData(String data) {
            this.data = data;
            return this;
        }

        public AvailabilityCheckRequestBuilder setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        public AvailabilityCheckRequest build() {
            return new AvailabilityCheckRequest(data, checksum);
        }
    }
}
