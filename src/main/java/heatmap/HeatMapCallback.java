/*
 * Interface for enabling, querying and starting a heat map component.
 */
package heatmap;

public interface HeatMapCallback {

    public void setEnabled(boolean enabled);

    public boolean isActive();

    public void start();
}
