/*
 * Holds a labelled amount whose value starts at -1 until it is assigned.
 */
package app.license;

public class OptionalAmount {
    public double amount = -1;

    public String label;

}
