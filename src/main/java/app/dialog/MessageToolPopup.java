/*
 * Shows a floating bubble of copy, reply and delete buttons above an anchor view and reports the
 * tapped action together with the attached message. The Builder sizes the window as one button
 * width per visible button and passes the flags to the constructor, which hides unused buttons and
 * their dividers. show() stores popupX before displaying the window, and a one-shot pre-draw
 * listener reads it to aim the bubble's bottom arrow at the anchor's centre. A tap dismisses the
 * popup and then calls the matching listener method with whatever messageInfo was set.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.BubbleDrawable;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.service.message.MessageInfo;

import app.util2.ColorUtils;

/**
 * 消息操作框
 */

public class MessageToolPopup extends PopupWindow implements View.OnClickListener {

    public OnMessageToolClickListener listener;
    public MessageInfo messageInfo;
    /**
     * Screen coordinates of the window's top-left corner as requested by show(); popupX is read
     * again when the arrow is placed.
     */
    public int popupX;
    public int popupY;

    public MessageToolPopup(int width, int height, boolean copyVisible, boolean replyVisible, boolean deleteVisible) {
        super(width, height);

        View contentView = LayoutInflater.from(DoctorApp.getInstance()).inflate(R.layout.message_tool_dialog, null);
        // One divider serves both copy and reply, so it is hidden when either of the two is
        // hidden.
        View copyDivider = contentView.findViewById(R.id.ref_divider);
        View copy = contentView.findViewById(R.id.copy_btn);
        if (copyVisible) {
            copy.setVisibility(View.VISIBLE);
            copy.setOnClickListener(this);
        } else {
            copy.setVisibility(View.GONE);
            copyDivider.setVisibility(View.GONE);
        }
        View reply = contentView.findViewById(R.id.ref_btn);
        if (replyVisible) {
            reply.setVisibility(View.VISIBLE);
            reply.setOnClickListener(this);
        } else {
            reply.setVisibility(View.GONE);
            copyDivider.setVisibility(View.GONE);
        }

        View delete = contentView.findViewById(R.id.del_btn);
        View deleteDivider = contentView.findViewById(R.id.del_divider);
        if (deleteVisible) {
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(this);
        } else {
            delete.setVisibility(View.GONE);
            deleteDivider.setVisibility(View.GONE);
        }

        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);

        // Runs on the first draw pass after layout, when the measured width and the screen
        // position are known.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the background is built only once; returning true lets this
                // draw go ahead.
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                int arrowWidth = DoctorApp.getInstance().getResources().getDimensionPixelSize(R.dimen.message_tool_dialog_arrow_width);
                int arrowHeight = DoctorApp.getInstance().getResources().getDimensionPixelSize(R.dimen.message_tool_dialog_arrow_height);
                int radius = DoctorApp.getInstance().getResources().getDimensionPixelSize(R.dimen.message_tool_dialog_radius);
                // The arrow offset is popupX minus the window's actual left edge, plus (width -
                // arrowWidth) >> 1 to centre it. Example: width 120, arrowWidth 16 and the window
                // placed exactly at popupX give 52; if the window lands 30 px left of popupX, the
                // arrow moves 30 px right so it stays over the anchor.
                BubbleDrawable drawable = new BubbleDrawable.Builder()
                        .arrowDirection(BubbleDrawable.BubbleArrowDirection.BOTTOM)
                        .arrowOffset(popupX - location[0] + (contentView.getMeasuredWidth() - arrowWidth >> 1))
                        .arrowHeight(arrowHeight)
                        .arrowWidth(arrowWidth)
                        .fillType(BubbleDrawable.FillType.COLOR)
                        .cornerRadius(radius)
                        .color(ColorUtils.getColor(contentView.getContext(), R.color.black_alpha_70))
                        .shadowColor(0x22000000)
                        .build();
                contentView.setBackgroundDrawable(drawable);
                return true;
            }
        });

    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setListener(OnMessageToolClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, View anchorView) {
        // Without window focus nothing is computed or shown.
        if (activity.hasWindowFocus()) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int paddingRight = activity.getResources().getDimensionPixelSize(R.dimen.message_tool_dialog_padding);
            // Centres the popup on the anchor and lifts it above the anchor by its own height plus
            // the padding dimension. Example: anchor at x 100 and 200 wide with a popup 120 wide
            // gives popupX 140.
            popupX = location[0] + anchorView.getMeasuredWidth() / 2 - getWidth() / 2;
            popupY = location[1] - getHeight() - paddingRight;
            showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY);
        }
    }


    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Dismisses before dispatching, so the listener runs with the popup already closed;
        // messageInfo is null unless setMessageInfo was called.
        dismiss();

        if (v.getId() == R.id.copy_btn) {
            if (listener != null) {
                listener.onCopy(messageInfo);
            }
        } else if (v.getId() == R.id.ref_btn) {
            if (listener != null) {
                listener.onReply(messageInfo);
            }
        } else if (v.getId() == R.id.del_btn) {
            if (listener != null) {
                listener.onDelete(messageInfo);
            }
        }
    }


    public interface OnMessageToolClickListener {
        void onCopy(MessageInfo messageInfo);

        void onReply(MessageInfo messageInfo);

        void onDelete(MessageInfo messageInfo);
    }


    /**
     * Collects visibility flags for build(); copy and reply start visible, delete hidden.
     */
    public static class Builder {

        public final Activity activity;

        public boolean copyVisible = true;
        public boolean replyVisible = true;
        public boolean deleteVisible = false;


        public Builder(Activity activity) {
            this.activity = activity;
        }


        public Builder setCopyVisible(boolean copyVisible) {
            this.copyVisible = copyVisible;
            return this;
        }

        public Builder setReplyVisible(boolean replyVisible) {
            this.replyVisible = replyVisible;
            return this;
        }

        public Builder setDeleteVisible(boolean deleteVisible) {
            this.deleteVisible = deleteVisible;
            return this;
        }

        public MessageToolPopup build() {
            int buttonWidth = activity.getResources().getDimensionPixelSize(R.dimen.message_tool_dialog_button_width);
            // Width grows by one button width per visible button, e.g. copy and reply with a 60 px
            // button give 120; with none visible it stays 0.
            int width = 0;
            if (copyVisible) {
                width += buttonWidth;
            }
            if (replyVisible) {
                width += buttonWidth;
            }
            if (deleteVisible) {
                width += buttonWidth;
            }
            int height = activity.getResources().getDimensionPixelSize(R.dimen.message_tool_dialog_height);
            // Height is one fixed dimension whichever buttons are shown.
            return new MessageToolPopup(width, height, copyVisible, replyVisible, deleteVisible);
        }

    }

}
