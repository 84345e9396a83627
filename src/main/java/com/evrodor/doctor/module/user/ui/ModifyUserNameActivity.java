/*
 * Edits one line of text and returns it to the caller as the name extra with RESULT_OK. The title,
 * hint, starting text and maximum length come from the launching intent. The TextWatcher restyles
 * the confirm button as the text changes, and a confirm click either returns the text or shows the
 * hint as a toast when the box is empty.
 */
package com.evrodor.doctor.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.KeyboardUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import app.util3.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/user/activity/modifyName")
public class ModifyUserNameActivity extends ActionBarActivity implements View.OnClickListener {

    public String titleText;
    public String hintText;

    public EditText nameEdit;
    public RoundRectTextView confirmButton;

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Restyles the confirm button on every edit, including the initial setText in
            // onCreate.
            refreshConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_name);
        titleText = getIntent().getStringExtra("title");
        hintText = getIntent().getStringExtra("data");
        String name = getIntent().getStringExtra("name");
        // Defaults to 10 when the caller passes no count.
        int nameMaxLength = getIntent().getIntExtra("count", 10);

        setTitle(titleText);
        nameEdit = findViewById(R.id.edit_name_view);
        nameEdit.addTextChangedListener(textWatcher);
        nameEdit.setMaxEms(nameMaxLength);
        // The length filter caps typed and pasted text; setMaxEms above only limits the view's
        // width.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nameMaxLength)});
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        nameEdit.setHint(hintText);
        // Set after the watcher is attached, so the confirm button is styled for the starting name
        // right away.
        nameEdit.setText(name);
        // Moves the cursor to the end of the starting text.
        nameEdit.setSelection(nameEdit.getText().length());
        nameEdit.requestFocus();
        // The keyboard is requested from the view's message queue 200 ms after focus is requested,
        // not inside onCreate itself.
        nameEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(nameEdit);
            }
        }, 200);
    }

    public final void refreshConfirmButton() {
        if (isNameNotEmpty()) {
            confirmButton.applyThemeStyle();
        } else {
            confirmButton.clearBorderStyle();
        }
    }

    public final boolean isNameNotEmpty() {
        return !TextUtils.isEmpty(nameEdit.getText());
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (R.id.confirm_btn == v.getId()) {
            // Empty text keeps the screen open and reuses the hint text as the toast message.
            if (isNameNotEmpty()) {
                Intent result = new Intent();
                result.putExtra("name", nameEdit.getText().toString());
                setResult(RESULT_OK, result);
                finish();
            } else {
                ToastUtils.showShortToast(hintText);
            }
        }
    }
}
