/*
 * Image view that loads remote URLs and local files through Glide into itself, with optional
 * center-crop plus an extra bitmap transformation, and a Material shape for circles or rounded
 * corners. Each load method records the requested source in url, and loadFile also records a
 * path-plus-modification-time key. A repeat request for the same source then returns without
 * starting a new load. Placeholder and error resource ids come from styled attributes, or -1 when
 * absent. When ratio is set, the measured height follows the width.
 */
package com.evrodor.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.evrodor.doctor.R;

import transform.CornerTransform;
import image.ImageUrl;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util3.AppUtils;

/**
 * <p>带网络加载的ImageView</p>
 */

public class RemoteImageView extends ShapeableImageView {
    /**
     * Path plus lastModified of the last file given to loadFile, so the same path reloads once the
     * file changes.
     */
    public String cacheKey;
    /**
     * Width-to-height ratio; 0 leaves measuring to the superclass.
     */
    public float ratio;
    /**
     * Last requested URL or absolute file path; setting it to null forces the next load to run.
     */
    public String url;
    public boolean dontAnimate;
    /**
     * When true, CenterCrop runs before any custom transformation.
     */
    public boolean centerCrop = true;
    /**
     * Circular model built by loadUrlRounded, kept so the method can tell whether it is still
     * applied.
     */
    public ShapeAppearanceModel shapeAppearanceModel;
    public final Map<Integer, ShapeAppearanceModel> shapeCache = new HashMap<>();
    /**
     * Extra transformation used by loadFile and loadUrl; it stays set for later loads until
     * replaced.
     */
    public Transformation<Bitmap> transformation;

    public RemoteImageView(Context context) {
        this(context, null);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.remoteImageViewStyle);
    }

    /**
     * -1 means no resource; loaders check for a value above 0 before using it.
     */
    public int placeholderRes = -1;
    public int errorRes = -1;

    public RemoteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing defStyleAttr lets a theme's remoteImageViewStyle supply default values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RemoteImageView, defStyleAttr, 0);
        if (ta != null) {
            ratio = ta.getFloat(R.styleable.RemoteImageView_ratio, 0f);
            placeholderRes = ta.getResourceId(R.styleable.RemoteImageView_placeholder, -1);
            errorRes = ta.getResourceId(R.styleable.RemoteImageView_error, -1);
            ta.recycle();
        }
    }

    /**
     * Each load ends here with this view as Glide's target, so a newer request for this view
     * replaces the older one.
     */
    public final void loadInto(Object asset, RequestOptions options) {
        Glide.with(getContext())
                .load(asset)
                .apply(options)
                .into(this);
    }

    /**
     * 加载圆形网络图片
     *
     * @param url      图片地址
     * @param errorImg 占位及加载失败时显示的图片
     */
    public void loadUrlRounded(String url, int errorImg) {
        if (!AppUtils.isContextValid(getContext())) {
            return;
        }
        // A new circle is built only when none exists or another shape has replaced it. A relative
        // size of 0.5 makes each corner radius half the side, so a square view becomes a circle.
        if (shapeAppearanceModel == null ||
                getShapeAppearanceModel() != this.shapeAppearanceModel) {
            this.shapeAppearanceModel = new ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(new RelativeCornerSize(0.5f))
                    .build();
            setShapeAppearanceModel(shapeAppearanceModel);
        }
        loadUrl(url,errorImg);
    }

    /**
     * 加载本地文件
     *
     * @param file     本地文件
     * @param errorImg 默认图片资源
     */
    @SuppressLint("CheckResult")
    public void loadFile(File file, int errorImg) {
        if (!AppUtils.isContextValid(getContext())) {
            setImageResource(errorImg);
            return;
        }
        if (file != null) {
            // For example, "/sdcard/a.jpg" with lastModified 1234 gives "/sdcard/a.jpg1234".
            String ck = String.format("%1$s%2$s", file.getAbsolutePath(), file.lastModified());
            // A load starts only when the path or the modification time differs from the last one.
            if (!file.getAbsolutePath().equals(url) || !ck.equals(cacheKey)) {
                url = file.getAbsolutePath();
                cacheKey = ck;
                // Memory and disk caching are off, and the key is the signature, so an edited file
                // at the same path is decoded again.
                RequestOptions ro = new RequestOptions()
                        .error(errorImg)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(new ObjectKey(ck));

                if (transformation != null) {
                    if (centerCrop) {
                        // MultiTransformation applies its parts in order: crop first, then the
                        // custom transformation.
                        ro.transform(new MultiTransformation<Bitmap>(new CenterCrop(), transformation));
                    } else {
                        ro.transform(transformation);
                    }
                } else if (centerCrop) {
                    ro.transform(new CenterCrop());
                }
                loadInto(file, ro);
            }
        }
    }

    /**
     * 按指定尺寸加载本地文件，使用默认的占位图和错误图
     *
     * @param file 本地文件
     */
    @SuppressLint("CheckResult")
    public void loadFileWithSize(File file, int w, int h) {
        if (!AppUtils.isContextValid(getContext())) {
            setImageResource(placeholderRes);
            return;
        }
        if (file != null) {
            // Only the path is compared, so unlike loadFile, a changed file at the same path is
            // not reloaded here.
            if (!file.getAbsolutePath().equals(url)) {
                url = file.getAbsolutePath();
                RequestOptions ro = new RequestOptions();
                if (placeholderRes > 0) {
                    ro.placeholder(placeholderRes);
                }
                if (errorRes > 0) {
                    ro.error(errorRes);
                }
                // Decodes at w by h instead of the view's size.
                ro.override(w, h);
                if (centerCrop) {
                    ro.transform(new CenterCrop());
                }
                loadInto(file, ro);
            }
        }
    }

    /**
     * 加载网络图片
     *
     * @param url      图片地址
     * @param errorImg 占位及加载失败时显示的图片
     */
    @SuppressLint("CheckResult")
    public void loadUrl(String url, int errorImg) {
        if (!AppUtils.isContextValid(getContext())) {
            if (errorImg > 0) {
                setImageResource(errorImg);
            }
            return;
        }
        // Anything that is not a network URL, including file paths and the text "null", clears url
        // so the next valid URL is not taken as a repeat.
        if (!URLUtil.isNetworkUrl(url) || "null".equals(url) ) {
            this.url = null;
            if (errorImg > 0) {
                setImageResource(errorImg);
            }
            return;
        }
        //用于解决二次下载的问题
        if (this.url != null && this.url.equals(url)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (errorImg > 0) {
                setImageResource(errorImg);
            }
            return;
        }

        // url is recorded before the request starts, so a repeat call during loading also returns
        // early.
        this.url = url;

        RequestOptions ro = new RequestOptions();
        if (errorImg > 0) {
            // errorImg serves as both the placeholder and the error image.
            ro.placeholder(errorImg);
            ro.error(errorImg);
        }

        if (transformation != null) {
            if (centerCrop) {
                ro.transform(new MultiTransformation<Bitmap>(new CenterCrop(), transformation));
            } else {
                ro.transform(transformation);
            }
        } else if (centerCrop) {
            ro.transform(new CenterCrop());
        }

        if (dontAnimate) {
            loadInto(new ImageUrl(this.url), ro.dontAnimate());
        } else {
            loadInto(new ImageUrl(this.url), ro);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * 加载圆角矩形本地图片
     *
     * @param file   文件
     * @param radius 圆角的半径
     */
    public void loadFileRounded(File file, int radius) {
        // The rounding transformation stays set, so later loadFile and loadUrl calls are also
        // rounded.
        setTransformation(new CornerTransform(radius, 0));
        loadFile(file, placeholderRes);
    }

    /**
     * 加载圆角的矩形的网络图片
     *
     * @param url        图片的地址
     * @param cornerSize 圆角大小
     */
    public void loadUrlWithCorner(String url, int cornerSize) {
        // placeholderRes serves as both the placeholder and the error image.
        loadUrlWithCornerSize(url, placeholderRes, cornerSize);
    }

    /**
     * 加载圆角网络图片
     *
     * @param url              图片地址
     * @param placeholderImage 占位图
     * @param cornerSize       圆角大小
     */
    public void loadUrlWithCornerSize(String url, @DrawableRes int placeholderImage, int cornerSize) {
        ShapeAppearanceModel sam = shapeCache.get(cornerSize);
        // A new corner model is applied unless the cached one for this cornerSize is the current
        // shape.
        if (sam == null || getShapeAppearanceModel() != sam) {
            setShapeAppearanceModel(
                    new ShapeAppearanceModel.Builder()
                            .setAllCornerSizes(cornerSize)
                            .build());
        }
        loadUrl(url,placeholderImage);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // If drawing throws, url is cleared so loadUrl does not skip the request as a repeat, and
        // the last source is requested again. A local file path fails the network check there, so
        // only the placeholder appears.
        try {
            super.onDraw(canvas);
        } catch (Exception exception) {
            exception.printStackTrace();
            String current = url;
            url = null;
            loadUrl(current,placeholderRes);
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // The same recovery runs when drawable invalidation throws.
        try {
            super.invalidateDrawable(drawable);
        } catch (Exception exception) {
            exception.printStackTrace();
            String current = url;
            url = null;
            loadUrl(current,placeholderRes);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a spec width of 300px with ratio 1.5 gives a height of 200px.
        if (ratio != 0f) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = (int) (w / ratio);
            setMeasuredDimension(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            );
        }
    }

    /**
     * 是否使用默认的CenterCrop方法，默认为true，如果为true，则使用CenterCrop对图片进行处理
     */
    public void setCenterCrop(boolean b) {
        // Read only by the next load; an image already shown is not changed.
        this.centerCrop = b;
    }

    /**
     * 是否禁用加载动画，默认为false
     */
    public void setDontAnimate(boolean b) {
        this.dontAnimate = b;
    }

    public void setImageUri(String url) {
        // Goes through loadUrl's repeat check, so passing the same URL twice does not reload it.
        loadUrl(url,placeholderRes);
    }

    public void setImageUri(File file) {
        // loadFile decides whether a file at the same path needs reloading.
        if (file != null) {
            loadFile(file,placeholderRes);
        }
    }

    public void setTransformation(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
    }

}
