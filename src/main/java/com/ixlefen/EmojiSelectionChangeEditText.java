/*
 * Keeps a fixed, coloured prefix at the start of an emoji text field that the user cannot edit,
 * and treats only the text after it as content. A TextWatcher added at construction rebuilds or
 * repairs the prefix after each change, onSelectionChanged keeps the cursor out of it, and the
 * length filters and getRealContent subtract its length. getFormatText caches a formatted copy of
 * the content that the watcher marks stale on each change. setSpaceText resets the field to the
 * new prefix alone.
 */
package com.ixlefen;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.Toast;

import d8.CardViewHolder;

import java.util.Locale;

/**
 * 跟{@link EmojiEditText}不一样的地方
 * 将输入框固定前面几个字符，用于固定展示标题等，该部分不允许被用户编辑
 */
public class EmojiSelectionChangeEditText extends EmojiEditText {
    /**
     * initTextWatcher runs in the constructor body, after field initializers, so spaceText and
     * spaceColor already hold their defaults.
     */
    public EmojiSelectionChangeEditText(Context context) {
        super(context);
        initTextWatcher();
    }

    public EmojiSelectionChangeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initTextWatcher();
    }

    public EmojiSelectionChangeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initTextWatcher();
    }

    /**
     * 需要过滤该部分的字符
     */
    private String spaceText = "\t\t\t\t ";
    /**
     * 颜色
     */
    private int spaceColor = Color.parseColor("#ff6502");
    /**
     * 后缀
     */
    private String spaceSuffix = " ";
    /**
     * 输入框监听
     */
    private TextWatcher textWatcher;
    /**
     * 提示文本
     */
    private TextView hintText;

    /**
     * 输入内容长度变化监听
     */
    public interface TextLengthListener {
        /**
         * 实际输入内容的长度
         */
        void onLengthChanged(int valueableTextLength);
    }

    /**
     * Receives the text length minus the prefix length on each change.
     */
    private TextLengthListener lengthListener2;
    private String cachedFormatText;
    private boolean formatDirty;

    /**
     * Recomputes only when the watcher flagged a change or nothing is cached yet.
     */
    @Override
    public String getFormatText() {
        if (formatDirty
                || null == cachedFormatText) {
            formatDirty = false;
            cachedFormatText = CardViewHolder.toFormatText(getRealContent());
        }
        return cachedFormatText;
    }

    /**
     * 获得实际的输入内容
     */
    public String getRealContent() {
        // With the default five-character prefix of four tabs and a space, length 5 or less gives
        // an empty string, while the prefix plus abc gives abc.
        if (getText().length() <= spaceText.length()) {
            //说明只有红色的字符,没有白色的字符,也就是说没有只输入,直接返回空
            return "";
        }
        return getText().toString().substring(spaceText.length());
    }

    /**
     * 获得过滤部分的长度，area里面包括了空格符
     */
    public int getSpaceTextLength() {
        return this.spaceText.length();
    }

    /**
     * 校验文本的长度
     */
    @Override
    public boolean validateMaxLength(int maxLength) {
        // Measures the formatted content, not the raw text, and toasts the limit when it is
        // exceeded.
        String cacheText = this.getFormatText();
        int length = cacheText != null ? cacheText.length() : 0;
        if (length > maxLength) {
            String text = "您输入的内容超过%d字数限制,无法提交";
            Toast.makeText(
                    getContext(),
                    String.format(
                            Locale.CHINESE,
                            text,
                            maxLength
                    ),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }
        return true;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText().toString().equals(spaceText)) {
            setSelection(spaceText.length());
        }
        // A selection ending inside the prefix moves just past it; with the default prefix a tap
        // at offset 2 lands at 5.
        if (getText() != null
                && spaceText != null
                && getText().length() >= spaceText.length()
                && selEnd < spaceText.length()) {
            //光标不允许落在固定前缀内
            setSelection(spaceText.length());
        }
    }

    private void initTextWatcher() {
        // Runs before the watcher is added, so setting the first prefix does not pass through it.
        initSpace();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                formatDirty = true;
                // The hint shows only when the length after the prefix is exactly 0.
                int realLength = s.length() - spaceText.length();
                if (hintText != null) {
                    if (realLength == 0) {
                        hintText.setVisibility(VISIBLE);
                    } else {
                        hintText.setVisibility(GONE);
                    }
                }
                if (lengthListener2 != null) {
                    lengthListener2.onLengthChanged(realLength);
                }
            }

            /**
             * 在修改后触发
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the text here fires the watcher again; the repair stops because the
                // bare prefix passes all three checks.
                int textLength = s.length();
                // The head is the prefix minus its final suffix character, for the default the
                // four tabs.
                String spaceHead = spaceText.substring(0, spaceText.length() - 1);
                // A lost head means the whole current text is appended after a fresh prefix, so
                // typed characters survive. A text shorter than the prefix is reset to the bare
                // prefix. An intact head with a wrong suffix position gets the suffix inserted:
                // typing x after the tabs gives tabs, space, x, so x joins the content.
                if (!s.toString().startsWith(spaceHead)) {
                    //前缀被整体替换，恢复前缀并保留输入的内容
                    setRealContent(s.toString());
                } else if (textLength < spaceText.length()) {
                    applySpaceSpan();
                } else if (s.charAt(spaceText.length() - 1) != spaceText.charAt(spaceText.length() - 1)) {
                    //前缀被修改，自动加上后缀
                    s.insert(spaceText.length() - 1, spaceSuffix);
                }
            }
        };
        addTextChangedListener(textWatcher);
    }

    /**
     * 初始化空格
     */
    private void initSpace() {
        applySpaceSpan();
        setSelection(spaceText.length());
    }

    /**
     * 设置输入过滤器
     */
    public void setInputFilter(int maxLength, InputFilter inputFilter) {
        // The prefix length is added so maxLength counts only content, e.g. 800 allows 805
        // characters with the default prefix; all earlier filters are replaced.
        this.setFilters(
                new InputFilter[]
                        {new InputFilter.LengthFilter(maxLength + spaceText.length()), inputFilter}
        );
    }

    /**
     * Replaces the whole text with the coloured prefix; INCLUSIVE_EXCLUSIVE keeps characters typed
     * after it from taking its colour.
     */
    private void applySpaceSpan() {
        SpannableString spaceString = new SpannableString(spaceText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(spaceColor);
        spaceString.setSpan(
                foregroundColorSpan,
                0,
                spaceText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        setText(spaceString);
    }

    /**
     * 设置输入的文本的最大限制长度
     */
    public void setMaxInputLength(int maxLength) {
        // Same offset as setInputFilter, but this also drops any custom filter set there.
        int allowLength = maxLength + spaceText.length();
        setFilters(
                new InputFilter[]
                        {new InputFilter.LengthFilter(allowLength)}
        );
    }

    public void setOnTextLengthChangeListener(TextLengthListener lengthListener) {
        this.lengthListener2 = lengthListener;
    }

    /**
     * 设置编辑框的内容
     */
    public void setRealContent(String realText) {
        // Rebuilds the prefix, appends the given text and puts the cursor at the end.
        applySpaceSpan();
        append(realText);
        setSelection(getText().toString().length());
    }

    /**
     * 设置字符的颜色
     */
    public void setSpaceColor(int spaceColor) {
        // Takes effect at the next applySpaceSpan; the prefix already shown keeps its colour.
        this.spaceColor = spaceColor;
    }

    /**
     * 设置Space Text 例如"我:"
     */
    public void setSpaceText(String topic) {
        // The field is reset to the new prefix alone, dropping typed content; a hint set earlier
        // through setTvHint keeps the old prefix.
        this.spaceText = topic + spaceSuffix;
        initSpace();
    }

    public void setTvHint(TextView tvHint) {
        this.hintText = tvHint;
        // The prefix is drawn transparent so the visible hint words start after a gap the prefix's
        // width.
        SpannableString hint = new SpannableString(spaceText + hintText.getText().toString());
        hint.setSpan(
                new ForegroundColorSpan(
                        getResources().getColor(android.R.color.transparent)
                ),
                0,
                spaceText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        hintText.setText(hint);
    }
}
