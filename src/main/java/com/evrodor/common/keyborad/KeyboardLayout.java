/*
 * Hosts a content view, an edit bar and a tool board stacked from the bottom up, with the board's
 * height animated to match the soft keyboard or a minimum size. KeyboardWatcher reports keyboard
 * changes through onKeyboardShow and onKeyboardHide, which update keyboardShown, keyboardSize and
 * boardPending and call setBoardVisible. The animator then writes the board's layout height, and
 * onMeasure and onLayout give the content whatever height remains. The board gets this layout as
 * its tool-click listener, and camera or picker results reach OnKeyBoardOperateListener only after
 * being passed to handleActivityResult. onFinishInflate must run first, since it creates the edit
 * bar and board.
 */
package com.evrodor.common.keyborad;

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

import androidx.fragment.app.FragmentActivity;

import com.evrodor.common.util.ImageUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.photopicker.PhotoAlbumActivity;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import app.photo.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.evrodor.common.util.KeyboardUtils;
import keyboard.KeyboardPermission;
import keyboard.KeyboardSize;
import permission.dsl.PermissionRequester;
import photopicker.PhotoItem;

public class KeyboardLayout extends ViewGroup implements KeyboardWatcher.OnKeyboardToggleListener, ToolAdapter.OnToolButtonClickListener {

    /**
     * Request code for the picker result read in handleActivityResult, where the selected paths
     * come from the "photo_list" extra.
     */
    public static final int REQUEST_PHOTO_PICK = 20043;
    /**
     * Request code that openCamera passes to startActivityForResult; handleActivityResult matches
     * it to read back cameraImageFile.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 20004;

    public KeyboardWatcher keyboardWatcher;
    public View contentView;
    public KeyBoardEditView editView;
    public BoardView boardView;
    /**
     * Height that onMeasure forces onto this layout when it is non-zero; onSizeChanged records it,
     * and refreshLayout or a configuration change clears it.
     */
    public int keyboardHeight;
    public int windowHeight;
    /**
     * Last soft keyboard height from the watcher, used as the board's target height. It is zero
     * after the keyboard hides or the edit bar's button is pressed, so the board then opens at the
     * minimum height.
     */
    public int keyboardSize;
    public boolean configChanged;
    /**
     * Set when a show starts, so a later hide runs the collapse animation only once per shown
     * board.
     */
    public boolean boardWasVisible;
    /**
     * Set when the board is opened from the edit bar rather than by the keyboard. It keeps the
     * board up through the following keyboard hide and is cleared on the next keyboard show.
     */
    public boolean boardPending;
    /**
     * Mirrors the watcher's last callback; the back key and the edit bar's button act differently
     * while it is true.
     */
    public boolean keyboardShown;


    public OnKeyBoardOperateListener operateListener;
    public OnKeyBoardSizeChangeListener sizeChangeListener;
    public OnReplyClickListener replyClickListener;

    /**
     * A touch that starts above this view's bottom edge hides the keyboard. It defaults to the
     * content view, and null turns the check off.
     */
    public View touchCancelView;

    /**
     * Each constructor calls this, so when the context is an Activity whose soft input mode is not
     * adjustResize, creating the layout fails with the watcher's IllegalArgumentException.
     */
    public final void initWatcher() {
        if (getContext() instanceof Activity) {
            attachWatcher((Activity) getContext());
        }
    }

    /**
     * Builds at most one watcher while one is held; onDetachedFromWindow clears the field, so the
     * next attach builds a fresh one.
     */
    public void attachWatcher(Activity activity) {
        if (keyboardWatcher == null) {
            keyboardWatcher = new KeyboardWatcher(activity);
            keyboardWatcher.setOnKeyboardToggleListener(this);
        }
    }

    @Override
    public void onToolClick(KeyboardSize info) {
        // The tool's padding value picks the action: 2 sends a permission request built with
        // KeyboardPermission, 1 opens the photo album picker, and 3 hands off to the reply
        // listener. Any other value does nothing.
        if (info.padding == 2) {
            if (getContext() instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) getContext();
                PermissionRequester.getInstance().with(activity)
                        .request(new KeyboardPermission(this));
            }

        } else if (info.padding == 1) {
            if (getContext() instanceof BaseActivity) {
                PhotoAlbumActivity.startPicker((FragmentActivity) getContext(), 3);
            }
        } else if (info.padding == 3) {
            if (replyClickListener != null) {
                replyClickListener.onFaqButtonClick();
            }
        }
    }

    public interface OnKeyBoardOperateListener {
        void onSend(CharSequence text);

        void onImagesPicked(List<String> images);

        void onBoardHidden();

        void onTextInput(CharSequence charSequence);
    }

    public interface OnKeyBoardSizeChangeListener {
        void onBoardResize(boolean forKeyboard, int height);
    }

    public void setOnKeyBoardOperateListener(OnKeyBoardOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setOnKeyBoardSizeChangeListener(OnKeyBoardSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    public KeyboardLayout(Context context) {
        super(context);
        initWatcher();
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWatcher();
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWatcher();
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // This runs before the IME sees the key, so while the keyboard is up the back key is
            // consumed here. Both down and up are swallowed, but only up hides, so one press acts
            // once.
            if (editView != null && keyboardShown) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyboard();
                }
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The touch Y is in this layout's coordinates and the bottom edge is in the view's
            // parent's coordinates; the two match when the view is a direct child, such as the
            // content view. The event is still dispatched afterwards.
            if (touchCancelView != null && ev.getY() < touchCancelView.getBottom()) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the watcher dropped in onDetachedFromWindow; attachWatcher does nothing if the
        // constructor's watcher is still held.
        if (getContext() instanceof Activity) {
            attachWatcher((Activity) getContext());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the layout listener and drops the watcher, so a later attach records the
        // initial window state again.
        if (keyboardWatcher != null) {
            keyboardWatcher.detach();
            keyboardWatcher = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Makes the next onMeasure re-read the visible frame. keyboardHeight is zeroed so the
        // stale override is not used meanwhile, and windowHeight so it is taken again from the
        // new frame.
        configChanged = true;
        keyboardHeight = 0;
        windowHeight = 0;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // 认为第一个元素一定是内容
            contentView = getChildAt(0);
        }
        // If the layout was inflated with no children, contentView stays null, and touch hiding is
        // off as well.
        touchCancelView = contentView;
        // Children end up in the order content, edit bar, board; measuring and layout find them by
        // field, not by index.
        editView = new KeyBoardEditView(getContext());
        addView(editView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        boardView = new BoardView(getContext());
        boardView.setVisibility(View.INVISIBLE);
        boardView.setOnToolButtonClickListener(this);
        // The board starts invisible with zero height, so it takes no space until setBoardVisible
        // animates its layout height.
        addView(boardView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        editView.setOnKeyEditClick(new KeyBoardEditView.OnKeyEditClickListener() {
            @Override
            public void onEditClick() {
                // 软键盘弹出来了，点击按键
                if (keyboardShown) {
                    // keyboardSize is zeroed so the board opens at the minimum height rather than
                    // the keyboard's: max(0, min) gives min.
                    keyboardSize = 0;
                    editView.clearFocus();
                    KeyboardUtils.hideSoftInput(getContext());
                }
                // Set before the keyboard's hide callback arrives, so onKeyboardHide leaves the
                // board open and applyBoardHeight reports forKeyboard as true.
                boardPending = true;
                setBoardVisible(true);

            }

            @Override
            public void onTextInput(CharSequence text) {
                if (operateListener != null) {
                    operateListener.onTextInput(text);
                }
            }
        });

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked from the bottom up: the board sits above the bottom padding, the
        // edit bar above the board and the content above the edit bar. For example, with height
        // 1000, no padding, board 300 and edit bar 100, the board spans 700 to 1000, the edit bar
        // 600 to 700, and the content ends at 600.
        int boardHeight = 0;
        if (boardView != null) {
            // 子控件的宽度一定为父控件的测量宽度
            boardHeight = boardView.getMeasuredHeight();
            int childL = getPaddingLeft();
            int childT = getMeasuredHeight() - boardHeight - getPaddingBottom();
            int childR = getMeasuredWidth() - getPaddingRight();
            int childB = childT + boardHeight;
            boardView.layout(childL, childT, childR, childB);
        }
        int editHeight = 0;
        if (editView != null) {
            // 子控件的宽度一定为父控件的测量宽度
            editHeight = editView.getMeasuredHeight();
            int childL = getPaddingLeft();
            int childT = getMeasuredHeight() - editHeight - boardHeight - getPaddingBottom();
            int childR = getMeasuredWidth() - getPaddingRight();
            int childB = childT + editHeight;
            editView.layout(childL, childT, childR, childB);
        }
        // 内容的高度等于父控件的高度减去编辑。工具
        if (contentView != null) {
            // 子控件的宽度一定为父控件的测量宽度
            int childL = getPaddingLeft();
            int childR = getMeasuredWidth() - getPaddingRight();
            int childB = getMeasuredHeight() - editHeight - boardHeight - getPaddingBottom();
            // Content is bottom-aligned to the edit bar, so if its measured height exceeds the
            // space, it extends above the top.
            int childT = childB - contentView.getMeasuredHeight();
            contentView.layout(childL, childT, childR, childB);
        }
    }

    /**
     * Edit bar and board are measured first because content gets exactly what remains. Example:
     * 1000 − 100 − 300 gives 600. The height is read from heightMeasureSpec, since onMeasure
     * calls this before super.onMeasure.
     */
    public final void measureChildViews(int widthMeasureSpec, int heightMeasureSpec) {
        int editHeight = 0;
        if (editView != null) {
            // The edit bar and board get the parent's full spec, so their own layout params decide
            // their heights; the board's height is the value the animator writes.
            measureChild(editView, widthMeasureSpec, heightMeasureSpec);
            // 编辑部分的高度跟随内容
            editHeight = editView.getMeasuredHeight();
        }
        int boardHeight = 0;
        if (boardView != null) {
            measureChild(boardView, widthMeasureSpec, heightMeasureSpec);
            boardHeight = boardView.getMeasuredHeight();
        }
        if (contentView != null) {
            // 内容的高度等于父控件的高度减去编辑部分和工具面板的高
            int childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - editHeight - boardHeight - getPaddingBottom() - getPaddingTop(), MeasureSpec.EXACTLY);
            measureChild(contentView, widthMeasureSpec, childHeightSpec);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The context is cast to Activity here and in onSizeChanged, so these paths need an
        // Activity context.
        if (configChanged) {
            //只有当配置信息变化的时候才强制重新测量键盘的高度
            configChanged = false;
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // windowHeight is captured again after each configuration change, and keyboardHeight =
            // windowHeight − bottom; for example, 2000 − 2000 gives 0, so the parent's spec is used.
            if (windowHeight == 0) {
                windowHeight = rect.bottom;
            }
            keyboardHeight = windowHeight - rect.bottom;
        }
        if (keyboardHeight != 0) {
            // 根据键盘的高度作为自己的高度进行测量
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(keyboardHeight, heightSpecMode);
            measureChildViews(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureChildViews(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A height is captured only while none is recorded; after that, onMeasure pins the layout
        // to h until refreshLayout or a configuration change clears it. It is recorded when
        // layout-fullscreen is requested or the visible frame starts below the window top, e.g.
        // rect.top 60 with h 1800 records 1800. Otherwise it stays 0 and the parent's spec is
        // used.
        if (keyboardHeight == 0) {
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // 判断当前是否为全屏模式
            if ((getSystemUiVisibility() & SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                keyboardHeight = h;
            } else {
                if (rect.top != 0) {
                    keyboardHeight = h;
                }
            }
        }
    }

    public final void openCamera() {

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Kept in cameraImageFile because the camera writes to this file's URI and
        // handleActivityResult checks the same file afterwards.
        cameraImageFile = ImageUtils.createImageFile();

        i.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(getContext(), cameraImageFile));
        // Nothing is launched if no activity can handle the capture intent.
        if (i.resolveActivity(getContext().getPackageManager()) != null) {
            ((Activity) getContext()).startActivityForResult(i, REQUEST_IMAGE_CAPTURE);
        }

    }

    private void setBoardVisible(boolean visible) {
        // One 200 ms animator is built lazily and reused for both directions; its update listener
        // drives the board's height.
        if (heightAnimator == null) {
            heightAnimator = new ValueAnimator();
            heightAnimator.setDuration(200);
            heightAnimator.addUpdateListener(this::applyBoardHeight);
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cancelling a running animator also calls onAnimationEnd, so this check runs
                    // for cancelled animations too. Only ends reached while the board is invisible
                    // report onBoardHidden.
                    if (boardView.getVisibility() != View.VISIBLE) {
                        if (operateListener != null) {
                            operateListener.onBoardHidden();
                        }
                    }
                }
            });
        }
        if (visible) {
            boardWasVisible = true;
            // The target is the keyboard's height but at least the minimum dimension: a keyboard
            // of 800 gives 800, and keyboardSize 0 gives the minimum. No animation starts when the
            // board is already at that height.
            int boardPendingSize = Math.max(keyboardSize, getResources().getDimensionPixelSize(R.dimen.key_board_min_height));
            if (boardPendingSize != boardView.getMeasuredHeight()) {
                heightAnimator.setIntValues(boardView.getMeasuredHeight(), boardPendingSize);
                // Made visible before the animation starts, so the end listener sees VISIBLE and
                // does not report the board as hidden.
                boardView.setVisibility(View.VISIBLE);
                if (heightAnimator.isRunning()) {
                    heightAnimator.cancel();
                }
                heightAnimator.start();
            }
        } else {
            heightAnimator.setIntValues(boardView.getMeasuredHeight(), 0);
            // The board is hidden at once while its height shrinks to 0 over the animation. The
            // collapse runs only if a show happened since the last hide.
            boardView.setVisibility(View.INVISIBLE);
            if (boardWasVisible) {
                boardWasVisible = false;
                if (heightAnimator.isRunning()) {
                    heightAnimator.cancel();
                }
                heightAnimator.start();
            }

        }

    }

    private void applyBoardHeight(ValueAnimator animation) {
        // Writing the layout param and requesting layout lets measureChildViews re-measure the
        // board and resize the content on every frame.
        boardView.getLayoutParams().height = (int) animation.getAnimatedValue();
        if (sizeChangeListener != null) {
            // forKeyboard is true while the keyboard is up or the board was opened from the edit
            // bar.
            sizeChangeListener.onBoardResize(keyboardShown || boardPending, (int) animation.getAnimatedValue());
        }
        boardView.requestLayout();
    }

    public ValueAnimator heightAnimator;

    /**
     * Set by openCamera and read back in handleActivityResult; it lives only as long as this view
     * instance.
     */
    public File cameraImageFile = null;

    @Override
    public void onKeyboardHide() {
        keyboardSize = 0;
        keyboardShown = false;
        if (!boardPending) {
            // 面板是点击按键打开的时候，键盘收起后保持显示
            setBoardVisible(false);
        }
    }

    @Override
    public void onKeyboardShow(int size) {
        keyboardShown = true;
        // The board is animated to the keyboard's height, so it reserves the space the keyboard
        // covers. Clearing boardPending lets the next keyboard hide collapse it.
        boardPending = false;
        keyboardSize = size;
        setBoardVisible(true);
    }

    public CharSequence getText() {
        return editView.getText();
    }

    public void setText(CharSequence text) {
        editView.setText(text);
    }

    public void refreshLayout() {
        // Drops the recorded height and any pending frame re-read, so the next measure uses the
        // parent's spec and onSizeChanged may record a new height.
        configChanged = false;
        keyboardHeight = 0;
        super.requestLayout();
    }

    public void setTouchCancelView(View touchCancelView) {
        this.touchCancelView = touchCancelView;
    }

    /**
     * The host activity receives these results, so it has to forward them here. For the camera, an
     * OK result with an existing file is media-scanned and sent as a one-path list, a missing file
     * shows a toast, and other result codes are ignored. For the picker, the "photo_list" extra is
     * read as a PhotoItem list and its paths are sent in order; data must be non-null for an OK
     * result.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraImageFile != null && cameraImageFile.exists() && cameraImageFile.isFile()) {
                    FileUtils.scanMediaFile(getContext(), cameraImageFile.getAbsolutePath());
                    List<String> photoList = new ArrayList<>();
                    photoList.add(cameraImageFile.getAbsolutePath());
                    if (operateListener != null) {
                        operateListener.onImagesPicked(photoList);
                    }
                } else {
                    Toast.makeText(getContext(), "图片缓存失败,请重新拍摄", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == REQUEST_PHOTO_PICK && resultCode == Activity.RESULT_OK) {
            Serializable photoListSerializable = data.getSerializableExtra("photo_list");
            if (photoListSerializable != null) {
                List<PhotoItem> photoItemList = (ArrayList<PhotoItem>) photoListSerializable;
                List<String> photoList = new ArrayList<>();
                for (PhotoItem photoItem : photoItemList) {
                    photoList.add(photoItem.path);
                }
                if (operateListener != null) {
                    operateListener.onImagesPicked(photoList);
                }
            }

        }
    }

    public void dismiss() {
        // hideKeyboard reports the text through onSend before clearInput empties it, so this order
        // matters.
        hideKeyboard();
        editView.clearInput();
    }

    public void hideKeyboard() {
        if (operateListener != null) {
            // The current text goes to onSend on every hide through this method, including
            // back-key and outside-touch hides.
            operateListener.onSend(editView.getText());
        }
        setBoardVisible(false);
        KeyboardUtils.hideSoftInput(getContext());
    }

    public void focusEditor() {
        editView.requestInputFocus();
        // Soft input is requested on a 100 ms delayed post after the focus request, not in the
        // same call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(editView.getEditText());
            }
        }, 100);


    }

    public void setHint(CharSequence charSequence) {
        editView.setHint(charSequence);
    }

    public void setKeyboardEditViewVisibility(boolean visibility) {
        // Null-checked because editView exists only after onFinishInflate.
        if (editView != null) {
            editView.setKeyboardEditViewVisibility(visibility);
        }
    }

    public void setReplyClickListener(OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public interface OnReplyClickListener {
        void onFaqButtonClick();
    }
}
