/*
 * One purchasable item as returned by PayHelper.loadGoods, which is handed this class; with no
 * setters or constructor, code here only reads it, sending id to PayHelper.pay.
 */
package com.welsalia.common.data.bean;

public class GoodInfo {
    private String id;
    private String name;
    private double realPrice;
    /**
     * Boxed Boolean, so it can also be null.
     */
    private Boolean reducedSwitch;
    private boolean isAlipayRenewal;
    private String renewalScene;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public Boolean getReducedSwitch() {
        return reducedSwitch;
    }

    public boolean isAlipayRenewal() {
        return isAlipayRenewal;
    }

    public String getRenewalScene() {
        return renewalScene;
    }
}
