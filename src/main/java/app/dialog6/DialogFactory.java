/*
 * Static helpers that build a BottomListDialog with the DialogAnimation window style and
 * outside-tap cancelling turned on. Both the label-based and the decorator-based variants build
 * items through ListBuilder and then go through createWithItems. Each helper returns the dialog
 * without showing it.
 */
package app.dialog6;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;

import java.util.List;
import java.util.function.BiConsumer;

public class DialogFactory {

    public static BottomListDialog createWithView(Context context, View view) {
        BottomListDialog bottomListDialog = new BottomListDialog(context);
        bottomListDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        bottomListDialog.setCustomView(view);
        // Calling this also sets the dialog's own cancelable flag to true, so background taps
        // dismiss it.
        bottomListDialog.setCanceledOnTouchOutside(true);
        return bottomListDialog;
    }

    public static BottomListDialog createWithItems(Context context, List<BottomListDialog.Item> items, BottomListDialog.OnItemClickListener onItemClickListener) {
        BottomListDialog bottomListDialog = new BottomListDialog(context);
        bottomListDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // Rows are installed before the listener. The index the listener receives matches the row
        // order of the list passed in.
        bottomListDialog.setItems(items);
        bottomListDialog.setItemClickListener(onItemClickListener);
        bottomListDialog.setCanceledOnTouchOutside(true);
        return bottomListDialog;
    }

    public static BottomListDialog createWithDecorator(Context context, String[] labels, BiConsumer<Integer, TextView> decorator, BottomListDialog.OnItemClickListener onItemClickListener) {
        // Item ids equal label positions, so the decorator receives 0 for the first label, 1 for
        // the next, and so on.
        List<BottomListDialog.Item> items = new BottomListDialog.ListBuilder(labels).setDecorator(decorator).build();
        return createWithItems(context, items, onItemClickListener);
    }

    public static BottomListDialog createWithLabels(Context context, String[] labels, BottomListDialog.OnItemClickListener onItemClickListener) {
        List<BottomListDialog.Item> items = new BottomListDialog.ListBuilder(labels).build();
        return createWithItems(context, items, onItemClickListener);
    }

}
