/*
 * Shows sample images from URL strings, sizing each row's height to keep the image's aspect ratio
 * at a fixed width. The ratio comes from parsing the URL; when that yields nothing, a fixed 400dp
 * height is used instead.
 */
package certificate.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.adapter.ItemListAdapter;

import com.evrodor.common.util.AspectSize;
import com.evrodor.common.util.ImageUrlUtils;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

public class SampleImageAdapter extends ItemListAdapter<SampleImageViewHolder, String> {

    public int imageWidth = ResUtils.getDimenPixelSize(R.dimen.dp_690);

    @Override
    public void onBindViewHolder(@NonNull SampleImageViewHolder holder, int position) {
        int height;
        AspectSize aspectSize = ImageUrlUtils.parseImageSize(getItem(position));
        if (aspectSize != null) {
            // Float division keeps the ratio exact: a 1000 by 500 image at an imageWidth of 690
            // pixels gets 500 × 0.69 = 345 pixels.
            height = (int) (aspectSize.height * ((float) imageWidth / aspectSize.width));
        } else {
            height = ResUtils.getDimenPixelSize(R.dimen.dp_400);
        }

        // The layout params are changed in place, so requestLayout is needed for the new height to
        // take effect on a recycled row.
        holder.image.getLayoutParams().height = height;
        holder.image.requestLayout();
        holder.image.setImageUri(getItem(position));
    }

    @NonNull
    @Override
    public SampleImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SampleImageViewHolder(inflateView(R.layout.item_cert_sample_image_view, parent));
    }
}
