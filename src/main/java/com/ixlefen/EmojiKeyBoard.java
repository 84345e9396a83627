/*
 * Builds a comment bar that pairs a text field with an emoji grid, a send button and an optional
 * photo preview, and tracks it with an open/closed flag plus a text-or-emoji state. Clicks enter
 * through onClick and reopenClickListener and move between states via toggleBoard,
 * switchToEmojiBoard and focusEditText. showBoard sizes and fills the grid; closeKeyboard
 * collapses it, reports text and image to EmojiKeyBoardListener, then clears them. saveState and
 * restoreState bracket a pause, guarded by pendingRestore, while the host reports the soft
 * keyboard through showWithHeight and onImeHidden.
 */
package com.ixlefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import d8.EmojiItem;
import d8.EmojiSpanFilter;
import d8.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class EmojiKeyBoard extends LinearLayout implements View.OnClickListener, EmojiAdapter.OnEmojiClickListener, EmojiEditText.OnTextLengthListener {
    private boolean inputEnabled = true;
    private ImageView imageButton;
    /**
     * Gets open, close, send and photo-button events; each call site checks it for null, so
     * leaving it unset silences them.
     */
    private EmojiKeyBoardListener keyBoardListener;
    /**
     * Consulted before the emoji button or a tap on the field opens input; null lets those paths
     * open.
     */
    private ShowKeyBoardListener showKeyBoardListener;
    private PhotoClickListener photoClickListener;
    private EmojiAdapter emojiAdapter;
    private boolean hideOnClose = false;
    private View sendButton;
    /**
     * The inflated layout's own field; setInputEnable and the length counter act on it even after
     * bindEditText points editText elsewhere.
     */
    private EmojiEditText defaultEditText;
    /**
     * 是否展示图片按钮
     */
    private boolean photoBtnVisible = false;
    private String savedImage;
    /**
     * The field used for emoji inserts, sending, closing and saving; it starts as defaultEditText.
     */
    private EmojiEditText editText;
    private TextView hintView;
    private EmojiImageView imagePreview;
    private View clearImageButton;
    private TextView lengthCounter;
    private RecyclerView emojiGrid;
    private View imagePreviewContainer;
    /**
     * 保存的文本，页面再次恢复的时候复用
     */
    private String savedText;
    /**
     * Chosen image path or null; passed to onSend and onClose, and cleared at the end of every
     * close.
     */
    private String imagePath;
    private View photoButton;
    private Object savedTag;
    /**
     * 新建表情键盘的高度。与软键盘一样
     */
    private int keyboardHeight = 0;

    /**
     * 表情键盘是否展示
     */
    private boolean boardShowing = false;
    /**
     * 软键盘是否展示
     */
    private boolean fixedHeight = false;
    /**
     * 输入框的状态
     */
    private int boardState = BOARD_STATE_TEXT;
    /**
     * state表示表情选择器
     */
    public static final int BOARD_STATE_EMOJI = 1;
    /**
     * state表示文本输入
     */
    public static final int BOARD_STATE_TEXT = 2;
    /**
     * 是否展示评论功能
     */
    private boolean commentEnabled = true;

    /**
     * 延迟复原
     */
    private boolean pendingRestore;

    public EmojiKeyBoard(Context context) {
        this(context, null);
    }

    public EmojiKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onEmojiClick(EmojiItem emoji) {
        editText.insertEmoji(emoji);
    }


    /**
     * A replacement layout must contain every id looked up here, because the views given click
     * listeners are used without a null check.
     */
    public EmojiKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmojiKeyBoard, 0, 0);
        inputEnabled = typedArray.getBoolean(R.styleable.EmojiKeyBoard_inputEnable, true);
        hideOnClose = typedArray.getBoolean(R.styleable.EmojiKeyBoard_hideOnClose, false);
        photoBtnVisible = typedArray.getBoolean(R.styleable.EmojiKeyBoard_photoBtnVisible, false);
        int layoutNo = typedArray.getResourceId(R.styleable.EmojiKeyBoard_layout, R.layout.emoji_keyboard);
        typedArray.recycle();
        inflate(getContext(), layoutNo, this);
        imageButton = findViewById(R.id.iv_emoji);
        imageButton.setOnClickListener(this);
        sendButton = findViewById(R.id.btn_send);
        defaultEditText = findViewById(R.id.et_emoji);
        hintView = findViewById(R.id.tv_hint);
        hintView.setOnClickListener(this);
        lengthCounter = findViewById(R.id.tv_length);
        defaultEditText.setOnTextLengthListener(this);
        editText = defaultEditText;
        emojiGrid = findViewById(R.id.rv_emoji);
        photoButton = findViewById(R.id.iv_photo);
        photoButton.setOnClickListener(this);
        photoButton.setVisibility(photoBtnVisible ? VISIBLE : GONE);
        imagePreviewContainer = findViewById(R.id.layout_image);
        imagePreview = findViewById(R.id.iv_image);
        clearImageButton = findViewById(R.id.iv_image_delete);
        clearImageButton.setOnClickListener(this);
        imagePreview.setOnClickListener(this);
        if (hideOnClose) {
            this.setVisibility(GONE);
        }
        // Runs after the views are found; with input enabled it is what wires the send click and
        // the reopen listener.
        setInputEnable(inputEnabled);
    }

    /**
     * Gives the first row of the six-column grid an 8dp top gap and adds no other spacing.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public GridSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            float top = 0;
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).d();
            // Dividing by the span count 6 gives 0 only for values 0 to 5, e.g. 5 / 6 = 0 but 6 /
            // 6 = 1, so only those get the gap.
            if (position / 6 == 0) {
                // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.0, 8dp
                // is 16 + 0.5 = 16.5, cast to 16.
                top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()) + 0.5f;
            }
            outRect.set(0, (int) top, 0, 0);
        }
    }

    /**
     * The counter stays hidden up to 400 characters; above that it shows the count against the 800
     * limit that sendContent enforces, e.g. 450 shows 450/800 in one colour and 820 shows 820/800
     * in another.
     */
    @Override
    public void onTextLengthChanged(int currentLength) {
        if (currentLength > 400) {
            if (currentLength > 800) {
                lengthCounter.setTextColor(0xFFFF4141);
            } else {
                lengthCounter.setTextColor(0xFF9F9F9F);
            }
            lengthCounter.setText(String.format(Locale.CHINESE, "%1$d/%2$d", currentLength, 800));
            lengthCounter.setVisibility(VISIBLE);
        } else {
            lengthCounter.setVisibility(GONE);
        }
    }

    /**
     * 输入框获取焦点并切换到文本输入
     */
    private void focusEditText() {
        // Focus is re-enabled because bindEditTextWithFocus with autoFocus false leaves the field
        // unfocusable.
        if (!editText.isFocused()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //获取焦点 光标出现
            editText.requestFocus();
        }
        switchToTextInput();
    }

    /**
     * 如果启动了输入法,对返回键的响应,推出键盘
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed only while the bar is open; when it is closed Back passes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && boardShowing) {
            hideKeyboard();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The pre-IME pass sees Back before the input method does, so with the soft keyboard up one
     * press still closes the bar.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && boardShowing) {
            hideKeyboard();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public void bindEditText(EmojiEditText editText) {
        bindEditTextWithFocus(editText, true);
    }

    /**
     * Replaces the field's filters with a single EmojiSpanFilter. With autoFocus false the field
     * cannot take focus, so a tap reaches reopenClickListener instead. The length listener is not
     * attached to the new field.
     */
    public void bindEditTextWithFocus(EmojiEditText editText, boolean autoFocus) {
        this.editText = editText;
        this.editText.clearFilters();
        this.editText.addFilter(new EmojiSpanFilter());
        if (!autoFocus) {
            this.editText.setFocusable(false);
            this.editText.setFocusableInTouchMode(false);
            this.editText.setOnClickListener(reopenClickListener);
        }
    }

    /**
     * Set on the field while the bar is closed; a permitted tap drops saved restore data and opens
     * text input.
     */
    private OnClickListener reopenClickListener = new OnClickListener() {
        @Override
        @TrackClick
        public void onClick(View view) {
            ClickTracker.trackViewOnClick(view);
            if (showKeyBoardListener == null
                    || showKeyBoardListener.canShow()) {
                resetAndFocus();
            }
        }
    };

    public void hideKeyboard() {
        closeKeyboard(true);
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard(boolean isHideKeyboard) {
        // Returning early when closed means onClose fires at most once per open.
        if (!boardShowing) {
            return;
        }
        boardShowing = false;
        lengthCounter.setVisibility(GONE);
        emojiGrid.setVisibility(GONE);
        // A zero height collapses the grid and also tells showBoard to reset it to WRAP_CONTENT
        // when no keyboard height is known.
        emojiGrid.getLayoutParams().height = 0;
        emojiGrid.requestLayout();
        if (isHideKeyboard) {
            KeyboardUtils.hideSoftInput(this);
        }
        // onClose must run before the clearing below, or it could report empty text and a null
        // path; with input disabled the text is kept afterwards.
        if (keyBoardListener != null) {
            keyBoardListener.onClose(
                    editText.getFormatText(),
                    imagePath
            );
        }
        if (inputEnabled) {
            editText.setText("");
            editText.clearFocus();
        }
        if (hideOnClose) {
            this.setVisibility(View.GONE);
        }
        // Reattached so the next tap reopens; both switch methods remove it while open.
        editText.setOnClickListener(reopenClickListener);
        clearImage();
    }

    /**
     * 清除选中的图片
     */
    public void clearImage() {
        //清掉图片
        imagePath = null;
        imagePreviewContainer.setVisibility(GONE);
    }

    /**
     * 显示表情键盘
     */
    private void showBoard() {
        // onOpen fires only on a closed-to-open change and not while a restore is pending;
        // pendingRestore is cleared only at the end of this method, so this check still sees it.
        if (!boardShowing) {
            boardShowing = true;
            if (!pendingRestore) {
                if (keyBoardListener != null) {
                    keyBoardListener.onOpen();
                }
            }
        }
        // A height from showWithHeight makes the grid the same size as the soft keyboard. Without
        // one, WRAP_CONTENT is used when the grid has not been measured yet or was collapsed by a close.
        if (keyboardHeight > 0) {
            //设置表情键盘的高度
            emojiGrid.getLayoutParams().height = keyboardHeight;
            emojiGrid.requestLayout();
        } else if (emojiGrid.getMeasuredHeight() <= 0 || emojiGrid.getLayoutParams().height == 0) {
            emojiGrid.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            emojiGrid.requestLayout();
        }
        // The adapter is built once, on the first emoji open, from all Emoji.emojiMap values in
        // natural sort order. In text state the grid is INVISIBLE rather than GONE, so it keeps
        // its height under the field.
        if (boardState == BOARD_STATE_EMOJI) {
            //表情选择器
            emojiGrid.setVisibility(View.VISIBLE);
            if (emojiAdapter == null) {
                //spanCount: 列数
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
                emojiGrid.setLayoutManager(gridLayoutManager);
                emojiGrid.addItemDecoration(new GridSpacingDecoration());
                ArrayList emojis = new ArrayList<>(Emoji.emojiMap.values());
                //排序
                Collections.sort(emojis);
                emojiAdapter = new EmojiAdapter(emojis);
                emojiGrid.setAdapter(emojiAdapter);
                emojiAdapter.setOnEmojiClickListener(this);
            }
        } else {
            //文本输入
            emojiGrid.setVisibility(View.INVISIBLE);
        }
        pendingRestore = false;
        setVisibility(View.VISIBLE);
    }

    /**
     * 表情键盘是否展示
     */
    public boolean isBoardShowing() {
        return boardShowing;
    }

    /**
     * 恢复状态
     */
    public void restoreState() {
        // Acts only if saveState found the bar open or setChooseImage stored an image while it was
        // closed.
        if (!pendingRestore) {
            return;
        }
        setTag(savedTag);
        setText(savedText);
        setChooseImage(savedImage);
        // Focus follows after 200 ms; pendingRestore stays set until showBoard or resetAndFocus,
        // so onOpen is skipped when the bar then opens.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                focusEditText();
            }
        }, 200);
    }

    /**
     * 保存状态
     */
    public void saveState() {
        // Values are captured before hideKeyboard because closing clears the image and, with input
        // enabled, the text.
        savedTag = getTag();
        savedText = editText.getFormatText();
        savedImage = imagePath;
        pendingRestore = boardShowing;
        hideKeyboard();
    }

    /**
     * 键盘隐藏
     */
    public void onImeHidden() {
        // Only text state closes the bar, because in emoji state the keyboard was hidden on
        // purpose to make room for the grid.
        fixedHeight = false;
        if (boardState == BOARD_STATE_TEXT) {
            closeKeyboard(false);
        }
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // While comments are disabled every click routed here, the emoji toggle and send included,
        // only shows a toast.
        if (!commentEnabled) {
            Toast.makeText(getContext().getApplicationContext(), R.string.comment_disabled, Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageButton.getId() == v.getId()) {
            //切换表情键盘
            if (showKeyBoardListener == null || showKeyBoardListener.canShow()) {
                toggleBoard();
            }
        } else if (sendButton.getId() == v.getId()) {
            sendContent();
        } else if (photoButton.getId() == v.getId()) {
            if (keyBoardListener != null) {
                keyBoardListener.onPhotoButtonClick();
            }
        } else if (clearImageButton.getId() == v.getId()) {
            clearImage();
        } else if (imagePreview.getId() == v.getId()) {
            if (photoClickListener != null) {
                photoClickListener.onPhotoClick(imagePath);
            }
        }
    }

    /**
     * 表情键盘切换：如果是显示着的，就隐藏；如果是隐藏的，就显示
     */
    private void toggleBoard() {
        // Leaving emoji state goes through resetAndFocus, which also discards saved restore data.
        if (boardState == BOARD_STATE_TEXT) {
            switchToEmojiBoard();
        } else {
            resetAndFocus();
        }
    }

    /**
     * 立在键盘之上，展示表情输入键盘
     *
     * @param keyboardSize 软键盘的高度
     */
    public void showWithHeight(int keyboardSize) {
        // The height stays stored for later opens until the next call, so the grid keeps matching
        // the soft keyboard.
        this.fixedHeight = true;
        this.keyboardHeight = keyboardSize;
        showBoard();
    }

    /**
     * 校验并发送输入框（EmojiEditText）的内容
     */
    private void sendContent() {
        // With no listener nothing is validated; the three checks stop at the first failure, and
        // the bar is neither closed nor cleared after onSend.
        if (keyBoardListener == null) {
            return;
        }
        if (editText.validateNotEmpty()
                && editText.validateMaxLength(800) && editText.validateCharset()) {
            keyBoardListener.onSend(
                    editText.getFormatText(),
                    imagePath
            );
        }
    }

    /**
     * 对输入框进行了重置操作
     */
    public void resetAndFocus() {
        savedText = null;
        savedImage = null;
        pendingRestore = false;
        focusEditText();
    }

    /**
     * 展示表情键盘 Emoji Grid
     */
    private void switchToEmojiBoard() {
        setBoardState(BOARD_STATE_EMOJI);
        editText.setOnClickListener(null);
        // With the soft keyboard up it is hidden first so the grid takes its place; both branches
        // then show the board.
        if (fixedHeight) {
            //强制关闭键盘 展示emoji
            KeyboardUtils.hideSoftInput(this);
            showBoard();
        } else {
            //展示emoji
            showBoard();
        }
    }

    /**
     * @param state 表情键盘切换
     */
    public void setBoardState(int state) {
        // The icon shows where a tap leads: the emoji icon in text state, the keyboard icon in
        // emoji state.
        this.boardState = state;
        if (this.boardState == BOARD_STATE_TEXT) {
            imageButton.setImageResource(R.drawable.ic_emoji);
        } else {
            imageButton.setImageResource(R.drawable.ic_keyboard);
        }
    }

    /**
     * 显示选中的图片
     *
     * @param chosenImagePath 图片路径
     */
    public void setChooseImage(String chosenImagePath) {
        // A path equal to the current one skips the MediaStore lookup; null clears the image.
        if (chosenImagePath != null) {
            if (imagePath == null
                    || !imagePath.equals(chosenImagePath)) {
                Cursor cursor = null;
                try {
                    // The path must match a DATA row in external images; no row or any exception
                    // returns with the preview unchanged, and finally still closes the cursor.
                    cursor = getContext().getContentResolver()
                            .query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    null,
                                    MediaStore.Images.Media.DATA + "=?",
                                    new String[]{
                                            chosenImagePath
                                    },
                                    null);
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // While closed, the path is also stored for restoreState and marks a pending restore.
            if (!boardShowing) {
                savedImage = chosenImagePath;
                //表情键盘隐藏
                pendingRestore = true;
            }
            this.imagePath = chosenImagePath;
            imagePreview.setImageUri(new File(chosenImagePath));
            imagePreviewContainer.setVisibility(VISIBLE);
        } else {
            clearImage();
        }
    }

    /**
     * 设置评论功能是否可用
     *
     * @param enabled 是否可用
     */
    public void setCommentConfig(boolean enabled) {
        // Disabling swaps the field for hintView showing the field's hint, and onClick then
        // refuses every action.
        commentEnabled = enabled;
        if (!commentEnabled) {
            editText.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(editText.getHint().toString());
        } else {
            editText.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * 切换输入板或者打开键盘
     */
    private void switchToTextInput() {
        setBoardState(BOARD_STATE_TEXT);
        KeyboardUtils.showSoftInput(editText);
        editText.setOnClickListener(null);
    }

    /**
     * 展示编辑文本
     */
    public void setText(String text) {
        editText.setText(text);
        if (text != null && text.length() > 0) {
            editText.setSelection(text.length());
        }
    }

    /**
     * 设置hint
     */
    public void setHint(String text) {
        editText.setHint(text);
    }

    /**
     * 设置hint
     */
    public void setHint(int resId) {
        editText.setHint(resId);
    }

    /**
     * 设置输入框是否显示
     */
    public void setInputEnable(boolean enable) {
        // Works on defaultEditText only. Disabling hides the field with INVISIBLE so it keeps its
        // space and removes the send button; closeKeyboard then keeps the text.
        inputEnabled = enable;
        if (enable) {
            defaultEditText.clearFilters();
            defaultEditText.addFilter(new EmojiSpanFilter());
            sendButton.setOnClickListener(this);
            defaultEditText.setOnClickListener(reopenClickListener);
            defaultEditText.setVisibility(VISIBLE);
            sendButton.setVisibility(VISIBLE);
        } else {
            defaultEditText.setVisibility(View.INVISIBLE);
            sendButton.setVisibility(View.GONE);
        }
    }

    public void setOnEmojiKeyBoardListener(EmojiKeyBoardListener emojiKeyBoardListener) {
        keyBoardListener = emojiKeyBoardListener;
    }

    public void setOnPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /**
     * 展示图片按钮
     *
     * @param visible 是否可见
     */
    public void setPhotoBtnVisibility(boolean visible) {
        // The preview reappears only if an image is already chosen; hiding the button keeps
        // imagePath.
        this.photoBtnVisible = visible;
        if (this.photoBtnVisible) {
            photoButton.setVisibility(VISIBLE);
            if (imagePath != null) {
                imagePreviewContainer.setVisibility(VISIBLE);
            }
        } else {
            photoButton.setVisibility(GONE);
            imagePreviewContainer.setVisibility(GONE);
        }
    }

    public void setShowKeyBoardListener(ShowKeyBoardListener showKeyBoardListener) {
        this.showKeyBoardListener = showKeyBoardListener;
    }

    /**
     * Returning false blocks the emoji button and tap-to-reopen; showWithHeight does not consult
     * it.
     */
    public interface ShowKeyBoardListener {
        boolean canShow();
    }

    public interface PhotoClickListener {
        void onPhotoClick(String imageFilePath);
    }

    /**
     * onOpen and onClose bracket an open, with onOpen skipped when opening restores saved state;
     * onSend may fire many times between them.
     */
    public interface EmojiKeyBoardListener {
        /**
         * 文本和图片点击了发送按钮
         *
         * @param text      输入框EmojiEditText的cacheText
         * @param imagePath 本地图片资源的path
         */
        void onSend(String text, String imagePath);

        void onPhotoButtonClick();

        /**
         * 表情键盘关闭
         *
         * @param text      输入框EmojiEditText的cacheText
         * @param imagePath 图片
         */
        void onClose(String text, String imagePath);

        void onOpen();
    }
}
