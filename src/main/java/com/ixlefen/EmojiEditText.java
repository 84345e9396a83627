/*
 * An EditText that registers itself as its own TextWatcher, runs its TextFilter list over the
 * editable on each non-empty change, and caches a formatted copy of its text. onTextChanged marks
 * the cache dirty, and getFormatText rebuilds it lazily through TextFormatter.format. The validate
 * methods all read that cached string; on failure each shows a Toast and returns false. If a
 * length listener is set, it receives the formatted length after each change.
 */
package com.ixlefen;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import emojikit.CharsetChecker;
import emojikit.Emoji;
import emojikit.TextFilter;
import emojikit.TextFilterHost;
import emojikit.TextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmojiEditText extends EditText implements TextFilterHost, TextWatcher {

    /**
     * Filters run in insertion order. Duplicates are allowed, and removeFilter drops only the
     * first equal entry.
     */
    public List<TextFilter> filters = new ArrayList<>();
    public String formatText; // 格式化过的字符
    /**
     * Set to true by onTextChanged and cleared by getFormatText, so the formatted text is rebuilt
     * at most once per edit.
     */
    public boolean needsFormat;
    public OnTextLengthListener lengthListener;

    public EmojiEditText(Context context) {
        super(context);
        // Each constructor sets a 1.2x line-spacing multiplier and registers this view as its own
        // watcher, so filters and the dirty flag work however the view is created.
        setLineSpacing(0, 1.2f);
        addTextChangedListener(this);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLineSpacing(0, 1.2f);
        addTextChangedListener(this);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLineSpacing(0, 1.2f);
        addTextChangedListener(this);
    }

    @Override
    public void addFilter(TextFilter filter) {
        filters.add(filter);
    }

    @Override
    public void removeFilter(TextFilter filter) {
        filters.remove(filter);
    }

    /**
     * 在光标处插入表情
     */
    public void insertEmoji(Emoji code) {
        if (code == null) return;
        int start = getSelectionStart();
        // Inserting edits the text, which fires onTextChanged, so the filters run over the new
        // emoji code at once.
        getText().insert(start, code.code);
    }

    @Override
    public void clearFilters() {
        filters.clear();
    }

    @Override
    public void applyFilters(Context context, Editable editable, float textSize, int start) {
        for (TextFilter filter : filters) {
            // Every filter gets the live editable and the offset where the change began, so it can
            // work from that point.
            filter.apply(context, editable, textSize, start);
        }
    }

    /**
     * 检测非空
     *
     * @return false 未通过检测 true 通过检测
     */
    public boolean validateNotEmpty() {
        // isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(getFormatText())) {
            Toast.makeText(getContext(), "您还没有输入任何内容", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 乱码校验
     *
     * @return false 未通过检测 true 通过检测
     */
    public boolean validateCharset() {
        String text = getFormatText();
        String result = CharsetChecker.isValid(text);
        // Fails only when the text is non-empty and the checker returns an empty result. Empty or
        // null text always passes.
        if (text != null && text.length() > 0 && TextUtils.isEmpty(result)) {
            Toast.makeText(getContext(), "输入内容为非法字符，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public String getFormatText() {
        // Rebuilds when an edit has marked the cache dirty, or on the first call when nothing has
        // been cached yet.
        if (needsFormat || formatText == null) {
            needsFormat = false; // reset
            formatText = TextFormatter.format(getText().toString());
        }
        return formatText;
    }

    /**
     * 检测文本超长
     *
     * @return false 未通过检测 true 通过检测
     */
    public boolean validateMaxLength(int maxCharLen) {
        final String text = getFormatText();
        final int len = text != null ? text.length() : 0;
        // The limit is inclusive. With maxCharLen 100, a text of 100 characters passes and one of
        // 101 fails.
        if (len > maxCharLen) {
            Toast.makeText(getContext(), String.format(Locale.CHINESE, "您输入的内容超过%d字数限制,无法提交", maxCharLen), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public boolean validateMinLength(int minLen, String tipOnError) {
        final String text = getFormatText();
        int len = text != null ? text.length() : 0;
        int matchLen = 0;
        for (TextFilter filter : filters) {
            // matchLen adds up how many characters each filter matched in the formatted text.
            matchLen += filter.match(text).count;
        }
        // Equal lengths mean that every character was matched by a filter, for example a post made
        // only of emoji. An empty text also lands here, since 0 equals 0.
        if (len == matchLen) {
            Toast.makeText(getContext(), "帖子必须要含有文字哦", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only unmatched characters count toward the minimum. With len 10, matchLen 4 and minLen
        // 8, 6 is less than 8, so the check fails.
        if (len - matchLen < minLen) {
            if (tipOnError == null)
                tipOnError = String.format(Locale.CHINESE, "字数不能少于%d个哦", minLen);
            Toast.makeText(getContext(), tipOnError, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // ---------- TextWatcher ---------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is marked dirty before the filters and the listener run, so the getFormatText
        // call below sees the new text.
        needsFormat = true;
        if (!TextUtils.isEmpty(s)) {
            // The filters work on the view's live Editable, not on s. They are skipped when the
            // field has just become empty.
            applyFilters(getContext(), getText(), getTextSize(), start);
        }
        if (lengthListener != null) {
            lengthListener.onTextLengthChanged(getFormatText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnTextLengthListener(OnTextLengthListener lengthListener) {
        this.lengthListener = lengthListener;
    }

    public interface OnTextLengthListener {
        void onTextLengthChanged(int textLength);
    }
}
