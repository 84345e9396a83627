/*
 * Draws a thin horizontal line under RecyclerView items whose view type is 0, inset by insetStart
 * pixels at both ends. getItemOffsets reserves dividerHeight pixels below every item. onDraw
 * paints a rectangle into that gap for each qualifying visible child except the last one.
 */
package widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import app.util2.ColorUtils;
import androidx.annotation.NonNull;
import java.util.Objects;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    public int insetStart;
    /**
     * This starting value of 1 is replaced in the constructor by the pixel size of the dp_1
     * dimension.
     */
    public int dividerHeight = 1;
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineDividerDecoration(Context context, int insetStart) {
        this.insetStart = insetStart;
        // The color is resolved from a resource once at construction and does not change with
        // later theme switches.
        dividerPaint.setColor(ColorUtils.getColor(context, R.color.gray_e9ebee));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemType = 0;
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            itemType = Objects.requireNonNull(parent.getAdapter()).getItemViewType(position);
        }
        // The bottom gap is reserved for every item whatever its view type, so items of other
        // types keep an empty gap with no line drawn in it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        // The right edge is measured width minus right padding, so the line stays inside the
        // list's horizontal padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        // No divider is drawn below the last visible child.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            // RecyclerView.NO_POSITION (-1) skips the adapter lookup and counts as type 0, so it
            // gets a divider.
            int itemType = 0;
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0) {
                itemType = Objects.requireNonNull(parent.getAdapter()).getItemViewType(position);
            }
            if (itemType != 0) {
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The child's bottom plus its bottom margin is where the reserved offset starts, so
            // the line fills exactly the space that getItemOffsets set aside.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;

            if (dividerPaint != null) {
                // For example, a 1080 px wide list with no padding and insetStart 32 draws from x
                // = 32 to x = 1048.
                canvas.drawRect(left + insetStart, top, right - insetStart, bottom, dividerPaint);
            }
        }
    }

}
