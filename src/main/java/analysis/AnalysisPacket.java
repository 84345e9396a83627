/*
 * Declares the chainable setters of one analytics event packet, which the analytics2 helpers hand
 * to a caller's block before send. Every method returns T, so calls such as put(k, v).page(p) link
 * without casts; those helpers fix T as AnalysisPacket<*> through an unchecked cast.
 */
package analysis;

import org.json.JSONObject;

import java.util.Map;

/**
 * A builder of one analytics event: named fields go into the event's business data, which the
 * implementation then reports. T is the implementing type, so calls chain.
 */
public interface AnalysisPacket<T> {

    T pushTime(Object val);

    T reason(Object val);

    T scene(Object val);

    T searchWay(Object val);

    T sectionId(Object val);

    T sharePlat(Object val);

    T spt(Object val);

    T subId(Object val);

    T success(Object val);

    T type(Object val);

    T url(Object val);

    T vCate(Object val);

    T vCode(Object val);

    T vId(Object val);

    T vM(Object val);

    T vSubc(Object val);

    T vccId(String vccId);

    /**
     * Takes any key, for a field that has no named setter here.
     */
    T put(String key, Object val);

    T putAll(Map<String, Object> map);

    T adId(Object val);

    T adi(Object val);

    T appointmentCode(String val);

    T articleId(Object val);

    T articleIds(Object val);

    T cId(Object val);

    T categoryId(Object val);

    T childId(Long val);

    T doctorId(Object val);

    /**
     * The only setter taking a primitive, so a caller cannot pass null here.
     */
    T duration(long duration);

    T hCode(Object val);

    T hId(Object val);

    T id(Object val);

    T idAndType(Object val, Object type);

    T keywords(CharSequence val);

    T lat(Object val);

    T lng(Object val);

    T loginPlat(Object val);

    T mbNumber(Object val);

    T moduleId(Object val);

    T msgId(Object val);

    T msgType(Object val);

    T navId(Object val);

    T orderNo(Object orderNo);

    T packageName(Object pack);

    T page(Object val);

    T position(Object val);

    /**
     * Takes a whole JSONObject, where putAll takes a Map.
     */
    T putJson(JSONObject jsonObj);
}
