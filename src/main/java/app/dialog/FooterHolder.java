/*
 * ViewHolder for a list footer that keeps the view typed as PullView, so adapters can push load
 * states into it.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.module.message.widget.PullView;

public class FooterHolder extends RecyclerView.ViewHolder {

    public PullView pullView;

    public FooterHolder(PullView itemView) {
        super(itemView);
        pullView = itemView;
    }
}
