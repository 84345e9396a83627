/*
 * Pull-to-refresh frame that supplies its own header. Each constructor builds a ClassicHeader,
 * adds it as the header view and subscribes it to the frame's stage callbacks, so the header text
 * and spinner follow the pull with no extra wiring by the page.
 */
package com.evrodor.common.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import ptr.handler.PtrIndicator;
import ptr.handler.PtrUIHandler;

/**
 * Pull-to-refresh layout with the classic header (title and progress), created in every
 * constructor and registered both as header view and as UI handler.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private ClassicHeader header;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs before any XML children are added, so onFinishInflate finds headerView already set and
     * keeps it. With one child in XML the count is then 2, and that child, at index 1, becomes the
     * content.
     */
    private void initViews() {
        header = new ClassicHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    public ClassicHeader getHeader() {
        return header;
    }

    /**
     * The header of ptr_classic_default_header: its title follows the pull, the progress shows while loading.
     */
    public static class ClassicHeader extends LinearLayout implements PtrUIHandler {

        private final TextView title;
        private final View progress;

        public ClassicHeader(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.ptr_classic_default_header, this);
            title = findViewById(R.id.ptr_classic_header_rotate_view_header_title);
            progress = findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
            // Puts the header in its idle look at once. onUIReset never reads frame, so null is
            // passed.
            onUIReset(null);
        }

        @Override
        public void onUIReset(View frame) {
            title.setText(R.string.ptr_pull_down);
            progress.setVisibility(INVISIBLE);
        }

        @Override
        public void onUIRefreshPrepare(View frame) {
            title.setText(R.string.ptr_pull_down);
        }

        @Override
        public void onUIPositionChange(View frame, boolean isUnderTouch, byte status, Object indicator) {
            // The title changes only while a finger is down during the pull stage. After release
            // it keeps its last text until onUIRefreshBegin or onUIReset replaces it.
            if (isUnderTouch && status == PTR_STATUS_PREPARE && indicator instanceof PtrIndicator) {
                boolean over = ((PtrIndicator) indicator).isOverKeepHeaderOffset();
                title.setText(over ? R.string.ptr_release_to_refresh : R.string.ptr_pull_down);
            }
        }

        @Override
        public void onUIRefreshBegin(View frame) {
            title.setText(R.string.ptr_refreshing);
            progress.setVisibility(VISIBLE);
        }

        @Override
        public void onUIRefreshComplete(View frame) {
            title.setText(R.string.ptr_refresh_complete);
            progress.setVisibility(INVISIBLE);
        }
    }
}
