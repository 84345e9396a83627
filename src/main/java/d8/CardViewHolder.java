package d8;

/**
 * Prepares message and rich text for {@link android.text.Html#fromHtml}.
 */
public final class CardViewHolder {

    /**
     * Html.fromHtml hands only the tags it does not know to its TagHandler. A leading tag of that
     * kind makes the handler run before the content, so it can install its content handler.
     */
    private static final String HANDLER_TAG = "<inject/>";

    private CardViewHolder() {
    }

    /** Line breaks of a message stay line breaks once the message is read as HTML. */
    public static String toDisplayHtml(String message) {
        return message.replace("\r\n", "\n").replace("\n", "<br>");
    }

    /** The HTML with the leading tag that brings in the view's TagHandler. */
    public static String prepareHtml(String html) {
        return HANDLER_TAG + html;
    }
}
