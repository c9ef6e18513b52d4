/*
 * Plain bean with one int setting, price_strategy_times, which reads 0 until set because Java
 * zeroes int fields.
 */
package com.tradplus.ads.base.network.response;

/**
 * A unit's config, as the ad service sends it.
 */
public class ConfigResponse {

    // How many losses a cached ad may take before it is removed.
    private int price_strategy_times;

    public int getPrice_strategy_times() {
        return price_strategy_times;
    }

    public void setPrice_strategy_times(int price_strategy_times) {
        this.price_strategy_times = price_strategy_times;
    }
}
