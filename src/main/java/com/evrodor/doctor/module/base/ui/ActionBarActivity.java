/*
 * Wraps each page's content inside an ActionBarHost. onCreate installs the shared
 * action_bar_content_view layout and looks up the host, and both setContentView overrides then
 * replace only the host's content frame, so the bar stays in place. Titles go to both the window
 * and the host bar, and empty views are placed in the content frame. actionBarHost is only
 * assigned in onCreate, so every method here that uses it needs onCreate to have run first.
 */
package com.evrodor.doctor.module.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ActionBarHost;
import com.evrodor.doctor.module.base.widget.ActionButton;
import com.evrodor.doctor.module.player.ui.PlayerControllerActivity;

import app.tip.ButtonConfig;

public class ActionBarActivity extends PlayerControllerActivity {
    public ActionBarHost actionBarHost;

    public ActionButton getActionButton(ButtonConfig config) {
        return actionBarHost.addRightButton(config);
    }

    public ActionBarHost getActionBarHost() {
        return actionBarHost;
    }

    public void resetActionBar() {
        actionBarHost.clearRightViews();
    }

    public void setLeftButtonListener(final View.OnClickListener onClickListener) {
        actionBarHost.setLeftButtonListener(onClickListener);
    }

    @Override
    public void addEmptyView(EmptyView emptyView) {
        // Places the empty view over the content frame only, so the action bar stays visible,
        // unlike BaseActivity, which places it on the root view.
        FrameLayout backagroudView = actionBarHost.getContentView();
        backagroudView.addView(emptyView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent's setContentView directly, because the override below would dereference
        // actionBarHost, which is still null at this point.
        super.setContentView(R.layout.action_bar_content_view);
        actionBarHost = findViewById(R.id.action_bar_host);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Clearing the frame first means repeated calls swap the page content instead of stacking
        // one layout on another.
        actionBarHost.getContentView().removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, actionBarHost.getContentView());
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        // BaseActivity.setTitle(int) resolves the string and dispatches to setTitle(CharSequence),
        // which this class also overrides, so the host is given the title twice: once as text and
        // once by resource id.
        super.setTitle(titleId);
        actionBarHost.setTitle(titleId);
    }

    @Override
    public void setContentView(View view) {
        actionBarHost.getContentView().removeAllViews();
        actionBarHost.getContentView().addView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        actionBarHost.setTitle(title);
    }
}
