package com.evrodor.rating.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public final class LengthFilters {

    public static InputFilter[] createMaxLengthFilters(Context context, int maxLength) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                // LengthFilter returns null when the input fits unchanged, so a non-null result
                // means the input was cut; the toast is shown whenever the input was cut.
                if (result != null) {
                    Toast.makeText(context, String.format("最多输入%d个字", maxLength), Toast.LENGTH_SHORT)
                            .show();
                }
                return result;
            }
        }};
    }

}
