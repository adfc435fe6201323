package com.samsung.context.sdk.samsunganalytics;

/**
 * Stand-in for the analytics SDK's configuration: it only holds what it is given. Not the real
 * SDK: see README.
 */
public class Configuration {
    private String mTrackingId;
    private String mVersion;
    private boolean mAutoDeviceId;

    public Configuration setTrackingId(String trackingId) {
        mTrackingId = trackingId;
        return this;
    }

    public Configuration setVersion(String version) {
        mVersion = version;
        return this;
    }

    public Configuration enableAutoDeviceId() {
        mAutoDeviceId = true;
        return this;
    }

    public String getTrackingId() {
        return mTrackingId;
    }
}
