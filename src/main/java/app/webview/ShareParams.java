/*
 * Mutable holder for share content, filled field by field with no validation.
 */
package app.webview;

public class ShareParams {

    public String title;

    public String description;

    public String label;

    public String link;

    public String imageUrl;

    public int action;

    public Object extra;

}
