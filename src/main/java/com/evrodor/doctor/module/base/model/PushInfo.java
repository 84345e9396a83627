/*
 * Carries a push message's type, id and time, plus a JSON extra string that getExtra decodes into
 * a class the caller picks, such as UrlForwardExtra or IMExtra.
 */
package com.evrodor.doctor.module.base.model;

import com.evrodor.common.util.GsonUtils;

import java.io.Serializable;

public class PushInfo implements Serializable {

    private static final long serialVersionUID = 1059195215585178676L;

    /**
     * Starts at -1 and stays there when the type is never set.
     */
    public int messageType = -1;

    public long messageId;

    public String extra;

    public String pushTime;

    /**
     * A null extra returns null without parsing; any exception from decoding is printed and also
     * yields null.
     */
    public <T> T getExtra(Class<T> clazz) {
        if (extra == null) {
            return null;
        }
        try {
            return GsonUtils.fromJsonOrNull(extra, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static class UrlForwardExtra {
        public int naviType;
        public int action;
        public String naviUrl;
        public static final int ACTION_UPDATE_USER_INFO = 4097;
    }

    public static class IMExtra {
        public int actionType;
        public String data;
    }

}
