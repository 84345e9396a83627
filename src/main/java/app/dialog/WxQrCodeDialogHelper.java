/*
 * Loads a QR code image with Glide, bypassing both the memory and disk caches, and shows it in a
 * bottom dialog scaled to the screen width. show() builds a helper and calls loadQrImage.
 * QrImageTarget receives the drawable, computes the display size and calls showDialog, which
 * creates the QrCodeDialog once and shows it while the activity is still alive. Long-pressing the
 * image opens a ShareDialog for the URL, and that dialog's dismiss callback closes the QR dialog
 * as well.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.dialog6.BottomListDialog;
import dm.ScreenUtil;
import tracking.ClickTracker;
import tracking.TrackClick;
import app.util3.ActivityUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.evrodor.common.util.AspectSize;
import com.evrodor.common.util.ImageUrlUtils;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.message.model.WeComAssistantQRCode;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class WxQrCodeDialogHelper {

    public final String remoteUrl;
    public final FragmentActivity activity;
    public final RequestOptions requestOptions;
    public QrCodeDialog dialog;

    public WxQrCodeDialogHelper(FragmentActivity activity, String remoteUrl) {
        this.activity = activity;
        this.remoteUrl = remoteUrl;
        // Neither cache is used, so each load fetches the image again; FitCenter keeps the whole
        // image within the requested size.
        requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new com.bumptech.glide.load.resource.bitmap.FitCenter());
    }

    public static void show(FragmentActivity activity, WeComAssistantQRCode qrCode) {
        new WxQrCodeDialogHelper(activity, qrCode.wecomAssistantQRCodeUrl).loadQrImage();
    }

    public final void showDialog(@NonNull Drawable drawable, AspectSize imageSize) {
        // Checked again here because the image arrives asynchronously and the activity may have
        // finished in the meantime.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Built only on the first call; later calls reshow the same dialog with its original
            // drawable and size.
            if (dialog == null) {
                dialog = new QrCodeDialog(activity, remoteUrl, drawable, imageSize);
            }
            dialog.show();
        }
    }


    public final void loadQrImage() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AspectSize parsedSize = ImageUrlUtils.parseImageSize(remoteUrl);
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).asDrawable();
            // When a size can be parsed from the URL, the cropped URL is requested and the target
            // is fixed to that size. Otherwise the plain URL is loaded and the size comes from the
            // drawable.
            if (parsedSize != null) {
                requestBuilder.load(ImageUrlUtils.getCropUrl(remoteUrl, parsedSize.width, parsedSize.height)).apply(requestOptions).into(
                        new QrImageTarget(parsedSize)
                );
            } else {
                requestBuilder.load(remoteUrl).apply(requestOptions).into(new QrImageTarget());
            }
        }
    }


    public static class QrCodeDialog extends BottomListDialog {

        public final String remoteUrl;
        public final Drawable qrDrawable;
        public final int qrWidth;
        public final int qrHeight;

        public QrCodeDialog(@NonNull Context context, String remoteUrl, Drawable qrDrawable, AspectSize aspectSize) {
            super(context);
            this.remoteUrl = remoteUrl;
            this.qrDrawable = qrDrawable;
            // These receive the screen-width scaled size computed by QrImageTarget.
            qrWidth = aspectSize.width;
            qrHeight = aspectSize.height;
            initView(context);
        }

        @TrackClick
        private void onCloseClick(View view) {
            ClickTracker.trackViewOnClick(view);
            dismissIfShowing();
        }

        private boolean onLongClick(View v) {
            // Sharing is offered only when the context resolves to a BaseActivity; the long press
            // is consumed either way.
            Activity activity = ActivityUtil.getActivity(getContext());
            if (activity instanceof BaseActivity) {
                // Passing dismissDialog means closing the share menu also closes this QR dialog.
                new ShareDialog((FragmentActivity) activity, remoteUrl, this::dismissDialog).showShareMenu();
            }
            return true;
        }

        private void dismissDialog(DialogInterface dialog) {
            dismissIfShowing();
        }

        public void initView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_qr_code, null);
            view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
            RemoteImageView imageView = (RemoteImageView) view.findViewById(R.id.iv_qr_code);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The image view is sized to the scaled QR size computed from the screen width.
            if (layoutParams != null) {
                layoutParams.width = qrWidth;
                layoutParams.height = qrHeight;
            }
            imageView.setLayoutParams(layoutParams);
            // Rounds only the top two corners by dp_40, leaving the bottom corners square.
            imageView.setShapeAppearanceModel(new ShapeAppearanceModel.Builder().setTopLeftCorner(
                    0, ScreenUtil.getDimension(R.dimen.dp_40)
            ).setTopRightCorner(0, ScreenUtil.getDimension(R.dimen.dp_40)).build());
            imageView.setImageDrawable(qrDrawable);
            // An animated GIF does not play by itself once set, so it is started here.
            if (qrDrawable instanceof GifDrawable) {
                ((GifDrawable) qrDrawable).start();
            }

            imageView.setAdjustViewBounds(true);
            imageView.setOnLongClickListener(this::onLongClick);
            setCanceledOnTouchOutside(true);
            setCustomView(view);
        }
    }

    public class QrImageTarget extends CustomTarget<Drawable> {

        /**
         * Null when the URL carried no size; then filled in from the drawable's intrinsic size.
         */
        public AspectSize imageSize;

        public QrImageTarget(AspectSize imageSize) {
            // Requests the image at the size parsed from the URL.
            super(imageSize.width, imageSize.height);
            this.imageSize = imageSize;
        }

        public QrImageTarget() {
            // Uses CustomTarget's default request size.
            super();
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            if (imageSize == null) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                imageSize = new AspectSize(width, height);
            }

            // Scale the image to the screen width, keeping its aspect ratio
            int screenWidth = ScreenUtil.getScreenWidth();
            // Height follows the aspect ratio in float arithmetic and is then truncated. For
            // example, a 400x600 image on a 1080px-wide screen gives 1080x1620.
            AspectSize scaledSize = new AspectSize(screenWidth, (int) (imageSize.height * screenWidth / (1.0f * imageSize.width)));
            showDialog(resource, scaledSize);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }
}
