/*
 * Plain bean carrying one placement id, which AdCacheManager compares to find the cached ad to
 * remove.
 */
package com.tradplus.ads.base.network.response;

/**
 * The config of one ad source placement in a unit's waterfall.
 */
public class ConfigBean {

    private String adsource_placement_id;

    public String getAdsource_placement_id() {
        return adsource_placement_id;
    }

    public void setAdsource_placement_id(String adsource_placement_id) {
        this.adsource_placement_id = adsource_placement_id;
    }
}
