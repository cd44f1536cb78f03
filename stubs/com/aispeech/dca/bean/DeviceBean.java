/*
 * Stand-in for com.aispeech.dca.bean.DeviceBean (AISpeech DCA SDK), which no registry serves: a
 * speaker as bound to the user's account.
 */
package com.aispeech.dca.bean;

public class DeviceBean {
    private String deviceName;
    private String productId;
    private String deviceAlias;
    private String deviceType;
    private StandardDeviceTypeBean standardDeviceTypeBean;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setStandardDeviceTypeBean(StandardDeviceTypeBean standardDeviceTypeBean) {
        this.standardDeviceTypeBean = standardDeviceTypeBean;
    }

    @Override
    public String toString() {
        return "DeviceBean{deviceName=" + deviceName + ", productId=" + productId + ", deviceAlias="
                + deviceAlias + ", deviceType=" + deviceType + ", standardDeviceTypeBean="
                + standardDeviceTypeBean + "}";
    }
}
