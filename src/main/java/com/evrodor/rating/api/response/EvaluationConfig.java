/*
 * Event lists parsed from the config response; Event fields are boxed, so fields missing from the
 * JSON stay null.
 */
package com.evrodor.rating.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class EvaluationConfig {

    @Keep
    public static class Event {
        public String eventCode;
        public Long eventId;
        public Integer duration;
    }

    public List<Event> clickEventList;
    public List<Event> apiEventList;
    public List<Event> viewEventList;
}
