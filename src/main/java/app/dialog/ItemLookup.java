package app.dialog;

/**
 * Per-position look-up that TimeStampDecoration reads from a list adapter: which rows carry a time
 * (checkPosition), the time text of a row (getTextAt), and which rows belong to the tip group
 * (matchPosition).
 */
public interface ItemLookup {

    boolean checkPosition(int position);

    String getTextAt(int position);

    boolean matchPosition(int position);
}
