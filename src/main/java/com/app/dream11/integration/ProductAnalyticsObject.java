package com.app.dream11.integration;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** A product's analytics attributes (name to value), sent as one nested object of an event. */
public class ProductAnalyticsObject implements Serializable {
    private final LinkedHashMap<String, Object> productDataMap = new LinkedHashMap<>();

    public ProductAnalyticsObject put(String key, Object value) {
        productDataMap.put(key, value);
        return this;
    }

    public Map<String, Object> getProductDataMap() {
        return productDataMap;
    }
}
