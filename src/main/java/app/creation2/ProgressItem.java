/*
 * Upload progress for one slot: label, whole percent, slot position.
 */
package app.creation2;

public class ProgressItem {
    public String label;
    public int percent;
    public int position;
}
