package header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the header view of the group an adapter position belongs to.
 */
public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);

    void invalidate();
}
