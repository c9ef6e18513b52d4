/*
 * Counts loss notifications for each ad unit and ad-source placement pair, and removes that
 * placement's cached waterfall ad once the count reaches a limit. Counts live only in a static
 * in-memory map, so they start over with the process. The price given with the evicting
 * notification is kept in shared preferences until getStoredPrice reads it once. Removing or using
 * a cache resets its count through onCacheRemoved and onCacheUsed.
 */
package com.tradplus.ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.common.SPUtil;
import com.tradplus.ads.base.config.ConfigLoadManager;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.core.cache.AdCache;

import java.util.HashMap;
import java.util.Map;

public class LosNotificationManager {

    private static final String TAG = "LosNotificationManager";
    private static final String SP_NAME_LOS_PRICE = "tp_los_price";
    private static final String SEPARATOR = "_";
    // los计数：key是unitid_aspid，value是次数

    private static final Map<String, Integer> sLosCountMap = new HashMap<>();

    /**
     * Used when the unit's config is missing or has no positive price_strategy_times; with this
     * value the third counted loss evicts.
     */
    private static final int DEFAULT_LOS_LIMIT = 3;

    /**
     * Returns null if either id is empty, otherwise joins them, so "u1" and "p9" give "u1_p9";
     * callers treat an empty key as a reason to stop.
     */
    private static String generateCacheKey(String adUnitId, String adsourcePlacementId) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(adsourcePlacementId)) {
            return null;
        }
        return adUnitId + SEPARATOR + adsourcePlacementId;
    }

    /**
     * Reads only the in-memory map; a key with no entry counts as zero.
     */
    private static int getLosCount(Context context, String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return 0;
        }
        Integer count = sLosCountMap.get(cacheKey);
        return count != null ? count : 0;
    }

    /**
     * A count of zero removes the entry instead of storing it, so reset keys leave nothing behind
     * in the map.
     */
    private static void saveLosCount(Context context, String cacheKey, int count) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        if (count == 0) {
            sLosCountMap.remove(cacheKey);
        } else {
            sLosCountMap.put(cacheKey, count);
        }
    }

    /**
     * Stored as a float, so the price loses precision, and it overwrites any earlier price under
     * the same key.
     */
    private static void savePrice(Context context, String cacheKey, double price) {
        if (context == null || TextUtils.isEmpty(cacheKey)) {
            return;
        }
        SPUtil.putFloat(context, SP_NAME_LOS_PRICE, cacheKey, (float) price);
        LogUtil.ownShow("savePrice : " + price);
    }

    /**
     * A zero or negative configured value falls back to the default, so the limit is always at
     * least 1.
     */
    private static int getLosLimit(String adUnitId) {
        ConfigResponse configResponse = ConfigLoadManager.getInstance().getLocalConfigResponse(adUnitId);
        if (configResponse != null && configResponse.getPrice_strategy_times() > 0) {
            return configResponse.getPrice_strategy_times();
        }
        return DEFAULT_LOS_LIMIT;
    }

    /**
     * Read-once: a positive price is deleted after it is read, so a second call returns 0.0 until
     * another eviction stores a new price.
     */
    public static double getStoredPrice(String adUnitId, String adsourcePlacementId) {
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(adsourcePlacementId)) {
            return 0.0;
        }
        String cacheKey = generateCacheKey(adUnitId, adsourcePlacementId);
        if (TextUtils.isEmpty(cacheKey)) {
            return 0.0;
        }
        float price = SPUtil.getFloat(context, SP_NAME_LOS_PRICE, cacheKey, 0);
        if (price > 0) {
            SPUtil.delete(context, SP_NAME_LOS_PRICE, cacheKey);
        }
        return price;
    }

    public static void handleLosNotification(String adUnitId, String adsourcePlacementId, Double price) {
        LogUtil.ownShow("handleLosNotification adunitid == " + adUnitId + ",aspid == " +adsourcePlacementId + ",price == " + price);
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(adsourcePlacementId)) {
            return;
        }

        SparseArray<AdCache> adCaches = AdCacheManager.getInstance().getWaterFallCaches(adUnitId);
        if (adCaches == null || adCaches.size() == 0) {
            LogUtil.ownShow("handleLosNotification adCaches == null or size == 0");
            return;
        }

        AdCache targetCache = null;
        // The first cache whose placement id matches is taken; later matches are not checked.
        for (int i = 0; i < adCaches.size(); i++) {
            AdCache adCache = adCaches.valueAt(i);
            if (adCache != null && adCache.getConfigBean() != null &&
                    adsourcePlacementId.equals(adCache.getConfigBean().getAdsource_placement_id())) {
                targetCache = adCache;
                break;
            }
        }

        // A loss for a placement with no cached ad is not counted at all.
        if (targetCache == null) {
            LogUtil.ownShow("handleLosNotification targetCache == null for aspid: " + adsourcePlacementId);
            return;
        }

        String cacheKey = generateCacheKey(adUnitId, adsourcePlacementId);
        if (TextUtils.isEmpty(cacheKey)) {
            LogUtil.ownShow("handleLosNotification cacheKey == null");
            return;
        }

        int currentCount = getLosCount(context, cacheKey);
        int losLimit = getLosLimit(adUnitId);
        LogUtil.ownShow("handleLosNotification currentCount == " + currentCount + ",losLimit ==" + losLimit );
        int newCount = currentCount + 1;

        // With a limit of 3, counts 1 and 2 are stored; on the third notification newCount is 3,
        // so the ad is evicted. With a limit of 1, every counted notification evicts.
        if (newCount >= losLimit) {
            // A null or non-positive price skips saving and leaves any earlier stored price in
            // place.
            if (price != null && price > 0) {
                savePrice(context, cacheKey, price);
            }

            // The count is reset before removal, so the next ad for this placement starts from
            // zero.
            saveLosCount(context, cacheKey, 0);

            LogUtil.ownShow("handleLosNotification removeAdsCache adunitid== " + adUnitId + ",aspid ==" + adsourcePlacementId);

            AdCacheManager.getInstance().removeAdsCache(adUnitId, adsourcePlacementId);

            LogUtil.ownShow("handleLosNotification getReadyAdNum == " + AdCacheManager.getInstance().getReadyAdNum(adUnitId));
        } else {
            saveLosCount(context, cacheKey, newCount);
        }
    }

    public static void onCacheRemoved(String adUnitId, String adsourcePlacementId) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(adsourcePlacementId)) {
            return;
        }
        String cacheKey = generateCacheKey(adUnitId, adsourcePlacementId);
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        // A null context is fine here because saveLosCount only touches the in-memory map.
        saveLosCount(null, cacheKey, 0);
    }

    public static void onCacheUsed(String adUnitId, String adsourcePlacementId) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(adsourcePlacementId)) {
            return;
        }
        String cacheKey = generateCacheKey(adUnitId, adsourcePlacementId);

        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        // Resetting on use means only losses between two uses add up towards the limit.
        saveLosCount(null, cacheKey, 0);
    }
}
