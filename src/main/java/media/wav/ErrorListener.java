package media.wav;

public interface ErrorListener {

    /**
     * Reports a saved recording: the page it belongs to and the path of its wav file.
     */
    void onRecordingSaved(int page, String path);

}
