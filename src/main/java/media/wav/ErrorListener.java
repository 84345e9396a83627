package media.wav;

public interface ErrorListener {

    /**
     * Reports a failure as a numeric code plus a message.
     */
    void onError2(int code, String errMsg);

}
