/*
 * Mutable holder for keyboard height, width and padding, all starting at zero.
 */
package keyboard;

public class KeyboardSize {
    public int height = 0;
    public int width = 0;
    public int padding = 0;

    public KeyboardSize() {
    }
}
