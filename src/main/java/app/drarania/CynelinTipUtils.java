/*
 * Builds the text tips for a page from two certification flags and the logged-in user, finds the
 * overdue entry in a list, and styles a toggle label. Both tip builders branch alike: without
 * isHospitalCert, or with it but without isAddHospitalCert, they return fixed resource text, and
 * only when both flags are true do they read UserSession. All methods are static and share no
 * state.
 */
package app.drarania;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.ObmetixItemModel;

import app.session.UserSession;

import java.util.List;

import app.util2.ColorUtils;

/**
 * 接种页面使用的文字提示
 */

public class CynelinTipUtils {

    /**
     * With both flags true and a doctor or inoculator, it builds a count line with the two numbers
     * coloured; for counts 3 and 2, the red span covers index 5 to 6 and the theme-colour span
     * covers 19 to 20.
     */
    public static SpannableStringBuilder buildProduceTip(Context context, boolean isHospitalCert, boolean isAddHospitalCert,int questionNumber,int solveQuestionNumber) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (isHospitalCert) {
            if (isAddHospitalCert) {
                if (UserSession.getInstance().getUser().isDoctor()||UserSession.getInstance().getUser().isInoculator()){
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(ColorUtils.getColor(context, R.color.red_f4802e));
                    ForegroundColorSpan fcsPurple = new ForegroundColorSpan(ColorUtils.getColor(context, R.color.theme_color));
                    stringBuilder.append("今日产生 ");
                    int questionStart = stringBuilder.length();
                    stringBuilder.append(String.valueOf(questionNumber));
                    // The start index is taken before the digits are appended so the span covers
                    // only the number, and SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at its end
                    // uncoloured.
                    stringBuilder.setSpan(fcsRed, questionStart, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(" 个问题  已协助您解决 ");
                    int solveStart = stringBuilder.length();
                    stringBuilder.append(String.valueOf(solveQuestionNumber));
                    stringBuilder.setSpan(fcsPurple, solveStart, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(" 个");
                }else {
                    stringBuilder.append(context.getResources().getString(R.string.tip_msg_is_doctor));
                }
            } else {
                stringBuilder.append(context.getResources().getString(R.string.tip_obmetix_msg_add));
            }
        } else {
            stringBuilder.append(context.getResources().getString(R.string.tip_obmetix_msg));
        }
        return stringBuilder;
    }

    /**
     * Returns the first item of type TYPE_OVERDUE, or null for a null list or no match.
     */
    public static ObmetixItemModel findOverdueItem(List<ObmetixItemModel> obmetixItemModelList) {
        if (obmetixItemModelList == null) {
            return null;
        }
        for (ObmetixItemModel item : obmetixItemModelList) {
            // The first match in list order wins; each element must be non-null, since its type
            // field is read directly.
            if (item.type == ObmetixItemModel.TYPE_OVERDUE) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns CharSequence since the certified branch yields text parsed from the HTML content and
     * the others plain strings; null or empty content gives an empty string.
     */
    public static CharSequence buildOverdueTip(Context context, boolean isHospitalCert, boolean isAddHospitalCert, String content) {
        if (isHospitalCert) {
            if (isAddHospitalCert) {
                if (!UserSession.getInstance().getUser().isCertPassed()) {
                    return context.getResources().getString(R.string.tip_overdue_is_doctor);
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        return Html.fromHtml(content);
                    }
                    return "";
                }
            } else {
                return context.getResources().getString(R.string.tip_vaccination_overdue_add);
            }
        } else {
            return context.getResources().getString(R.string.tip_vaccination_overdue);
        }
    }

    /**
     * Each branch sets both text colour and background, so toggling fully replaces the previous
     * look.
     */
    public static void setCheckedStyle(TextView tvChecked, boolean checked) {
        if (checked) {
            tvChecked.setTextColor(ColorUtils.getColor(tvChecked.getContext(), R.color.white));
            tvChecked.setBackgroundResource(R.drawable.shape_green_gradient_left_to_right_corner30);
        } else {
            tvChecked.setTextColor(ColorUtils.getColor(tvChecked.getContext(), R.color.theme_color));
            tvChecked.setBackgroundResource(R.drawable.shape_green_border_1px_corner30);
        }
    }
}
