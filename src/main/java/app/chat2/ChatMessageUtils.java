/*
 * Helpers for the chat screen. formatRelativeTime turns a server timestamp into a short relative
 * label, using the device clock shifted by a server offset. getTimeOfDay maps an hour to a
 * day-period label. fitChatImageSize sizes an image view to fit a maximum box and then loads a
 * local file, a network URL or a placeholder. showMessageMenu opens a popup for the MessageInfo
 * stored in a view's tag, and its text copy path relies on HtmlMessageUtils.parseHtml to strip
 * markup. The methods are static and keep no state.
 */
package app.chat2;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import app.dialog.MessageToolPopup;

import com.evrodor.common.util.AspectSize;
import com.evrodor.common.util.DateUtil;
import com.evrodor.common.util.ImageUrlUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.ImageExtra;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.chat.ChatItemClickListener;
import app.util3.ClipboardUtils;
import app.util3.ToastUtils;

public class ChatMessageUtils {

    /**
     * 获取消息的相对创建时间
     *
     * @param createDate     创建时间
     * @param serverTimeDiff 与服务器的时间差
     * @return 相对时间文本
     */
    public static String formatRelativeTime(String createDate, long serverTimeDiff) {
        // An empty or null date string yields an empty label; otherwise the text is parsed with
        // the yyyy-MM-dd HH:mm:ss pattern.
        if (TextUtils.isEmpty(createDate)) {
            return "";
        }
        Date date = DateUtil.parseDate(createDate, "yyyy-MM-dd HH:mm:ss");
        // One Calendar is reused here: the shifted "now" fields are read first, and then it is
        // overwritten with the message date, so these reads must stay before that call.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + serverTimeDiff);
        int y1 = calendar.get(Calendar.YEAR);
        int M1 = calendar.get(Calendar.MONTH);
        int d1 = calendar.get(Calendar.DATE);
        // The server offset was applied to the calendar before y1, M1, d1 and t1 were read.
        long t1 = calendar.getTimeInMillis();
        calendar.setTime(date);
        int y2 = calendar.get(Calendar.YEAR);
        int M2 = calendar.get(Calendar.MONTH);
        int d2 = calendar.get(Calendar.DATE);
        int h2 = calendar.get(Calendar.HOUR_OF_DAY);
        int m2 = calendar.get(Calendar.MINUTE);
        long t2 = date.getTime();
        // Only past messages get a label; a timestamp equal to or later than the shifted now falls
        // through to the empty string at the end.
        if (t1 > t2) {
            if (y1 - y2 == 0) {
                if (M1 - M2 == 0) {
                    int diff = d1 - d2;
                    // On the same calendar day the label comes from the elapsed milliseconds. For
                    // example, 150000 ms is at least a minute and under an hour, so 150000 / 60000
                    // = 2 gives 2分钟前.
                    if (diff == 0) {
                        long diffTime = t1 - t2;
                        if (diffTime < 60 * 1000) {
                            return "刚刚";
                        } else if (diffTime < 60 * 60 * 1000) {
                            return String.format(Locale.CHINESE, "%d分钟前", diffTime / (60 * 1000));
                        } else {
                            return String.format(Locale.CHINESE, "%d小时前", diffTime / (60 * 60 * 1000));
                        }
                    } else if (diff == 1) {
                        // Yesterday is detected only inside the same month and year, so a message
                        // from the last day of the previous month falls through to the month/day
                        // format instead.
                        return "昨天";
                    }
                }
                // This covers the same year but an older day or a different month. Calendar months
                // are zero-based, so M2 + 1 is printed, each part padded to two digits, e.g.
                // 03/07.
                return String.format(Locale.CHINESE, "%1$02d/%2$02d", M2 + 1, d2);
            } else {
                // The year differs and the message is in the past, so the full date is formatted
                // from the message's own millis.
                return DateUtil.formatMillis(t2, "yyyy/MM/dd");
            }
        }
        return "";
    }


    /**
     * 获取时段
     *
     * @return 当前时段
     */
    public static String getCurrentTimeOfDay() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return getTimeOfDay(hour);
    }

    /**
     * The bands are checked in ascending order and each upper bound is exclusive: hour 12 fails <
     * 11 and passes < 13, giving 中午. Hours 0–2 and 23 share the same late-night label, and any
     * hour below 3, negatives included, takes the first branch.
     */
    public static String getTimeOfDay(int hour) {
        if (hour < 3) {
            return "深夜";
        } else if (hour < 6) {
            return "凌晨";
        } else if (hour < 8) {
            return "早晨";
        } else if (hour < 11) {
            return "上午";
        } else if (hour < 13) {
            return "中午";
        } else if (hour < 17) {
            return "下午";
        } else if (hour < 19) {
            return "傍晚";
        } else if (hour < 23) {
            return "晚上";
        } else {
            return "深夜";
        }
    }


    /**
     * 适配当前图片区域的宽高
     *
     * @param imageView
     * @param messageImage
     * @param maxW
     * @param maxH
     */
    public static void fitChatImageSize(RemoteImageView imageView, ImageExtra messageImage, int maxW, int maxH) {

        // The existing layout params are changed in place and applied by requestLayout below, so
        // the view must already have params.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        int w, h;
        File cacheFile = null;

        // A non-empty local path takes precedence over imageUrl. Each source falls back to maxW ×
        // maxH when its size cannot be read.
        if (!TextUtils.isEmpty(messageImage.filePath)) {
            // 本地文件
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                // allocating pixels; an unreadable file leaves them non-positive, which the check
                // below catches.
                options.inJustDecodeBounds = true;
                options.inPurgeable = true;
                options.inInputShareable = true;

                cacheFile = new File(messageImage.filePath);
                if (cacheFile.exists()) {
                    BitmapFactory.decodeFile(messageImage.filePath, options);
                    w = options.outWidth;
                    h = options.outHeight;
                    if (w <= 0 || h <= 0) {
                        w = maxW;
                        h = maxH;
                    }
                } else {
                    w = maxW;
                    h = maxH;
                }
            } catch (Exception e) {
                e.printStackTrace();
                w = maxW;
                h = maxH;
            }
        } else if (URLUtil.isNetworkUrl((messageImage.imageUrl))) {
            // 网络文件
            AspectSize imageSize = ImageUrlUtils.parseImageSize(messageImage.imageUrl);
            // For network images the size is derived from the URL by ImageUrlUtils.parseImageSize;
            // null means no size could be derived.
            if (imageSize != null) {
                w = imageSize.width;
                h = imageSize.height;
            } else {
                w = maxW;
                h = maxH;
            }

        } else {
            w = maxW;
            h = maxH;
        }

        int lw;
        int lh;
        // Images wider than tall are capped by maxW, and all others, squares included, by maxH,
        // keeping the aspect ratio. Images already inside the cap keep their natural size and are
        // never enlarged. E.g. 800×400 with maxW 300 gives lw 300 and lh = 400 * (300/800) = 150.
        if (w > h) {
            if (w > maxW) {
                // 宽图
                lw = maxW;
                lh = (int) (h * ((float) lw / w));
            } else {
                lw = w;
                lh = h;
            }
        } else {
            if (h > maxH) {
                // 高图
                lh = maxH;
                lw = (int) (w * ((float) lh / h));
            } else {
                lw = w;
                lh = h;
            }
        }

        layoutParams.width = lw;
        layoutParams.height = lh;
        imageView.requestLayout();

        // 设置图片
        if (cacheFile != null && cacheFile.exists()) {
            // Existence is checked again because cacheFile is set for any non-empty path, even a
            // missing file. Loading prefers the local file, then the network URL, then the default
            // drawable.
            imageView.setImageUri(cacheFile);
            imageView.loadFile(cacheFile, R.drawable.ic_default);
        } else if (URLUtil.isNetworkUrl(messageImage.imageUrl)) {
            imageView.loadUrl(messageImage.imageUrl, R.drawable.ic_default);
        } else {
            imageView.setImageResource(R.drawable.ic_default);
        }
    }


    /**
     * 显示消息菜单
     *
     * @param activity
     * @param tagView
     */
    public static void showMessageMenu(final Activity activity, View tagView, final ChatItemClickListener listener) {
        MessageToolPopup.Builder builder = new MessageToolPopup.Builder(activity);
        // The view's tag must hold the MessageInfo; any other tag makes this cast fail.
        MessageInfo message = (MessageInfo) tagView.getTag();

        // Copy is hidden for image and rich messages, reply is offered only for synchronized or OK
        // messages, and delete is shown for failed ones.
        if ("image".equals(message.type) || "rich".equals(message.type)) {
            builder.setCopyVisible(false);
        }
        if (!(message.isSynchronized() || message.isOK())) {
            builder.setReplyVisible(false);
        }
        if (message.isFail()) {
            builder.setDeleteVisible(true);
        }

        MessageToolPopup popup = builder.build();
        // build may return null, in which case no popup is shown.
        if (popup != null) {
            popup.setMessageInfo(message);
            popup.setListener(new MessageToolPopup.OnMessageToolClickListener() {
                @Override
                public void onCopy(MessageInfo message) {
                    // Each message type copies a different field. Text goes through parseHtml so
                    // only plain text reaches the clipboard. Template messages copy the first
                    // operation area's buttonUrl, but only after checking that the list is
                    // non-empty and that its extra is present.
                    if ("image".equals(message.type)) {
                        // 图片
                        ClipboardUtils.copyToClipboard(activity, message.getImageExtra().imageUrl);
                    } else if ("text".equals(message.type)) {
                        ClipboardUtils.copyToClipboard(activity, HtmlMessageUtils.parseHtml(message.getTextExtra().text).toString());
                    } else if ("link".equals(message.type)) {
                        // 链接
                        ClipboardUtils.copyToClipboard(activity, message.getLinkExtra().linkUrl);
                    } else if ("rich".equals(message.type)) {
                        ClipboardUtils.copyToClipboard(activity, message.getRichExtra().msgContent);
                    } else if ("template".equals(message.type) && message.getTemplateExtra().operationArea != null && message.getTemplateExtra().operationArea.size() > 0 && message.getTemplateExtra().operationArea.get(0).extra != null) {
                        // 消息模板
                        ClipboardUtils.copyToClipboard(activity, message.getTemplateExtra().operationArea.get(0).extra.buttonUrl);
                    }
                    ToastUtils.showShortToastRes(R.string.copy_ok);
                }

                @Override
                public void onReply(MessageInfo message) {
                    // Reply and delete are forwarded to the caller's listener; a null listener
                    // makes them no-ops.
                    if (listener != null)
                        listener.onReply(message);
                }

                @Override
                public void onDelete(MessageInfo message) {
                    //删除消息
                    if (listener != null)
                        listener.onDelete(message);
                }
            });
            popup.show(activity, tagView);
        }
    }

}
