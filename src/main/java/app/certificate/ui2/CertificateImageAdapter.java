/*
 * Shows a list of image address strings, one RemoteImageView per row. Each bind passes the string
 * at that position to setImageUri.
 */
package app.certificate.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import app.adapter.ItemListAdapter;

import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;

public class CertificateImageAdapter extends ItemListAdapter<CertificateImageAdapter.ImageViewHolder, String> {

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.image.setImageUri(getItem(position));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflateView(R.layout.item_zjs_cert_image_confirm, parent));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The image view is
     * looked up once at construction.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }

        public RemoteImageView image;
    }
}
