/*
 * Checks, under Robolectric, how loss notifications for a cached ad's placement count toward a
 * per-unit limit that removes the ad, and which price stays stored. Each test builds state with
 * the helpers and then asserts on the ready count and the stored price.
 */
package com.tradplus.ads.core;

import static org.junit.Assert.assertEquals;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.config.ConfigLoadManager;
import com.tradplus.ads.base.network.response.ConfigBean;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.core.cache.AdCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Static state lasts between tests, so each test uses its own unit ids.
@RunWith(RobolectricTestRunner.class)
public class LosNotificationManagerTest {

    private static final String PLACEMENT = "asp1";

    @Before
    public void setUp() {
        // Gives the shared GlobalTradPlus a real Application before each test, so no code run by a
        // test reads a null Context.
        GlobalTradPlus.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    private static void cacheAd(String unit) {
        ConfigBean bean = new ConfigBean();
        bean.setAdsource_placement_id(PLACEMENT);
        // Always index 0, so caching again for a unit replaces its entry and ready never goes
        // above 1.
        AdCacheManager.getInstance().addAdCache(unit, 0, new AdCache(bean));
    }

    private static void setLimit(String unit, int times) {
        ConfigResponse config = new ConfigResponse();
        config.setPrice_strategy_times(times);
        ConfigLoadManager.getInstance().setLocalConfigResponse(unit, config);
    }

    private static void lose(String unit, int times, Double price) {
        for (int i = 0; i < times; i++) {
            LosNotificationManager.handleLosNotification(unit, PLACEMENT, price);
        }
    }

    private static int ready(String unit) {
        return AdCacheManager.getInstance().getReadyAdNum(unit);
    }

    @Test
    public void thirdLossStoresPriceAndRemovesCachedAd() {
        cacheAd("u1");
        // No limit is set for u1, so the default of three applies: the ad survives two losses and
        // the third removes it.
        lose("u1", 2, 1.5);
        assertEquals(1, ready("u1"));
        lose("u1", 1, 1.5);
        assertEquals(0, ready("u1"));
        assertEquals(1.5, LosNotificationManager.getStoredPrice("u1", PLACEMENT), 0);
    }

    @Test
    public void storedPriceIsReadOnce() {
        setLimit("u2", 1);
        cacheAd("u2");
        lose("u2", 1, 2.5);
        assertEquals(2.5, LosNotificationManager.getStoredPrice("u2", PLACEMENT), 0);
        // The first read clears the price, so the second read returns 0.0.
        assertEquals(0.0, LosNotificationManager.getStoredPrice("u2", PLACEMENT), 0);
    }

    @Test
    public void usedOrRemovedCacheStartsCountAgain() {
        cacheAd("u3");
        lose("u3", 2, 1.0);
        LosNotificationManager.onCacheUsed("u3", PLACEMENT);
        // onCacheUsed reset the count, so these two losses make a count of two, not four, and the
        // ad stays.
        lose("u3", 2, 1.0);
        assertEquals(1, ready("u3"));

        AdCacheManager.getInstance().removeAdsCache("u3", PLACEMENT);
        assertEquals(0, ready("u3"));
        // Removal also reset the count, so two more losses still leave the new ad in place.
        cacheAd("u3");
        lose("u3", 2, 1.0);
        assertEquals(1, ready("u3"));
    }

    @Test
    public void lossesWithoutCachedAdAreNotCounted() {
        // With no ad cached these three losses are not counted, so the single loss after caching
        // makes a count of one.
        lose("u4", 3, 1.0);
        cacheAd("u4");
        lose("u4", 1, 1.0);
        assertEquals(1, ready("u4"));
    }

    @Test
    public void configuredLimitIsUsedAndNonPositiveFallsBackToThree() {
        setLimit("u5", 2);
        cacheAd("u5");
        lose("u5", 2, 1.0);
        assertEquals(0, ready("u5"));

        // A limit of 0 is not used and the default of three applies instead.
        setLimit("u6", 0);
        cacheAd("u6");
        lose("u6", 2, 1.0);
        assertEquals(1, ready("u6"));
        lose("u6", 1, 1.0);
        assertEquals(0, ready("u6"));
    }

    @Test
    public void missingOrNonPositivePriceKeepsEarlierPrice() {
        setLimit("u7", 1);
        cacheAd("u7");
        lose("u7", 1, 3.0);
        cacheAd("u7");
        // With limit 1 every loss removes the ad, so it is cached again before each one; the null
        // and negative prices leave 3.0 stored.
        lose("u7", 1, null);
        cacheAd("u7");
        lose("u7", 1, -1.0);
        assertEquals(0, ready("u7"));
        assertEquals(3.0, LosNotificationManager.getStoredPrice("u7", PLACEMENT), 0);
    }

    @Test
    public void emptyUnitIdIsIgnored() {
        setLimit("", 1);
        cacheAd("");
        // Even with a limit of 1, the loss for the empty unit id is ignored and the ad stays.
        lose("", 1, 1.0);
        assertEquals(1, ready(""));
    }
}
