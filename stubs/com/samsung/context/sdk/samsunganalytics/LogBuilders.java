package com.samsung.context.sdk.samsunganalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's log builders: each builds a plain map of its fields. Not the
 * real SDK: see README.
 */
public class LogBuilders {
    public static final String SCREEN_VIEW = "screenView";
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_VALUE = "eventValue";

    public abstract static class LogBuilder {
        protected final Map<String, String> mLog = new HashMap<>();

        public LogBuilder setScreenView(String screenView) {
            mLog.put(SCREEN_VIEW, screenView);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(mLog);
        }
    }

    public static class EventBuilder extends LogBuilder {
        public EventBuilder setEventName(String eventName) {
            mLog.put(EVENT_NAME, eventName);
            return this;
        }

        public EventBuilder setEventValue(long value) {
            mLog.put(EVENT_VALUE, String.valueOf(value));
            return this;
        }
    }
}
