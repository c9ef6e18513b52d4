/*
 * Immutable holder pairing a cached ad with the ConfigBean of its placement, which AdCacheManager
 * reads when matching a placement id.
 */
package com.tradplus.ads.core.cache;

import com.tradplus.ads.base.network.response.ConfigBean;

/**
 * A loaded ad kept ready for a unit, with the config of the placement it came from.
 */
public class AdCache {

    private final ConfigBean mConfigBean;

    public AdCache(ConfigBean configBean) {
        mConfigBean = configBean;
    }

    public ConfigBean getConfigBean() {
        return mConfigBean;
    }
}
