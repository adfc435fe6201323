package com.samsung.android.sdk;

/**
 * Stand-in for the device SDK's exception, thrown when a device lacks a feature. Not the real
 * SDK: see README.
 */
public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
