/*
 * Builds rounded-rectangle state drawables and color state lists whose active color is the theme's
 * colorPrimary, resolved at call time through resolveThemeColor, with gray for the other states.
 * Each call creates new drawable objects, so their state is not shared between views.
 */
package app.json;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.util.TypedValue;


import com.evrodor.doctor.R;

/**
 * 生成各种带圆角颜色动态变化的 Drawble
 * 一部分内部使用 {@link R.attr} 去主题取值，请确保该值优先在主题中进行了定义。
 */
public class ThemeDrawables {

    /**
     * 生成带圆角及颜色动态变化的 StateListDrawable
     * 内部使用 {@link R.attr#colorPrimary} 去主题取值，请确保该值优先在主题中进行了定义。
     */
    public static StateListDrawable createCheckableBackground(Context context, float cornerRadius) {
        // StateListDrawable uses the first state that matches, so the empty state set must be
        // added last; added first, it would match every view and hide the enabled color.
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable primaryDrawable = new GradientDrawable();
        primaryDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryDrawable.setColor(getPrimaryColor(context));
        primaryDrawable.setCornerRadius(cornerRadius);

        GradientDrawable primaryHalfDrawable = new GradientDrawable();
        primaryHalfDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryHalfDrawable.setCornerRadius(cornerRadius);
        // A fixed color literal rather than a theme value, so the non-enabled look ignores the
        // theme.
        primaryHalfDrawable.setColor(0xffe3e3e3);

        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, primaryDrawable);
        stateListDrawable.addState(new int[]{}, primaryHalfDrawable);

        return stateListDrawable;
    }

    /**
     * 内部使用 {@link R.attr#colorPrimary} 去主题取值，请确保该值优先在主题中进行了定义。
     */
    public static ColorStateList createCheckedColorStateList(Context context) {
        // A view is either checked or not, so these two rows cover every state: primary color when
        // checked, gray_C4C7D0 otherwise.
        int[][] selectedStates = new int[][]{
                new int[]{
                        android.R.attr.state_checked,
                },
                new int[]{
                        -android.R.attr.state_checked,
                }
        };

        int[] colors = new int[]{
                getPrimaryColor(context),
                androidx.core.content.ContextCompat.getColor(context, R.color.gray_C4C7D0),
        };

        return new ColorStateList(selectedStates, colors);
    }

    /**
     * 创建一个当 item 被选中时带有圆角背景的 Drawble
     * 内部使用 {@link R.attr#colorPrimary} 去主题取值，请确保该值优先在主题中进行了定义。
     */
    public static StateListDrawable createCheckedDrawable(Context context) {
        // getDimension converts the dp_4 dimension to pixels for the current density.
        float cornerRadius = context.getResources().getDimension(R.dimen.dp_4);
        
        GradientDrawable primaryDrawable = new GradientDrawable();
        primaryDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryDrawable.setCornerRadius(cornerRadius);
        primaryDrawable.setColor(getPrimaryColorTranslucent(context));

        GradientDrawable primaryHalfDrawable = new GradientDrawable();
        primaryHalfDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryHalfDrawable.setCornerRadius(cornerRadius);
        primaryHalfDrawable.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_F3F4F6));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, primaryDrawable);
        // WILD_CARD matches any state, so placed after the checked entry it serves as the default.
        stateListDrawable.addState(StateSet.WILD_CARD, primaryHalfDrawable);
        return stateListDrawable;
    }

    /**
     * 获取主题主色
     * 使用 {@link R.attr#colorPrimary} 去主题取值，请确保该值优先在主题中进行了定义。
     */
    public static int getPrimaryColor(Context context) {
        return resolveThemeColor(context, R.attr.colorPrimary);
    }

    /**
     * 获取主题主色的半透明版本
     * 使用 {@link R.attr#colorPrimary} 去主题取值，请确保该值优先在主题中进行了定义。
     */
    public static int getPrimaryColorTranslucent(Context context) {
        int primary = resolveThemeColor(context, R.attr.colorPrimary);
        // setAlphaComponent replaces the alpha byte with 25 of 255, about 10% opacity, and keeps
        // the RGB, so 0xFF2196F3 becomes 0x192196F3.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(primary, 25);
    }

    /**
     * 创建一个当 item 被选中时带有圆角背景的 Drawble
     * 内部使用 {@link R.attr#colorPrimary} 去主题取值，请确保该值优先在主题中进行了定义。
     */
    public static StateListDrawable createSelectedDrawable(Context context) {
        float cornerRadius = context.getResources().getDimension(R.dimen.dp_4);

        GradientDrawable primaryDrawable = new GradientDrawable();
        primaryDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryDrawable.setCornerRadius(cornerRadius);
        primaryDrawable.setColor(getPrimaryColorTranslucent(context));

        GradientDrawable primaryHalfDrawable = new GradientDrawable();
        primaryHalfDrawable.setShape(GradientDrawable.RECTANGLE);
        primaryHalfDrawable.setCornerRadius(cornerRadius);
        primaryHalfDrawable.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_F3F4F6));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Keyed on state_selected rather than state_checked; otherwise it matches
        // createCheckedDrawable.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, primaryDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, primaryHalfDrawable);
        return stateListDrawable;
    }

    /**
     * resolveAttribute follows references to the final value; when the theme lacks the attribute,
     * black is returned.
     */
    public static int resolveThemeColor(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(attrId, typedValue, true);
        if (resolved) {
            return typedValue.data;
        }
        return Color.BLACK;
    }
}
