/*
 * Singleton holding, per unit id, a SparseArray of AdCache entries keyed by waterfall index.
 * addAdCache creates a unit's array on first use, removeAdsCache drops one entry by placement id
 * and then tells LosNotificationManager, and getReadyAdNum counts what is left.
 */
package com.tradplus.ads.core;

import android.util.SparseArray;

import com.tradplus.ads.core.cache.AdCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each unit's cached ads, keyed by their index in the unit's waterfall.
 */
public class AdCacheManager {

    private static final AdCacheManager sInstance = new AdCacheManager();

    private final Map<String, SparseArray<AdCache>> mWaterFallCaches = new HashMap<>();

    public static AdCacheManager getInstance() {
        return sInstance;
    }

    public void addAdCache(String adUnitId, int waterfallIndex, AdCache adCache) {
        SparseArray<AdCache> adCaches = mWaterFallCaches.get(adUnitId);
        if (adCaches == null) {
            adCaches = new SparseArray<>();
            mWaterFallCaches.put(adUnitId, adCaches);
        }
        // An entry already at this index is replaced, so caching twice at one index keeps the
        // count at one.
        adCaches.put(waterfallIndex, adCache);
    }

    public SparseArray<AdCache> getWaterFallCaches(String adUnitId) {
        return mWaterFallCaches.get(adUnitId);
    }

    public void removeAdsCache(String adUnitId, String adsourcePlacementId) {
        SparseArray<AdCache> adCaches = mWaterFallCaches.get(adUnitId);
        if (adCaches == null) {
            return;
        }
        // equals is called on adsourcePlacementId, so it must not be null.
        for (int i = 0; i < adCaches.size(); i++) {
            AdCache adCache = adCaches.valueAt(i);
            if (adCache != null && adCache.getConfigBean() != null &&
                    adsourcePlacementId.equals(adCache.getConfigBean().getAdsource_placement_id())) {
                adCaches.removeAt(i);
                // Only the first entry with a matching placement id is removed, and stopping right
                // after removeAt means no shifted index is read.
                break;
            }
        }
        // Runs even when no entry matched, but not when the unit has no array at all.
        LosNotificationManager.onCacheRemoved(adUnitId, adsourcePlacementId);
    }

    public int getReadyAdNum(String adUnitId) {
        SparseArray<AdCache> adCaches = mWaterFallCaches.get(adUnitId);
        return adCaches == null ? 0 : adCaches.size();
    }
}
