/*
 * Stacks a content view (the first inflated child) above a text input bar and a tool board, and
 * keeps the board at the bottom with the input bar just above it. KeyboardHeightHelper reports
 * when the soft keyboard shows or hides, and the board's height is animated to match, so the input
 * bar moves with the keyboard. A touch above the touch-cancel view's bottom, or the back key,
 * hides the keyboard and the board. Tool buttons start camera capture (behind an EasyPermissions
 * check) or the album picker, and the results come back through onActivityResult to
 * OnKeyboardOperateListener as file paths. Several paths cast the context to Activity, so the view
 * must be inflated with an Activity context.
 */
package com.evrodor.doctor.common.widget.keyborad;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.evrodor.doctor.R;
import com.evrodor.doctor.common.utils.CacheFileUtils;
import com.evrodor.doctor.common.widget.dialog.AppSettingsDialog;
import com.evrodor.doctor.module.base.permission.PermissionHelper;
import com.evrodor.doctor.module.base.photopicker.PhotoAlbumActivity;
import com.evrodor.doctor.module.base.photopicker.PhotoItem;
import com.evrodor.doctor.module.base.photopicker.PhotoUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class KeyboardLayout extends ViewGroup implements KeyboardHeightHelper.KeyboardHeightListener, KeyboardToolHelper.OnToolButtonClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Child 0 from XML. It stays null if the layout had no children, and then measuring and layout
     * skip it.
     */
    private View contentView;

    private KeyboardEditView keyboardEditView;

    private KeyboardToolView keyboardToolView;

    /**
     * Set when a show animation may have started. A hide runs the shrink animation only while this
     * is true, and clears it.
     */
    private boolean boardAnimating;

    /**
     * Set by onConfigurationChanged and cleared by the next onMeasure, which reads the visible
     * frame once.
     */
    private boolean configChanged;

    /**
     * True between onKeyboardShow and onKeyboardHide. It decides whether the back key is consumed
     * and whether an edit click must close the keyboard first.
     */
    private boolean keyboardShown;

    private ValueAnimator boardAnimator;

    private KeyboardHeightHelper keyboardHelper;

    /**
     * Frame bottom recorded on the first measure after a configuration change. It stays 0 until
     * then.
     */
    private int measuredKeyboardHeight;

    /**
     * When nonzero, it replaces the size in the parent's height spec in onMeasure. When 0, the
     * parent's spec is used as given.
     */
    private int keyboardHeight;

    /**
     * Last keyboard height reported by the helper, used as the board's target height. It is 0
     * while the keyboard is hidden, so the board then falls back to R.dimen.e7.
     */
    private int currentMaxHeight;

    /**
     * Set when the board is opened from the edit view. It stops the next onKeyboardHide from
     * collapsing the board, and onKeyboardShow clears it.
     */
    private boolean boardHidePending;

    private View touchCancelView;

    /**
     * Passed to startActivityForResult and matched again in onActivityResult.
     */
    final int requestCameraCode = 20004;
    final int requestAlbumCode = 20043;

    /**
     * Each constructor tries to create the height helper at once. onAttachedToWindow repeats the
     * attempt because onDetachedFromWindow drops the helper.
     */
    public KeyboardLayout(Context context) {
        super(context);
        initKeyboardHelper();
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboardHelper();
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboardHelper();
    }

    private OnKeyboardOperateListener operateListener;
    private OnKeyboardSizeChangeListener sizeChangeListener;

    public void setOnKeyBoardOperateListener(OnKeyboardOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setOnKeyBoardSizeChangeListener(OnKeyboardSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @java.lang.Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 must be taken before the edit and tool views are added, because they become
        // children 1 and 2.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // By default, a tap anywhere above the content's bottom closes the keyboard.
        touchCancelView = contentView;

        keyboardEditView = new KeyboardEditView(getContext());
        addView(keyboardEditView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        keyboardToolView = new KeyboardToolView(getContext());
        keyboardToolView.setVisibility(INVISIBLE);
        keyboardToolView.setOnToolButtonClickListener(this);
        // The tool view starts at 0 height. Later, updateToolHeight changes only lp.height, which
        // measureChild then reads.
        addView(keyboardToolView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        keyboardEditView.setOnKeyEditClick(new KeyboardEditView.OnKeyEditClickListener() {
            @Override
            public void onInputChanged(CharSequence input) {
                if (operateListener != null) {
                    operateListener.onInputChanged(input);
                }
            }

            @Override
            public void onEditClick() {
                // Switching from keyboard to board: currentMaxHeight is zeroed so the board
                // targets R.dimen.e7, and boardHidePending keeps the IME hide that follows from
                // collapsing the board again.
                if (keyboardShown) {
                    currentMaxHeight = 0;
                    keyboardEditView.clearFocus();
                    KeyboardUtils.hideKeyboard(getContext());
                }
                boardHidePending = true;
                setBoardVisible(true);
            }
        });
    }

    private void initKeyboardHelper() {
        // Only a direct Activity context qualifies; a wrapped context leaves keyboardHelper null
        // and no keyboard events arrive.
        if (getContext() instanceof Activity) {
            attachActivity((Activity) getContext());
        }
    }

    public void setTouchCancelView(View touchCancelView) {
        this.touchCancelView = touchCancelView;
    }

    public void setText(CharSequence text) {
        keyboardEditView.setText(text);
    }


    public CharSequence getText() {
        return keyboardEditView.getText();
    }

    public void showKeyboard() {
        keyboardEditView.focusInput();
        // The IME is requested 100 ms after focus is moved, on the view's handler, not in the same
        // call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(keyboardEditView.getEditText());
            }
        }, 100L);
    }

    public void resetInput() {
        // hideKeyboard reports the current text through onInputFinished before the input is
        // cleared, so the listener sees the text that was dropped.
        hideKeyboard();
        keyboardEditView.clearInput();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (operateListener != null) {
            operateListener.onInputFinished(keyboardEditView.getText());
        }
        setBoardVisible(false);
        KeyboardUtils.hideKeyboard(getContext());
    }

    public void attachActivity(Activity activity) {
        // Does nothing while a helper exists. After a detach has nulled it, a new helper is
        // created and registered.
        if (keyboardHelper == null) {
            keyboardHelper = new KeyboardHeightHelper(activity);
            keyboardHelper.setKeyboardHeightListener(this);
        }
    }

    @java.lang.Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            attachActivity((Activity) getContext());
        }
    }

    @java.lang.Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyboardHelper != null) {
            keyboardHelper.release();
            // Nulling the helper lets attachActivity build a fresh one on the next attach.
            keyboardHelper = null;
        }
    }

    @java.lang.Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is still dispatched afterwards, so the tapped
        // child also gets the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchCancelView != null && ev.getY() < touchCancelView.getBottom()) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @java.lang.Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Height is captured only once; later size changes are ignored until
        // onConfigurationChanged resets it to 0. The fullscreen flag is tested as a bit, so other
        // flags may be set alongside.
        if (keyboardHeight == 0) {
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if ((getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                //标准的全屏
                keyboardHeight = h;
            } else if (rect.top != 0) {
                keyboardHeight = h;
            }
        }
    }

    @java.lang.Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces the keyboard height to be recomputed on the next onMeasure, against the new
        // frame's bottom.
        configChanged = true;
        keyboardHeight = 0;
        measuredKeyboardHeight = 0;
    }

    @java.lang.Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // While the keyboard is shown, both DOWN and UP of the back key are consumed, and only UP
        // hides, so one press hides once. With the keyboard hidden, the key passes on even if the
        // board is open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardEditView != null && keyboardShown) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                hideKeyboard();
            }
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @java.lang.Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // After each configuration change, the first visible-frame bottom seen is kept in
        // measuredKeyboardHeight and later bottoms are measured against it. Example: first bottom
        // 1920, current bottom 1920 gives 0, so the parent's spec is used unchanged.
        if (configChanged) {
            configChanged = false;
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (measuredKeyboardHeight == 0) {
                measuredKeyboardHeight = rect.bottom;
            }
            keyboardHeight = measuredKeyboardHeight - rect.bottom;
        }

        // The parent's measure mode is kept and only the size is replaced. Example: parent gives
        // AT_MOST 1920 and keyboardHeight is 1700, so the children are measured against AT_MOST
        // 1700. In both branches the children are measured first, then super.onMeasure sets this
        // view's own size from the spec.
        if (keyboardHeight != 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(keyboardHeight, mode);
            measureContent(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureContent(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        int editViewHeight = 0;
        if (keyboardEditView != null) {
            // The edit and tool views are measured against the whole spec. The tool view's height
            // comes from its animated LayoutParams height through measureChild.
            measureChild(keyboardEditView, widthMeasureSpec, heightMeasureSpec);
            editViewHeight = keyboardEditView.getMeasuredHeight();
        }
        int boardViewHeight = 0;
        if (keyboardToolView != null) {
            measureChild(keyboardToolView, widthMeasureSpec, heightMeasureSpec);
            boardViewHeight = keyboardToolView.getMeasuredHeight();
        }
        if (contentView != null) {
            // Content gets the height left after the edit and tool views and padding.
            // The total comes from the current pass's height spec, because super.onMeasure runs
            // after this call. Example: 1800 - 120 - 600 - 0 - 0 = 1080, measured EXACTLY.
            int contentViewHeight = MeasureSpec.getSize(heightMeasureSpec) - editViewHeight - boardViewHeight - getPaddingBottom() - getPaddingTop();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentViewHeight, MeasureSpec.EXACTLY);
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @java.lang.Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int boardViewHeight = 0;
        if (keyboardToolView != null) {
            boardViewHeight = keyboardToolView.getMeasuredHeight();
            l = getPaddingLeft();
            t = getMeasuredHeight() - boardViewHeight - getPaddingBottom();
            r = getMeasuredWidth() - getPaddingRight();
            b = t + boardViewHeight;
            keyboardToolView.layout(l, t, r, b);
        }
        int editViewHeight = 0;
        if (keyboardEditView != null) {
            editViewHeight = keyboardEditView.getMeasuredHeight();
            l = getPaddingLeft();
            t = getMeasuredHeight() - editViewHeight - boardViewHeight - getPaddingBottom();
            r = getMeasuredWidth() - getPaddingRight();
            b = t + editViewHeight;
            keyboardEditView.layout(l, t, r, b);
        }
        if (contentView != null) {
            l = getPaddingLeft();
            r = getMeasuredWidth() - getPaddingRight();
            b = getMeasuredHeight() - editViewHeight - boardViewHeight - getPaddingBottom();
            t = b - contentView.getMeasuredHeight();
            contentView.layout(l, t, r, b);
        }
    }


    @java.lang.Override
    public void onKeyboardShow(int keyboardHeight) {
        keyboardShown = true;
        boardHidePending = false;
        currentMaxHeight = keyboardHeight;
        setBoardVisible(true);
    }

    @java.lang.Override
    public void onKeyboardHide() {
        // The board stays open only if it was asked for from the edit view; otherwise it shrinks
        // with the keyboard.
        currentMaxHeight = 0;
        keyboardShown = false;
        if (!boardHidePending) {
            setBoardVisible(false);
        }
    }

    @Override
    public void onToolButtonClick(ToolItem item) {
        // 2: camera, 1: album
        if (item.type == 2) {
            takePhoto();
        } else if (item.type == 1) {
            Intent it = new Intent(getContext(), PhotoAlbumActivity.class);
            it.putExtra("count", 3);
            ((Activity) getContext()).startActivityForResult(it, requestAlbumCode);
        }
    }


    private void setBoardVisible(boolean visible) {
        // The animator is created on first use and reused, so only one height animation runs at a
        // time.
        if (boardAnimator == null) {
            boardAnimator = new ValueAnimator();
            boardAnimator.setDuration(200);
            boardAnimator.addUpdateListener(animation -> updateToolHeight(animation));
            boardAnimator.addListener(new AnimatorListenerAdapter() {
                @java.lang.Override
                public void onAnimationEnd(Animator animation) {
                    // Fires at the end of a shrink animation, once the board has been hidden.
                    if (keyboardToolView.getVisibility() != VISIBLE && operateListener != null) {
                        operateListener.onBoardHidden();
                    }
                }
            });
        }
        if (visible) {
            boardAnimating = true;
            // Example: keyboard reported at 800 and R.dimen.e7 is 600 gives 800; with no keyboard
            // (0) it gives 600. If the board is already at that height, nothing starts.
            int height = Math.max(currentMaxHeight, getResources().getDimensionPixelSize(R.dimen.e7));
            if (height != keyboardToolView.getMeasuredHeight()) {
                boardAnimator.setIntValues(keyboardToolView.getMeasuredHeight(), height);
                keyboardToolView.setVisibility(VISIBLE);
                // Cancelling first makes the new run start from the current measured height rather
                // than finish the old range.
                if (boardAnimator.isRunning()) {
                    boardAnimator.cancel();
                }
                boardAnimator.start();
            }
        } else {
            boardAnimator.setIntValues(keyboardToolView.getMeasuredHeight(), 0);
            // The board turns INVISIBLE at once, and only its height is animated down. The end
            // listener reads this visibility to tell a shrink from a growth.
            keyboardToolView.setVisibility(INVISIBLE);
            if (boardAnimating) {
                boardAnimating = false;
                if (boardAnimator.isRunning()) {
                    boardAnimator.cancel();
                }
                boardAnimator.start();
            }
        }
    }

    private void updateToolHeight(ValueAnimator animation) {
        // Each frame writes the height and requests layout, so onMeasure runs again and the
        // content's remaining height changes frame by frame.
        ViewGroup.LayoutParams lp = keyboardToolView.getLayoutParams();
        lp.height = (Integer) animation.getAnimatedValue();
        if (sizeChangeListener != null) {
            // The flag is true while the keyboard is up or the board was opened from the edit
            // view.
            sizeChangeListener.onKeyboardSizeChanged(keyboardShown || boardHidePending, lp.height);
        }
        keyboardToolView.requestLayout();
    }


    /**
     * EasyPermissions calls this method again after request 123 is granted. Without the permission
     * it only issues the request.
     */
    @AfterPermissionGranted(123)
    private void takePhoto() {
        if (EasyPermissions.hasPermissions(getContext(), PermissionHelper.getCameraPermissions())) {
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A new target file is created on each capture, and its uri is passed as EXTRA_OUTPUT.
            // The file is remembered so onActivityResult can check what the camera wrote.
            cameraImageFile = CacheFileUtils.createImageFile();
            it.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtils.getFileUri(getContext(), cameraImageFile));
            // The camera is started only if some activity can handle the capture intent.
            if (it.resolveActivity(getContext().getPackageManager()) != null) {
                ((Activity) getContext()).startActivityForResult(it, requestCameraCode);
            }
        } else {
            EasyPermissions.requestPermissions((Activity) getContext(), 123, PermissionHelper.getCameraPermissions());
        }
    }

    private File cameraImageFile = null;

    /**
     * Not a View callback: the owning Activity has to pass its permission results here.
     * EasyPermissions then routes them to the callbacks below and to methods annotated with the
     * matching code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // While the system would still show a rationale, this returns and nothing more is done.
        // Once it would not (the user blocked further prompts), a settings dialog is shown
        // instead. For code 689 the dialog is skipped only when both storage permissions still get
        // a rationale.
        if (requestCode == 689) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    &&
                    ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                return;
            }
            new AppSettingsDialog.Builder((Activity) getContext())
                    .setRationale(R.string.lu)
                    .setRequestCode(689)
                    .build()
                    .show();
        } else if (requestCode == 123) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.CAMERA)
            ) {
                return;
            }
            new AppSettingsDialog.Builder((Activity) getContext())
                    .setRationale(R.string.lr)
                    .build()
                    .show();
        }
    }

    /**
     * View has no activity-result callback, so results for requestCameraCode and requestAlbumCode
     * arrive only when the owning Activity calls this method.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCameraCode) {
            if (resultCode == Activity.RESULT_OK) {
                // If the camera reported success but the target file is absent or not a regular
                // file, a toast asks the user to shoot again and nothing is reported.
                if (cameraImageFile == null || !cameraImageFile.exists() || !cameraImageFile.isFile()) {
                    Toast.makeText(getContext(), "图片缓存失败,请重新拍摄", Toast.LENGTH_SHORT).show();
                    return;
                }
                PhotoUtils.handleCapturedPhoto(getContext(), cameraImageFile.getAbsolutePath());
                List<String> images = new ArrayList<>();
                images.add(cameraImageFile.getAbsolutePath());
                if (operateListener != null) {
                    operateListener.onImagesSelected(images);
                }
            }
        } else if (requestCode == requestAlbumCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The album result is read from the serializable extra "photo_list", and each
                // PhotoItem's path is passed to the listener.
                Serializable list = data.getSerializableExtra("photo_list");
                if (list != null) {
                    ArrayList<PhotoItem> result = (ArrayList<PhotoItem>) list;
                    List<String> images = new ArrayList<>();
                    for (PhotoItem item : result) {
                        images.add(item.path);
                    }
                    if (operateListener != null) {
                        operateListener.onImagesSelected(images);
                    }
                }
            }
        }
    }


    /**
     * onInputFinished receives the edit text whenever hideKeyboard runs. onImagesSelected receives
     * one absolute path per camera capture, or the picked paths from the album.
     */
    public interface OnKeyboardOperateListener {

        void onInputChanged(CharSequence input);

        void onImagesSelected(List<String> images);

        void onInputFinished(CharSequence input);

        void onBoardHidden();
    }

    public interface OnKeyboardSizeChangeListener {

        /**
         * Called on every animation frame with the tool board's current height in pixels.
         */
        void onKeyboardSizeChanged(boolean showed, int height);
    }
}
