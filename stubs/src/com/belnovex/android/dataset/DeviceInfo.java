// Stand-in for the push SDK's device-info keys (not served): the keys of getDeviceInfo's data.
package com.belnovex.android.dataset;

public final class DeviceInfo {
    /** Push state of the device: "A" active, "D" disabled. */
    public static final String ACTIVITY = "activity";
    /** Advertising push state: "A" active, "D" disabled. */
    public static final String AD_ACTIVITY = "ad_activity";
    public static final String IDENTITY = "identity";
    public static final String DEVICE_IDX = "device_idx";

    private DeviceInfo() {
    }
}
