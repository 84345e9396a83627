/*
 * A TextView that, from any constructor, shows one line with an ending ellipsis, the summary text
 * color, centered gravity, and a text size taken from the dp_30 dimension.
 */
package com.evrodor.doctor.module.hospital.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

import androidx.annotation.Nullable;
public class AddressTextView extends AppCompatTextView {

  public AddressTextView(Context context) {
    super(context);
    init();
  }

  public AddressTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AddressTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }


  public final void init() {
    setMaxLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    setTextColor(ResUtils.getColor(R.color.theme_text_summary_color));
    // The dimension is already in pixels, so the PX unit applies it unscaled; a unit like SP would
    // scale it a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimenPixelSize(R.dimen.dp_30));
    setGravity(Gravity.CENTER);
  }
}
