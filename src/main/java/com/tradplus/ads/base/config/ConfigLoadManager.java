/*
 * Keeps an in-memory map from unit id to its ConfigResponse behind a singleton: the setter stores
 * a unit's config and the getter returns it.
 */
package com.tradplus.ads.base.config;

import com.tradplus.ads.base.network.response.ConfigResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds each unit's config once it is handed in; loading it from the ad service is not part of
 * this code.
 */
public class ConfigLoadManager {

    private static final ConfigLoadManager sInstance = new ConfigLoadManager();

    private final Map<String, ConfigResponse> mConfigResponses = new HashMap<>();

    public static ConfigLoadManager getInstance() {
        return sInstance;
    }

    public ConfigResponse getLocalConfigResponse(String adUnitId) {
        // Returns null for a unit whose config was never set.
        return mConfigResponses.get(adUnitId);
    }

    public void setLocalConfigResponse(String adUnitId, ConfigResponse configResponse) {
        // A later call for the same id replaces the earlier config.
        mConfigResponses.put(adUnitId, configResponse);
    }
}
