/*
 * Builds the action buttons of a template message. populateButtons reads the message's operation
 * areas, asks createButton for one view per area and lays the resulting buttons in a row separated
 * by thin dividers. When nothing was built it hides the row and its divider. A click on a button,
 * or on the whole template when an area's buttonKind is 0, calls the listener's onOperationClick
 * with the message and that area.
 */
package app.chat2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.DividerView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.MessageInfo;
import com.evrodor.doctor.module.base.service.message.bean.TemplateExtra;

import java.util.List;

import app.chat.ChatItemClickListener;
import app.util2.ColorUtils;

/**
 * 模板消息操作区按钮构建工具类
 */
public class TemplateButtonBuilder {

    /**
     * 创建跳转按钮视图
     *
     * @param context         上下文
     * @param message         消息信息
     * @param operationArea   按钮属性配置
     * @param templateLayout  模板布局（用于设置整体点击事件）
     * @param listener        点击监听器
     * @return 创建的按钮视图，如果不满足创建条件则返回 null
     */
    public static View createButton(Context context,
                                    final MessageInfo message,
                                    final TemplateExtra.OperationArea operationArea,
                                    ViewGroup templateLayout,
                                    final ChatItemClickListener listener) {
        // Only areas whose type is exactly "button" produce a view. For those, extra is
        // dereferenced without a check, so it must be present.
        if (operationArea != null && operationArea.type != null && operationArea.type.equals("button")) {
            View button = LayoutInflater.from(context).inflate(R.layout.view_advisory_message_button, null);
            // Zero width with weight 1 gives each button an equal share of a horizontal
            // LinearLayout.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            RemoteImageView imageView = button.findViewById(R.id.riv_button_icon);
            TextView textView = button.findViewById(R.id.tv_button_text);
            if (TextUtils.isEmpty(operationArea.extra.buttonIcon)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.loadUrl(operationArea.extra.buttonIcon, -1);
            }

            textView.setText(operationArea.extra.buttonName);
            button.setOnClickListener(new View.OnClickListener() {
                @TrackClick
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewOnClick(v);
                    if (listener != null) listener.onOperationClick(message, operationArea);
                }
            });
            // buttonKind 为 0 时，整个模板区域也响应点击
            if (operationArea.extra.buttonKind == 0) {
                // setOnClickListener replaces any earlier listener, so when several areas have
                // buttonKind 0, the last one handles taps on the template.
                templateLayout.setOnClickListener(new View.OnClickListener() {
                    @TrackClick
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewOnClick(v);
                        if (listener != null) listener.onOperationClick(message, operationArea);
                    }
                });
            }
            return button;
        }
        return null;
    }

    /**
     * 构建动态按钮列表并更新可见性
     *
     * @param templateLayout 模板布局（用于设置模板整体的点击事件）
     * @param layoutButtons  按钮容器
     * @param divider        分割线视图
     * @param message        消息信息
     * @param listener       点击监听器
     */
    public static void populateButtons(ViewGroup templateLayout,
                                       ViewGroup layoutButtons,
                                       View divider,
                                       MessageInfo message,
                                       ChatItemClickListener listener) {
        List<TemplateExtra.OperationArea> operationAreas = null;
        // A null message or a missing template extra is treated like an empty list, and both views
        // end up hidden.
        if (message != null && message.getTemplateExtra() != null) {
            operationAreas = message.getTemplateExtra().operationArea;
        }
        // Old buttons are cleared only when there are areas to build; otherwise the container is
        // just hidden and keeps its previous children.
        if (operationAreas != null && operationAreas.size() > 0) {
            layoutButtons.removeAllViews();
            Context context = layoutButtons.getContext();
            for (int i = 0; i < operationAreas.size(); i++) {
                View button = createButton(context, message, operationAreas.get(i), templateLayout, listener);
                if (button != null) {
                    // A divider precedes every built button except the first, so dividers only
                    // ever sit between two buttons.
                    if (layoutButtons.getChildCount() > 0) {
                        DividerView dv = new DividerView(context);
                        dv.setBgColor(ColorUtils.getColor(context, R.color.gray_e9ebee));
                        layoutButtons.addView(dv, new ViewGroup.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_2), (int) context.getResources().getDimension(R.dimen.dp_30)));
                    }
                    layoutButtons.addView(button);
                }
            }

            // The child count includes dividers, but a divider is only added before a button, so
            // zero means no area produced a button. E.g. three areas whose middle one is not a
            // button yield button, divider, button: three children, and the row is shown.
            if (layoutButtons.getChildCount() == 0) {
                divider.setVisibility(View.GONE);
                layoutButtons.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                layoutButtons.setVisibility(View.VISIBLE);
            }
        } else {
            divider.setVisibility(View.GONE);
            layoutButtons.setVisibility(View.GONE);
        }
    }
}
