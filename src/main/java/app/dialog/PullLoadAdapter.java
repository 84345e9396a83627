/*
 * Base list adapter that adds a pull-to-load footer and tracks an integer load state. startPull
 * sets state 2 and asks the OnChatPullListener to fetch more. setLoadState informs the
 * LoadStateListener only on real changes. bindFooter copies the current state into the footer's
 * PullView. Subclasses supply the items and the ItemLookup methods used by the time-stamp
 * decorations.
 */
package app.dialog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemListAdapter;

import com.evrodor.doctor.module.message.widget.PullView;
import com.evrodor.doctor.module.message.widget.PullViewImpl;

public abstract class PullLoadAdapter<E extends RecyclerView.ViewHolder, T> extends ItemListAdapter<E, T> implements ItemLookup {

    public OnChatPullListener pullListener;
    public LoadStateListener loadStateListener;
    /**
     * Starts at 2, the same value startPull sets, so the first startPull does not notify the state
     * listener.
     */
    public int loadState = 2;


    public boolean isPullEnabled() {
        return true;
    }

    public void bindFooter(FooterHolder footerHolder) {
        updateFooter(footerHolder.pullView);
    }

    public PullView createPullView(ViewGroup parent) {
        return new PullViewImpl(parent.getContext());
    }

    public FooterHolder createFooterHolder(ViewGroup parent) {
        PullView footer = createPullView(parent);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FooterHolder(footer);
    }

    public void startPull() {
        if (pullListener != null) {
            // With no pull listener set, nothing happens and the state stays as it is.
            setLoadState(2);
            pullListener.onChatPull();
        }
    }

    public void reloadIfFailed() {
        // Only states 1, 3 and 4 trigger a new pull; 2 and any other value are left alone.
        if (loadState == 4 || loadState == 1 || loadState == 3) {
            startPull();
        }
    }

    public interface OnChatPullListener {
        void onChatPull();
    }

    public void setPullListener(OnChatPullListener pullListener) {
        this.pullListener = pullListener;
    }

    public void setLoadStateListener(LoadStateListener loadStateListener) {
        this.loadStateListener = loadStateListener;
    }

    public void onRefresh() {
        startPull();
    }

    public void updateFooter(PullView footer) {
        // The footer shows the state only when it is bound; setLoadState does not itself refresh
        // an already bound footer.
        footer.setLoadState(loadState);
    }

    public void setLoadState(int newState) {
        // A repeated state returns early, so the listener hears only changes.
        if (loadState == newState) {
            return;
        }
        loadState = newState;
        if (this.loadStateListener != null) {
            loadStateListener.onStateChanged(newState);
        }
    }
}
