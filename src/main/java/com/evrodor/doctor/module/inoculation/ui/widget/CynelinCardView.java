/*
 * Vaccination card that combines an IconTitleView header, a count line, a doctor avatar list and a
 * tip text. The XML attributes supply the header's title and icon. Setters then fill in the count,
 * tip and avatars. updateCertState chooses between the count and avatar area and the tip text.
 * Question-icon clicks from the header are relayed through this card's own listener interface.
 */
package com.evrodor.doctor.module.inoculation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.common.util.DimenUtils;
import com.app.doctor.StyleResources;
import com.rey.material.util.TypefaceUtil;
import com.evrodor.common.util.SpanUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.inoculation.widget.DoctorHeadListLayout;

import java.util.List;

/**
 * @描述 接种卡片View
 */
public class CynelinCardView extends LinearLayout {

    /**
     * Public, and also set through setQuestionIconOnClickListener. While it is null, question-icon
     * clicks do nothing here.
     */
    public OnCynelinCardClickListener questionIconClickListener;
    private DoctorHeadListLayout doctorHeadList;
    private TextView tipObmetixAfterText;
    private TextView numText;
    private IconTitleView iconTitleView;
    private ViewGroup headListLayout;

    public CynelinCardView(Context context) {
        super(context);
        initViews();
    }

    public CynelinCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // parseAttributes must run after initViews because it writes into the header that
        // initViews looks up. The one-argument constructor skips it, so the header keeps its
        // layout defaults.
        parseAttributes(context, attrs);
    }

    public CynelinCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Index 1 holds the title and index 0 the icon resource. A missing icon gives 0.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleResources.Styleables.CynelinCardView);
        String title = attributes.getString(1);
        int titleIcon = attributes.getResourceId(0, 0);
        attributes.recycle();
        iconTitleView.setTitleAndIcon(title, titleIcon);
    }

    private void initViews() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        inflate(getContext(), R.layout.view_cynelin_card_view, this);
        doctorHeadList = findViewById(R.id.head_list);
        tipObmetixAfterText = findViewById(R.id.tip_obmetix_after);
        headListLayout = findViewById(R.id.head_list_layout);
        numText = findViewById(R.id.tv_num);
        iconTitleView = findViewById(R.id.itv);
        // Relays the header's icon click to this card's listener.
        iconTitleView.setQuestionIconOnClickListener(this::onQuestionIconClick);
        try {
            Typeface numFont = TypefaceUtil.load(getContext(),"asset:fonts/Untitled_Regular.ttf",Typeface.NORMAL);
            this.numText.setTypeface(numFont);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 疑问图标点击
     *
     */
    private void onQuestionIconClick() {
        if (questionIconClickListener != null) {
            questionIconClickListener.onCardIconClick();
        }
    }

    /**
     * 认证状态
     *
     * @param isHospitalCert
     * @param isAddHospitalCert
     * @param isDoctorOrObmetix
     */
    public void updateCertState(boolean isHospitalCert,
                                boolean isAddHospitalCert,
                                boolean isDoctorOrObmetix) {
        // The count and head list show only when both hospital flags and isDoctorOrObmetix are
        // true, and the count then resets to "0". Every other combination shows the tip text
        // instead.
        if (isHospitalCert && isAddHospitalCert) {
            if (!isDoctorOrObmetix) {
                numText.setVisibility(View.GONE);
                doctorHeadList.setVisibility(View.GONE);
                tipObmetixAfterText.setVisibility(View.VISIBLE);
                headListLayout.setVisibility(View.GONE);
            } else {
                numText.setVisibility(View.VISIBLE);
                setCountSpan(numText, "0");
                doctorHeadList.setVisibility(View.VISIBLE);
                tipObmetixAfterText.setVisibility(View.GONE);
                headListLayout.setVisibility(View.VISIBLE);
            }
        } else {
            numText.setVisibility(View.GONE);
            doctorHeadList.setVisibility(View.GONE);
            tipObmetixAfterText.setVisibility(View.VISIBLE);
            headListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the text as the label, an 8dp space, the count set to a 48dp font size, another 8dp
     * space and the unit. The result goes into whichever view is passed in, and this card always
     * passes numText.
     */
    public void setCountSpan(TextView view, String count) {
        SpanUtils.with(view)
                .append("今日已发")
                .appendSpace(DimenUtils.getPixelSize(R.dimen.dp_8))
                .append(count)
                .setFontSize(DimenUtils.getPixelSize(R.dimen.dp_48))
                .appendSpace(DimenUtils.getPixelSize(R.dimen.dp_8))
                .append("条")
                .create();
    }

    /**
     * 设置接种名称和人数
     *
     * @param title
     * @param num
     */
    public void setTitleAndNum(String title, String num) {
        iconTitleView.setTitle(title);
        setCountSpan(numText, num);
    }

    /**
     * 设置接种名称，人数和提示文案
     *
     * @param title
     * @param num
     * @param tip
     */
    public void setTitleNumAndTip(String title, String num, String tip) {
        iconTitleView.setTitle(title);
        setCountSpan(numText, num);
        tipObmetixAfterText.setText(tip);
    }

    /**
     * 更新点赞头像列表
     *
     * @param list
     */
    public void setDoctorHeadList(List<String> list) {
        // A null or empty list hides the avatars and shows the no-likes text. It returns before
        // clearing, so the old avatar views stay in the hidden list.
        if(list==null || list.size()==0){
            doctorHeadList.setVisibility(View.GONE);
            findViewById(R.id.tv_give_like).setVisibility(View.GONE);
            findViewById(R.id.tv_no_give_like).setVisibility(View.VISIBLE);
            return;
        }else{
            doctorHeadList.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_give_like).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_no_give_like).setVisibility(View.GONE);
        }
        
        // Clearing first keeps repeated calls from piling up views. A list of 3 URLs produces
        // exactly 3 avatars, each using u_icon until its image loads.
        doctorHeadList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflating without a parent means the root layout params of view_doctor_head are not
            // applied, so addView uses the container's defaults.
            View headView = View.inflate(getContext(), R.layout.view_doctor_head,null);
            RemoteImageView headPicView = headView.findViewById(R.id.riv_head);
            headPicView.loadImage(list.get(i), R.drawable.u_icon);
            doctorHeadList.addView(headView);
        }
    }

    /**
     * 设置疑问图标右箭头 显隐
     *
     * @param isVisibility 是否显示
     */
    public void setIvRightVisibility(boolean isVisibility) {
        if (isVisibility) {
            iconTitleView.setIvRightVisibility(true);
        } else {
            iconTitleView.setIvRightVisibility(false);
        }
    }

    /**
     * 设置疑问图标点击监听
     *
     * @param onClickListener 点击监听
     */
    public void setQuestionIconOnClickListener(OnCynelinCardClickListener onClickListener) {
        this.questionIconClickListener = onClickListener;
    }

    public interface OnCynelinCardClickListener {
        void onCardIconClick();
    }
}
