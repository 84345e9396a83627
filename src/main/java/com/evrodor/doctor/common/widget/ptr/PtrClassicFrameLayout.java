/*
 * Pull-to-refresh frame layout that, in every constructor, creates a PtrHeaderView, sets it as the
 * header view and registers the same instance as a UI handler. getHeader returns that instance so
 * callers can adjust it.
 */
package com.evrodor.doctor.common.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrBaseFrameLayout {

	private PtrHeaderView header;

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

	private void initViews() {
		header = new PtrHeaderView(getContext());
		setHeaderView(header);
		addPtrUIHandler(header);
	}

	public PtrHeaderView getHeader() {
	    return header;
    }
}
