/*
 * Keeps UI handlers in a singly linked list whose head node is itself a PtrUIHandler, so one call
 * on the head reaches each handler down the chain in order. Handlers are matched by identity, and
 * add never stores the same one twice. remove can replace the head, so callers must keep the
 * holder it returns.
 */
package ptr.handler;

import android.view.View;

public class PtrUIHandlerHolder implements PtrUIHandler {

    public PtrUIHandler handler;
    public PtrUIHandlerHolder next;

    public static void add(PtrUIHandlerHolder holder, PtrUIHandler handler) {
        if (handler == null) {
            return;
        }

        if (holder == null) {
            return;
        }

        // An empty head, such as one made by create, stores the first handler itself instead of
        // gaining a next node.
        if (holder.handler == null) {
            holder.handler = handler;
            return;
        }

        // Walks toward the tail and stops early if any node already holds this handler, so adding
        // a duplicate changes nothing. Otherwise a new node is linked after the last one.
        while (!holder.contains(handler)) {
            if (holder.next == null) {
                PtrUIHandlerHolder newHolder = new PtrUIHandlerHolder();
                newHolder.handler = handler;
                holder.next = newHolder;
                break;
            }
            holder = holder.next;
        }

    }

    public static PtrUIHandlerHolder create() {
        return new PtrUIHandlerHolder();
    }

    public static PtrUIHandlerHolder remove(PtrUIHandlerHolder holder, PtrUIHandler handler) {
        if (holder == null) {
            return null;
        }

        if (handler == null) {
            return holder;
        }

        if (holder.handler == null) {
            return holder;
        }

        PtrUIHandlerHolder header = holder;
        PtrUIHandlerHolder pre = null;
        // Unlinks every matching node, not only the first. While matches sit at the head, pre
        // stays null and header moves forward. Removing A from A→B→C returns B→C, and removing B
        // returns A→C.
        do {
            if (holder.contains(handler)) {
                if (pre == null) {
                    header = holder.next;
                    holder.next = null;
                    holder = header;
                } else {
                    pre.next = holder.next;
                    holder.next = null;
                    holder = pre.next;
                }
            } else {
                pre = holder;
                holder = holder.next;
            }
        } while (holder != null);

        if (header == null) {
            // When the last node goes, a fresh empty holder is returned, so callers still get a
            // usable head.
            return new PtrUIHandlerHolder();
        }

        return header;
    }

    @Override
    public void onUIReset(View frame) {
        PtrUIHandlerHolder current = this;
        // Each dispatch walks from this node through next and skips nodes without a handler. The
        // do-while visits this node even when it is the only one.
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIReset(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshPrepare(View frame) {
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshPrepare(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIPositionChange(View frame, boolean isUnderTouch, byte status, Object indicator) {
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIPositionChange(frame, isUnderTouch, status, indicator);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshBegin(View frame) {
        // Unlike the other dispatch methods, this one returns at once when the head holds no
        // handler.
        if (!hasHandler()) {
            return;
        }
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshBegin(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshComplete(View frame) {
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshComplete(frame);
            }
            current = current.next;
        } while (current != null);
    }

    public final boolean contains(PtrUIHandler handler) {
        // Identity, not equals, decides a match, and an empty node matches nothing.
        return this.handler != null && this.handler == handler;
    }

    public final PtrUIHandler getHandler() {
        return handler;
    }

    public boolean hasHandler() {
        return handler != null;
    }
}
