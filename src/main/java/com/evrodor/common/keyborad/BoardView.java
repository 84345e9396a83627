/*
 * Builds a tool board from three tool entries and shows them in a four-column RecyclerView grid.
 * The tool helper encodes each entry in a KeyboardSize. The ToolAdapter is exposed so that click
 * handling can be attached from outside.
 */
package com.evrodor.common.keyborad;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardSize;

/**
 * The tool board under the edit bar: a grid of ToolAdapter rows. Each tool's padding is the action
 * KeyboardLayout.onToolClick runs (1 album, 2 camera, 3 FAQ); width is its icon, height its label.
 */
public class BoardView extends FrameLayout {

    public final ToolAdapter adapter;

    public BoardView(Context context) {
        super(context);
        List<KeyboardSize> tools = new ArrayList<>();
        tools.add(tool(1, R.drawable.keyboard_tool_album, R.string.keyboard_tool_album));
        tools.add(tool(2, R.drawable.keyboard_tool_camera, R.string.keyboard_tool_camera));
        tools.add(tool(3, R.drawable.keyboard_tool_faq, R.string.keyboard_tool_faq));
        adapter = new ToolAdapter(tools);
        RecyclerView list = new RecyclerView(context);
        // Four columns, so the three tools fit in one row with one cell left free.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(adapter);
        // WRAP_CONTENT lets the board's height follow the grid's rows.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static KeyboardSize tool(int action, int icon, int label) {
        KeyboardSize tool = new KeyboardSize();
        tool.padding = action;
        tool.width = icon;
        tool.height = label;
        return tool;
    }

    /**
     * Forwards to the adapter; the board keeps no listener of its own.
     */
    public void setOnToolButtonClickListener(ToolAdapter.OnToolButtonClickListener listener) {
        adapter.setOnToolButtonClickListener(listener);
    }
}
