/*
 * An ordered set of ScreenRecords keyed by activity path. keys keeps push order with the oldest
 * first, and screens maps each key to its record. add, removeKey and clear change both together so
 * they hold the same keys. getScreens returns the records newest first, which is the order
 * PathCreator.resolvePath walks them.
 */
package app.screen;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 页面栈模型
 */
public class ScreenStack {

    public final LinkedList<String> keys = new LinkedList<>();
    public final HashMap<String, ScreenRecord> screens = new HashMap<>();

    public void clear() {
        keys.clear();
        screens.clear();
    }

    public boolean hasKey(String key) {
        return screens.containsKey(key);
    }

    public boolean contains(ScreenRecord screen) {
        return screen != null && screens.containsKey(screen.getActivity().getActivityPath());
    }

    @Nullable
    public ScreenRecord getScreen(String key) {
        return screens.get(key);
    }

    @Nullable
    public ScreenRecord getTopScreen() {
        if (isEmpty()) return null;
        // Returns the page added last, because add appends at the end of keys.
        return getScreen(keys.getLast());
    }

    /**
     * 栈是否为空
     */
    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public boolean add(ScreenRecord screen) {
        // Rejects null and any record whose activity path is already a key, returning false, so
        // each activity path appears once.
        if (screen == null || contains(screen)) {
            return false;
        }
        String key = screen.getActivity().getActivityPath();
        keys.addLast(key);
        screens.put(key, screen);
        return true;
    }

    /**
     * 栈内某位置的页面退栈
     */
    @Nullable
    public ScreenRecord removeKey(String key) {
        // The map entry is removed only when the key was found in the list.
        if (key != null && keys.remove(key)) {
            return screens.remove(key);
        }
        return null;
    }

    /**
     * 栈内某位置的页面退栈
     */
    public ScreenRecord remove(ScreenRecord screen) {
        return screen != null ? removeKey(screen.getActivity().getActivityPath()) : null;
    }

    /**
     * 获取栈大小
     */
    public int size() {
        return keys.size();
    }
    /**
     * 获取最后的页面
     */
    @Nullable
    public ScreenRecord getLastScreen() {
        if (isEmpty()) return null;
        return getScreen(keys.getLast());
    }
    /**
     * 获取位于栈顶后第几个的页面
     * @param index 位于栈顶后第几个，index取值从0开始，不能超过栈大小
     */
    @Nullable
    public ScreenRecord getScreenFromTop(int index) {
        // Index 0 is the top page; an index equal to or greater than the size gives null.
        if(keys.size() <= index) {
            return null;
        }
        return getScreen(keys.get(keys.size() - index - 1));
    }

    /**
     * 按入栈的逆序获取页面列表
     * @return 从最后入栈的页面到最先入栈的页面
     */
    public List<ScreenRecord> getScreens() {
        // Example: pushes A, B, C give [C, B, A].
        List<ScreenRecord> screens = new ArrayList<>(keys.size());
        Iterator<String> iterator = keys.descendingIterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            ScreenRecord screenRecord =  getScreen(key);
            screens.add(screenRecord);
        }
        return screens;
    }
}
