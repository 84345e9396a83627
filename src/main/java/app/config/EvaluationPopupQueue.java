/*
 * Shows rating popups one at a time, in the order their EvaluationInfo arrives. pending holds the
 * waiting infos, and its head is the one on screen. Dismissing a dialog removes the head and shows
 * the next. popups holds the dialogs registered through addPopup, and they are checked together
 * with pending to drop duplicates.
 */
package app.config;

import android.app.Activity;
import android.content.DialogInterface;

import com.evrodor.application.EvrodorApp;
import com.evrodor.rating.api.response.EvaluationInfo;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class EvaluationPopupQueue {

    public final LinkedBlockingDeque<RatingDialog> popups = new LinkedBlockingDeque<>();
    public final ConcurrentLinkedQueue<EvaluationInfo> pending = new ConcurrentLinkedQueue<>();
    /**
     * The popup source passed to each new RatingDialog, set from the init options.
     */
    public int source;

    public static EvaluationPopupQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Removes the finished head, then shows the next one. If the queue is now empty, showPopup
     * gets null and just clears it.
     */
    private void onPopupDismissed(RatingDialog dialog, DialogInterface dialog1) {
        removePopup(dialog);
        pending.poll();
        EvaluationInfo first = pending.peek();
        showPopup(first);
    }

    public void addPopup(RatingDialog dialog) {
        if (!popups.contains(dialog)) {
            popups.add(dialog);
        }
    }

    /**
     * Drops any info whose projectId and sceneId match a registered dialog or a waiting info. A
     * popup is started only when this info is the only one in the queue, because otherwise a
     * dialog is already showing and dismissal moves the queue on.
     */
    public void enqueue(EvaluationInfo info) {
        if (info == null) {
            return;
        }
        for (RatingDialog dialog : popups) {
            EvaluationInfo other = dialog.getEvaluationInfo();
            boolean projectIdEquals = Objects.equals(other.projectId, info.projectId);
            boolean sceneIdEquals = Objects.equals(other.sceneId, info.sceneId);
            if (projectIdEquals && sceneIdEquals) {
                return;
            }
        }
        for (final EvaluationInfo other : pending) {
            boolean projectIdEquals = Objects.equals(other.projectId, info.projectId);
            boolean sceneIdEquals = Objects.equals(other.sceneId, info.sceneId);
            if (projectIdEquals && sceneIdEquals) {
                return;
            }
        }
        pending.offer(info);
        if (pending.size() == 1) {
            EvaluationInfo first = pending.peek();
            showPopup(first);
        }
    }

    public LinkedBlockingDeque<RatingDialog> getPopups() {
        return popups;
    }

    public boolean removePopup(RatingDialog dialog) {
        return popups.remove(dialog);
    }

    public void setSource(int source) {
        this.source = source;
    }

    public final void showPopup(EvaluationInfo first) {
        // Uses the current top activity as the dialog's context.
        final Activity context = EvrodorApp.getInstance().getServiceHolder().getTopActivity();
        // With no usable activity, all waiting entries are dropped and not retried, so a later
        // enqueue starts the queue again.
        if (context == null || context.isFinishing() || first == null) {
            pending.clear();
            return;
        }
        final RatingDialog dialog = new RatingDialog(context, source, first);
        dialog.setOnDismissListener((d) -> onPopupDismissed(dialog, d));
        dialog.show();
    }

    public static class InstanceHolder {

        public static final EvaluationPopupQueue instance = new EvaluationPopupQueue();

        public static EvaluationPopupQueue getInstance() {
            return InstanceHolder.instance;
        }
    }
}
