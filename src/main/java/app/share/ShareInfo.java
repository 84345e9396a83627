/*
 * Serializable holder pairing a title with an integer count.
 */
package app.share;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public static final long serialVersionUID = -8147925474957634712L;
    public String title;
    public int count;
}
