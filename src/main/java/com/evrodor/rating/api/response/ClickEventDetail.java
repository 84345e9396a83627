/*
 * Holds one click event code, either a given string or a JSON object built from the screen name,
 * element path and element content. Instances are pooled: obtain reuses a released instance when
 * one is available, and recycle returns it to the pool. Equality depends only on the event code.
 */
package com.evrodor.rating.api.response;

import com.google.gson.JsonObject;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import java.util.Objects;

public class ClickEventDetail {

    /**
     * Keeps at most 10 released instances; once it is full, further releases are simply not kept.
     */
    private static final Pools.SimplePool<ClickEventDetail> POOLS = new Pools.SimplePool<>(10);

    private ClickEventDetail() {

    }

    private String eventCode;

    @NonNull
    public static ClickEventDetail obtain(@NonNull String eventCode) {
        // The pool returns null when it is empty, so a new instance is created.
        ClickEventDetail clickEventDetail = POOLS.acquire();
        if (clickEventDetail == null) {
            clickEventDetail = new ClickEventDetail();
        }
        // Overwrites whatever code the reused instance held before.
        clickEventDetail.eventCode = eventCode;
        return clickEventDetail;
    }

    @NonNull
    public static ClickEventDetail obtain(String screenName, String elementPath, String elementContent) {
        ClickEventDetail clickEventDetail = POOLS.acquire();
        if (clickEventDetail == null) {
            clickEventDetail = new ClickEventDetail();
        }
        JsonObject jsonObject = new JsonObject();
        if (screenName != null) {
            jsonObject.addProperty("screenName", screenName);
        }
        if (elementPath != null) {
            jsonObject.addProperty("elementPath", elementPath);
        }
        if (elementContent != null) {
            jsonObject.addProperty("elementContent", elementContent);
        }
        // Only non-null arguments become keys; for example ("Home", null, null) gives
        // {"screenName":"Home"}.
        clickEventDetail.eventCode = jsonObject.toString();
        return clickEventDetail;
    }

    /**
     * After this call the instance may be handed to another obtain caller, so it must not be used
     * again. Releasing the same instance twice makes SimplePool throw, and that is swallowed here.
     */
    public void recycle() {
        try {
            POOLS.release(this);
        } catch (Exception ignored) {

        }
    }

    public String getEventCode() {
        return eventCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClickEventDetail that = (ClickEventDetail) o;
        return Objects.equals(eventCode, that.eventCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventCode);
    }
}
