/*
 * Common parent of the advisory and assistant holders; it adds nothing to BaseRecyclerHolder.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;

public class MessageBaseHolder extends BaseRecyclerHolder {
    public MessageBaseHolder(@NonNull View itemView) {
        super(itemView);
    }
}
