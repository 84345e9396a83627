/*
 * Full-screen pager for a list of image strings passed in the starting intent, one page per entry,
 * headed by a position counter or a fixed title. Entries starting with "http" load through Glide
 * at a capped crop size. Anything else is decoded as a local file on a background task, scaled to
 * the screen and turned by its EXIF rotation. Tapping a page closes the screen, and long-pressing
 * a remote image offers to save it through SaveImageAction. In deletable mode an action bar button
 * removes the current entry and collects it in deletedList, and onBackPressed returns that list as
 * the result.
 */
package com.evrodor.doctor.module.base.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.tip.ButtonConfig;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.github.chrisbanes.photoview.PhotoView;
import com.rey.material.widget.ProgressView;
import com.evrodor.common.util.ImageUrlUtils;
import com.evrodor.common.util.ImageUtils;
import com.evrodor.common.widget.HackyViewPager;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import com.github.chrisbanes.photoview.OnViewTapListener;

import androidx.annotation.Nullable;
import app.util3.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import task.TaskExecutor;
import task.TaskPriority;

public class PhotoPreviewActivity extends ActionBarActivity implements ViewPager.OnPageChangeListener {


    public ViewPager viewPager;
    /**
     * Entries from the intent; the delete button removes from this list in place, and the
     * adapter's count follows its size.
     */
    public List<String> picList;
    /**
     * Zero-based page shown; updateTitle displays it plus one.
     */
    public int currentIndex;
    public PreviewPagerAdapter adapter;
    /**
     * True only when the starter asked for it; it switches on the delete bar and the result sent
     * from onBackPressed.
     */
    public boolean deletable = false;
    public TextView descView;
    /**
     * When non-null it replaces the counter text.
     */
    public String title;
    /**
     * Drawable resource for failed remote loads; -1 keeps the layout's own error image.
     */
    public int errorDrawable = -1;

    /**
     * Callers that start through startInternal with deletable true should match this code in
     * onActivityResult and read list_deleted.
     */
    public static final int REQUEST_CODE_DELETE = 12345;
    /**
     * Screen size, filled in onCreate, used to cap the crop size requested for remote images.
     */
    public DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Plain preview: no title, no delete, default error image.
     */
    public static void start(Activity context, ArrayList<String> picList, int defaultIndex) {
        startInternal(context, picList, null, defaultIndex, false, -1);
    }

    public static void start(Activity context, ArrayList<String> picList,String title, int defaultIndex,int errorDrawable) {
        startInternal(context, picList,title, defaultIndex, false,errorDrawable);
    }

    /**
     * Null or empty lists start nothing. Only deletable launches wait for a result, since only
     * they send one back.
     */
    public static void startInternal(Activity context, ArrayList<String> picList, String title, int defaultIndex, boolean deletable, int errorDrawable) {
        if (picList == null || picList.isEmpty()) return;
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("pic_index", defaultIndex);
        intent.putStringArrayListExtra("pic_list", picList);
        intent.putExtra("pic_deletable", deletable);
        intent.putExtra("title", title);
        intent.putExtra("errorDrawable", errorDrawable);
        if (deletable) {
            context.startActivityForResult(intent, REQUEST_CODE_DELETE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Removed entries in deletion order; sent back even when it is empty.
     */
    public ArrayList<String> deletedList = new ArrayList<>();

    public final void setupDeleteAction() {
        setTitle("预览");
        ButtonConfig config = new ButtonConfig(getString(R.string.delete), new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                int pos = viewPager.getCurrentItem();
                // Guards against a position past the list end before removing it.
                if (picList.size() > pos) {
                    String remove = picList.remove(pos);
                    deletedList.add(remove);
                    // getItemPosition returns POSITION_NONE, so this rebuilds every page and the
                    // pager moves to a valid position; e.g. deleting the last of 3 entries leaves
                    // the pager on index 1 and the title reads 2/2.
                    adapter.notifyDataSetChanged();
                    currentIndex = viewPager.getCurrentItem();
                    updateTitle();
                    // Deleting the final entry leaves nothing to show, so the screen closes the
                    // same way as the back key and still returns the deleted list.
                    if (adapter.getCount() == 0) {
                        onBackPressed();
                    }
                }
            }
        });
        getActionButton(config);
        // The left bar button also goes through onBackPressed so the result is set.
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                onBackPressed();
            }
        });
    }

    /**
     * Each page is its own inflated view, used directly as the page key, so isViewFromObject is an
     * identity check.
     */
    public class PreviewPagerAdapter extends androidx.viewpager.widget.PagerAdapter implements View.OnLongClickListener, OnViewTapListener {

        /**
         * The image last long-pressed, which SaveImageAction saves; null until a long press
         * happens.
         */
        public ImageView primaryImage;

        @Override
        public boolean onLongClick(View v) {
            primaryImage = (ImageView) v;
            // Returning false when there is no drawable means no save dialog while the image is
            // still loading or has failed.
            if (primaryImage.getDrawable() == null) {
                return false;
            }
            MessageDialog.showWithLabels(PhotoPreviewActivity.this, "保存图片到本地", "确定", "取消", new SaveImageAction(this));
            return true;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every existing page count as removed when the data changes, so positions
            // shifted by a deletion never keep a stale image.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return picList == null ? 0 : picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(PhotoPreviewActivity.this).inflate(R.layout.item_preview_photo, container, false);
            final PhotoView photoView = v.findViewById(R.id.photo_view);
            final ProgressView progress = v.findViewById(R.id.loading_progressbar);
            final ImageView errorView = v.findViewById(R.id.error_view);
            // The page is added to the container before loading starts; the loaders update its
            // views later.
            container.addView(v);

            final String pic = picList.get(position);
            // Strings starting with http, which includes https, go to Glide; all others are
            // treated as file paths.
            if (!pic.startsWith("http")) {
                errorView.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                // The spinner shows until the decode finishes.
                photoView.setVisibility(View.INVISIBLE);
                TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
                    @Override
                    public void run() {

                        // 按屏幕尺寸解码本地图片，并按旋转角度校正
                        DisplayMetrics metrics = new DisplayMetrics();
                        // Metrics are read again inside the task and stay zero if no WindowManager
                        // is returned.
                        WindowManager wm = (WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            wm.getDefaultDisplay().getMetrics(metrics);
                        }
                        // Decoded to about screen size in RGB_565 to limit memory; a null bitmap
                        // skips rotation and leads to the error view.
                        final Bitmap bitmap = BitmapUtils.decodeFileSampled(pic, metrics.widthPixels, metrics.heightPixels, Bitmap.Config.RGB_565);
                        final Bitmap result = bitmap == null ? null : ImageUtils.rotateBitmap(bitmap, ImageUtils.getExifRotationFromPath(pic));
                        // View changes happen in a runnable handed to postRunnable, after
                        // decoding.
                        postRunnable(() -> {
                            errorView.setVisibility(result == null ? View.VISIBLE : View.GONE);
                            progress.setVisibility(View.GONE);
                            photoView.setVisibility(result == null ? View.INVISIBLE : View.VISIBLE);
                            photoView.setImageBitmap(result);
                        });

                    }
                });
            } else {
                // Only remote pages offer saving on long press.
                photoView.setOnLongClickListener(this);
                RequestOptions options = new RequestOptions().skipMemoryCache(true).fitCenter();
                // The crop size is capped at 720 by 1280; e.g. a 1080 by 2400 screen asks for 720
                // by 1280, while a 480 by 800 screen asks for 480 by 800.
                com.bumptech.glide.Glide.with(PhotoPreviewActivity.this).asBitmap().apply(options).load(ImageUrlUtils.getCropUrl(pic, Math.min(720, metrics.widthPixels), Math.min(1280, metrics.heightPixels))).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        errorView.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        progress.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setImageBitmap(resource);

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        progress.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        photoView.setVisibility(View.INVISIBLE);

                        // Uses the caller's drawable only when one was passed; in either case,
                        // tapping the error view then closes the preview.
                        if (PhotoPreviewActivity.this.errorDrawable != -1) {
                            errorView.setImageDrawable(getResources().getDrawable(PhotoPreviewActivity.this.errorDrawable));
                        }
                        errorView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            @TrackClick
                            public void onClick(View v) {
                                ClickTracker.trackViewOnClick(v);
                                PhotoPreviewActivity.this.finish();
                            }
                        });
                    }
                });
            }


            // A tap on any page, local or remote, closes the preview.
            photoView.setOnViewTapListener(this);

            return v;
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            PhotoPreviewActivity.this.finish();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Gives SaveImageAction the activity it needs for the permission request and the save.
         */
        public PhotoPreviewActivity getActivity() {
            return PhotoPreviewActivity.this;
        }
    }

    /**
     * 判断pager是否为HackyViewPager，只有它才能保存和恢复锁定状态
     */
    public final boolean isPagerLocked() {
        // Reports only the pager's type, not whether it is locked; onSaveInstanceState reads the
        // lock itself.
        if (viewPager != null && viewPager instanceof HackyViewPager) {
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存viewpager的锁定状态
        if (isPagerLocked()) {
            // Only HackyViewPager exposes isLocked, hence the check and the cast.
            outState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersiveDisabled(true);
        super.onCreate(savedInstanceState);

        // picList may be null if the extra is missing; getCount and updateTitle treat that as zero
        // entries.
        picList = getIntent().getStringArrayListExtra("pic_list");
        currentIndex = getIntent().getIntExtra("pic_index", 0);
        deletable = getIntent().getBooleanExtra("pic_deletable", false);
        title = getIntent().getStringExtra("title");

        errorDrawable = getIntent().getIntExtra("errorDrawable", -1);

        setContentView(R.layout.activity_photo_preview);

        // Non-deletable previews drop the top bar entirely; deletable ones get the delete bar
        // instead.
        if (!deletable) {
            actionBarHost.hideTopBar();
        } else {
            setupDeleteAction();
        }

        descView = findViewById(R.id.tv_desc);

        // The cast requires the layout to supply a HackyViewPager, which the lock restore below
        // also relies on.
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        adapter = new PreviewPagerAdapter();
        viewPager.setAdapter(adapter);
        // Set before the page listener is added, so no onPageSelected arrives for the start page
        // and currentIndex keeps the intent value.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(this);
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }
        // Fills the metrics field that caps remote crop sizes.
        WindowManager wm = (WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        // Runs after descView is found, since updateTitle writes to it.
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        // Only deletable launches were started for a result, so only they get one.
        if (deletable) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list_deleted", deletedList);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Keeps the counter in step with swipes.
        currentIndex = position;
        updateTitle();
    }

    public void updateTitle() {
        if(title == null){
            // E.g. index 0 of 5 entries shows 1/5; a null list shows the total as 0.
            descView.setText(String.format(Locale.CHINESE, "%1$d/%2$d", currentIndex + 1, picList != null ? picList.size() : 0));
        }else{
            descView.setText(title);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
