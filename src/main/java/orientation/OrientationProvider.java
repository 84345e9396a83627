package orientation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads the orientation and layout direction of a list.
 */
public interface OrientationProvider {

    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
