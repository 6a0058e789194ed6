package com.app.dream11.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The API cache configuration (/apicacheconfiguration): a global version stored under its key, and
 * a version per API category; a changed version evicts the cached paths of that category.
 */
public class APICategoryResponse {
    private String globalCategoryVersionKey = "";
    private String globalCategoryVersion = "";
    private List<APICategory> apiCategoryList = new ArrayList<>();

    public String getGlobalCategoryVersionKey() {
        return globalCategoryVersionKey;
    }

    public String getGlobalCategoryVersion() {
        return globalCategoryVersion;
    }

    public List<APICategory> getAPICategoryList() {
        return apiCategoryList != null ? apiCategoryList : new ArrayList<>();
    }
}
