/*
 * ImageView that loads network URLs and local files into itself through Glide, showing a default
 * drawable when the host Activity is finishing or destroyed or when a URL is not usable. Every
 * load ends in loadModel, and the url field records the current source so a repeat call with the
 * same URL, or an unchanged file, returns early. Loads center-crop first and may add one extra
 * transformation; file loads also skip Glide's caches and key the request on path plus
 * modification time. If drawing throws, url is cleared and the source is reloaded with the default
 * drawable.
 */
package com.evrodor.doctor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evrodor.doctor.R;
import com.evrodor.doctor.common.glide.ImageTransformation;
import com.evrodor.doctor.common.glide.ImageUrl;
import com.evrodor.doctor.common.utils.PhoneValidator;
import com.evrodor.doctor.module.base.image.CornerTransformation;

import java.io.File;

/**
 * 网络图片自定义控件
 */
public class RemoteImageView extends ImageView {

    private String url;
    private DrawableTransitionOptions transitionOptions;
    private String fileSignature;
    private boolean dontAnimate;

    public RemoteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RemoteImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public void setDontAnimate(boolean dontAnimate) {
        this.dontAnimate = dontAnimate;
    }

    protected void initAttributes(AttributeSet attrs) {
        // A 250 ms crossfade is the default transition; the attributes are not read.
        this.transitionOptions = DrawableTransitionOptions.withCrossFade(250);
    }

    public void setDrawableTransitionOptions(DrawableTransitionOptions transitionOptions){
        this.transitionOptions = transitionOptions;
    }

    public void loadImage(String imageUrl, int defaultResId) {
        // Differs from loadUrl only by adding an ImageTransformation after the center-crop.
        loadImageWithOptions(imageUrl,defaultResId,new ImageTransformation());
    }

    public void loadFile(File file, int defaultResId) {
        loadFileWithOptions(file,defaultResId,new ImageTransformation());
    }

    public String getUrl() {
        return url;
    }

    public void setImageUri(String url) {
        loadUrl(url, R.drawable.j4);
    }

    public void loadUrl(String url, int defaultResId) {
        loadImageWithOptions(url,defaultResId,null);
    }

    public void loadImageWithCorners(String imageUrl,
                                     boolean topLeft,boolean topRight,boolean bottomLeft,boolean bottomRight, int radius,
                                     int defaultResId){
        // The radius is given in dp and converted by CornerTransformation.dipToPx; only corners
        // flagged true are set.
        CornerTransformation cornerTransformation = new CornerTransformation(getContext(),CornerTransformation.dipToPx(getContext(),radius));
        cornerTransformation.setCorners(topLeft,topRight,bottomLeft,bottomRight);
        loadImageWithOptions(imageUrl,defaultResId,cornerTransformation);
    }


    public void loadImageWithOptions(String imageUrl, int defaultResId, Transformation transformation) {
        // Checks run in order: host alive, URL usable, same URL, then PhoneValidator.isInvalid.
        if (!isContextAlive()) {
            // 页面已关闭时不再加载，只显示默认图
            if (defaultResId > 0) {
                setImageResource(defaultResId);
            }
            return;
        }
        // Only network URLs pass, and the literal text "null" is rejected too; clearing url here
        // means the same valid URL given later is not skipped as a duplicate.
        if (!(URLUtil.isNetworkUrl(imageUrl)) || "null".equals(imageUrl)) {
            this.url = null;
            if (defaultResId > 0) {
                setImageResource(defaultResId);
            }
            return;
        }

        if (this.url != null && this.url.equals(imageUrl)) {
            // 与当前url相同，不重复加载
            return;
        }

        // This rejection leaves url unchanged, unlike the check above.
        if(PhoneValidator.isInvalid(imageUrl)){
            if (defaultResId > 0) {
                setImageResource(defaultResId);
            }
            return;
        }


        this.url = imageUrl;

        Transformation[] transformations;
        // CenterCrop runs first, so the extra transformation works on the cropped bitmap.
        if (transformation != null) {
            transformations = new Transformation[]{
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    transformation
            };
        } else {
            transformations = new Transformation[]{
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop()
            };
        }

        RequestOptions requestOptions = new RequestOptions();
        // A non-positive id means no placeholder.
        if (defaultResId>0){
            requestOptions.placeholder(defaultResId);
        }
        // In this mode no transition is passed, so setDrawableTransitionOptions has no effect.
        if (dontAnimate) {
            loadModel(new ImageUrl(this.url), ((RequestOptions) requestOptions.dontAnimate()).transform(transformations), null);
        } else {
            loadModel(new ImageUrl(this.url), requestOptions.transform(transformations), transitionOptions);
        }

    }

    public void loadFileWithSize(File file, int width, int height) {
        if (!isContextAlive()) {
            // 页面已关闭时不再加载，只显示默认图
            setImageResource(R.drawable.j4);
            return;
        }
        // Duplicates are detected by path alone; override decodes the file at the given width and
        // height.
        if (file != null && !file.getAbsolutePath().equals(this.url)) {
            this.url = file.getAbsolutePath();
            loadModel(file, ((RequestOptions) new RequestOptions().placeholder(R.drawable.aj).error(R.drawable.j4).override(width, height))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()), transitionOptions);
        }
    }

    public void setImageUri(File imageFile) {
        if (imageFile != null) {
            loadFileWithOptions(imageFile, R.drawable.j4, null);
        }
    }

    public void loadFileWithOptions(File file, int defaultResId, Transformation transformation) {
        if (!isContextAlive()) {
            // 页面已关闭时不再加载，只显示默认图
            setImageResource(defaultResId);
            return;
        }
        if (file != null) {
            // The signature joins path and last-modified time, for example "/a/b.jpg" modified at
            // 12345 gives "/a/b.jpg12345"; both path and signature must match to skip.
            String signature = String.format("%1$s%2$s", file.getAbsolutePath(), file.lastModified());
            if (file.getAbsolutePath().equals(this.url) && signature.equals(this.fileSignature)) {
                return;
            }

            this.url = file.getAbsolutePath();
            this.fileSignature = signature;

            Transformation[] transformations = null;
            if (transformation!=null){
                transformations = new Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        transformation
                };
            }else {
                transformations = new Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop()
                };
            }

            // With memory and disk caching off and the signature as key, a file changed in place
            // at the same path is decoded again.
            RequestOptions requestOptions = (RequestOptions) new RequestOptions()
                    .error(defaultResId)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .signature(new com.bumptech.glide.signature.ObjectKey(signature));

            loadModel(file, (RequestOptions) requestOptions.transform(transformations), transitionOptions);
        }
    }

    private boolean isContextAlive() {
        Context context = getContext();
        // Contexts that are not Activities are always treated as alive.
        if (context == null) {
            return false;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from API 17, so older devices check only isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    private void loadModel(Object model, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load(model)
                .apply(requestOptions);
        // A null transition leaves Glide's default transition in place.
        if (transitionOptions != null) {
            requestBuilder.transition(transitionOptions)
                    .into(this);
        } else {
            requestBuilder.into(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            String current = url;
            url = null;
            loadUrl(current, R.drawable.j4);
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Same recovery as onDraw, for failures while invalidating the current drawable.
        try {
            super.invalidateDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            String current = url;
            url = null;
            loadUrl(current, R.drawable.j4);
        }
    }
}
