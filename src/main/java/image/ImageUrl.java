package image;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A network image address as a Glide model. Being a GlideUrl, it loads through the GlideUrl loader
 * and is cached under its url.
 */
public class ImageUrl extends GlideUrl {

    public ImageUrl(String url) {
        super(url);
    }
}
