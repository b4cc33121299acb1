/*
 * Wraps one GoodInfo so it can sit in the VIP view model's goods list and selection LiveData.
 */
package com.welsalia.common.data.bean;

public class GoodInfoWrap {
    private final GoodInfo goodInfo;

    public GoodInfoWrap(GoodInfo goodInfo) {
        this.goodInfo = goodInfo;
    }

    public GoodInfo getGoodInfo() {
        return goodInfo;
    }
}
