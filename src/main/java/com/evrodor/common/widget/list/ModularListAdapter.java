/*
 * Adapter that shows module slots (moduleItems) ahead of paged data rows (inherited items) and
 * maps each adapter position across that split. A module is identified by its index field, which
 * is also its view type, and ordered by rank; insertModuleSorted keeps rank order, and lookups
 * match on index, or on index and rank. getItemViewType records each type it returns as module or
 * data, and onCreateViewHolder reads that record, so types must be reported before holders are
 * created. Attach and detach events go to ItemVisibilityHelper for exposure tracking.
 */
package com.evrodor.common.widget.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.ExposureAdapter;
import com.evrodor.common.widget.ItemVisibilityHelper;

import androidx.annotation.NonNull;
import app.adapter.Slot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Description: 含有模块，或者其他类型item的list
 */
public abstract class ModularListAdapter<T>
        extends NoHeaderPtrListAdapter<ListItemHolder<T>, T> implements ExposureAdapter {

    /**
     * Modules come first in adapter positions and data follows. Position p below moduleItems.size() is
     * a module; otherwise it is data index p - moduleItems.size().
     */
    public final ArrayList<Slot> moduleItems = new ArrayList<>();
    /**
     * Filled by getItemViewType; any type in this set gets a module holder, so a data type with
     * the same value would get one too.
     */
    public Set<Integer> moduleViewTypes = new HashSet<>();
    public Set<Integer> dataViewTypes = new HashSet<>();

    /**
     * Example: with 3 modules, the data item at index 2 sits at adapter position 5; an absent item
     * gives -1.
     */
    @Override
    public int indexOfItem(T dataItem) {
        if (items != null) {
            int dataIndex = items.indexOf(dataItem);
            return dataIndex == -1 ? -1 : dataIndex + moduleItems.size();
        }
        return -1;
    }

    /**
     * New slots go in before the anchor. For example, modules [A, B, C] with anchor B and two new
     * slots x, y become [A, x, y, B, C], reported as 2 rows inserted at position 1. If the anchor
     * is absent, the slots are appended; rank is not checked here.
     */
    public void insertModules(Slot anchor, List<Slot> newItems) {
        //新增模块
        if (newItems != null && newItems.size() > 0) {
            int position = moduleItems.indexOf(anchor);
            if (position != -1) {
                moduleItems.addAll(position, newItems);
                notifyItemRangeInserted(position, newItems.size());
            } else {
                moduleItems.addAll(newItems);
                notifyItemRangeInserted(moduleItems.size() - newItems.size(), newItems.size());
            }
        }
    }

    /**
     * Only index is compared, so the slot is skipped when any module has its index, whatever the
     * ranks.
     */
    public void addModuleIfAbsent(Slot newItem) {
        for (int i = 0; i < moduleItems.size(); i++) {
            Slot module = moduleItems.get(i);
            if (module.index == newItem.index) {
                return;
            }
        }
        insertModuleSorted(newItem);
    }

    /**
     * Reconciles modules of one index with newModules by rank: a module whose rank appears in the
     * list copies that entry, a module with no match is removed, and leftover entries are inserted
     * in rank order. Matched entries are removed from the caller's newModules list. A null or
     * empty list removes every module of that index.
     */
    public void replaceModules(int type, List<Slot> newModules) {
        if (newModules != null && newModules.size() > 0) {
            boolean changed = false;
            Iterator<Slot> iterator = moduleItems.iterator();
            while (iterator.hasNext()) {
                Slot module = iterator.next();
                if (module.index == type) {
                    boolean delete = true;
                    Iterator<Slot> newModuleIterator = newModules.iterator();
                    while (newModuleIterator.hasNext()) {
                        Slot newModule = newModuleIterator.next();
                        if (newModule.rank != module.rank) {
                            continue;
                        }
                        module.copyFrom(newModule);
                        // The break right after this removal keeps the inner iterator from being
                        // used again.
                        newModules.remove(newModule);
                        delete = false;
                        break;
                    }
                    if (delete) {
                        iterator.remove();
                        changed = true;
                    }
                }
            }
            // Removals may be scattered, so the whole list is redrawn; when nothing was removed,
            // modules that only copied new contents get no notification here.
            if (changed) {
                super.notifyDataSetChanged();
            }

            for (Slot newModule : newModules) {
                insertModuleSorted(newModule);
            }
        } else {
            removeModuleTypes(type);
        }
    }

    public void updateModule(Slot item) {
        updateModuleWithForce(item, false);
    }

    /**
     * With force false, an equal module is left as is; otherwise its contents are copied and
     * rebound in place. With no index and rank match, the slot is inserted in rank order.
     */
    public void updateModuleWithForce(Slot item, boolean force) {
        for (int i = 0; i < moduleItems.size(); i++) {
            Slot module = moduleItems.get(i);
            if (module.index == item.index && module.rank == item.rank) {
                if (force || !module.equals(item)) {
                    module.copyFrom(item);
                    refreshModuleView(i, module);
                }
                return;
            }
        }
        insertModuleSorted(item);
    }

    /**
     * Behaves like updateModuleWithForce with force true.
     */
    public void replaceModule(Slot item) {
        for (int i = 0; i < moduleItems.size(); i++) {
            Slot module = moduleItems.get(i);
            if (module.index == item.index && module.rank == item.rank) {
                module.copyFrom(item);
                refreshModuleView(i, module);
                return;
            }
        }
        insertModuleSorted(item);
    }

    /**
     * Inserts before the first module of strictly higher rank, so equal ranks keep arrival order.
     * Example: ranks [1, 3, 5] and a new rank 3 give index 2 and [1, 3, 3, 5]. A module makes the
     * list non-empty, so the empty view is hidden.
     */
    public void insertModuleSorted(Slot item) {
        int insertIndex = -1;
        int size = moduleItems.size();
        for (int i = 0; i < size; i++) {
            Slot module = moduleItems.get(i);
            if (module.rank > item.rank) {
                insertIndex = i;
                break;
            }
        }
        if (insertIndex == -1) {
            moduleItems.add(item);
            insertIndex = moduleItems.size() - 1;
        } else {
            moduleItems.add(insertIndex, item);
        }
        notifyItemInserted(insertIndex);
        hideEmptyView();
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getDataList() {
        return super.getItems();
    }

    /**
     * Returns null for any position past the modules, data positions included.
     */
    public Slot getModuleAt(int pos) {
        if (pos < moduleItems.size()) {
            return moduleItems.get(pos);
        }
        return null;
    }

    public int getModuleCount() {
        return moduleItems.size();
    }

    /**
     * No bounds check; pos must be below getModuleCount().
     */
    public int getModuleType(int pos) {
        return moduleItems.get(pos).index;
    }

    public boolean hasModuleType(int type) {
        for (int i = 0; i < moduleItems.size(); i++) {
            Slot module = moduleItems.get(i);
            if (module.index == type) {
                return true;
            }
        }
        return false;
    }

    public int indexOfModuleType(int type) {
        for (int i = 0; i < moduleItems.size(); i++) {
            Slot module = moduleItems.get(i);
            if (module.index == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike its header-less parent, this reports true once setHeader has stored a header.
     */
    @Override
    public boolean isStateNotifiable() {
        return getHeader() != null;
    }

    public int indexOfModule(Slot item) {
        return moduleItems.indexOf(item);
    }

    /**
     * Every module of that index is notified, since modules may share an index with different
     * ranks.
     */
    public void notifyModuleChanged(int type) {
        for (int i = 0; i < moduleItems.size(); i++) {
            if (type == moduleItems.get(i).index) {
                notifyItemChanged(i);
            }
        }
    }

    public void notifyModulePayload(Slot item, Object payload) {
        int pos = moduleItems.indexOf(item);
        if (pos != -1) {
            notifyItemChanged(pos, payload);
        }
    }

    public abstract ListItemHolder createModuleViewHolder(ViewGroup parent, int viewType);

    public abstract ListItemHolder createDataViewHolder(ViewGroup parent, int viewType);

    /**
     * 子Item 代表的view Type
     *
     * @param pos 子Item在数据列表中的位置
     * @return 子Item的view Type
     */
    public abstract int getDataItemType(int pos);

    /**
     * pos is a data index, not an adapter position; AbsItemView rows bind themselves, and other
     * rows bind through the holder.
     */
    public void bindDataItem(ListItemHolder<T> holder, int pos) {
        T item = getItem(pos);
        if (holder.itemView instanceof AbsItemView) {
            ((AbsItemView) holder.itemView).bind(pos, item);
        } else {
            holder.bindItem(pos, item);
        }
    }

    public void bindModuleItem(ListItemHolder<Slot> holder, int pos) {
        Slot item = moduleItems.get(pos);
        if (holder.itemView instanceof AbsItemView) {
            ((AbsItemView) holder.itemView).bind(pos, item);
        } else {
            holder.bindItem(pos, item);
        }
    }

    /**
     * Positions below the module count bind a module; later ones are shifted down to a data index,
     * so with 3 modules, position 4 binds data index 1.
     */
    @Override
    public void onBindViewHolder(@NonNull ListItemHolder holder, int position) {
        if (moduleItems != null) {
            if (position < moduleItems.size()) {
                bindModuleItem(holder, position);
            } else {
                int modulePos = position - moduleItems.size();
                bindDataItem(holder, modulePos);
            }
        } else {
            bindDataItem(holder, position);
        }

    }

    /**
     * A non-empty payload list skips the full rebind and hands only the payloads to the view or
     * holder.
     */
    @Override
    public void onBindViewHolder(@NonNull ListItemHolder<T> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder.itemView instanceof AbsItemView) {
                ((AbsItemView) holder.itemView).onBindPayloads(payloads);
            } else {
                holder.onBindPayloads(payloads);
            }
        }

    }

    @Override
    public int getItemCount() {
        return getModuleCount() + getDataCount();
    }

    /**
     * Returns -1 for a position past both modules and data.
     */
    @Override
    public int getItemViewType(int position) {
        if (moduleItems != null && position < moduleItems.size()) {
            int moduleIndex = getModuleType(position);
            moduleViewTypes.add(moduleIndex);
            return moduleIndex;
        } else {
            int dataIndex = position - moduleItems.size();
            if (dataIndex < items.size()) {
                int dataItem = getDataItemType(dataIndex);
                dataViewTypes.add(dataItem);
                return dataItem;
            }
        }
        return -1;
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //首先判断是否是模块
        if (moduleViewTypes.contains(viewType)) {
            return createModuleViewHolder(parent, viewType);
        }
        return createDataViewHolder(parent, viewType);
    }

    /**
     * Each module whose index is in typeIndexes is dropped, and the labeled continue moves to the
     * next module on the first match. The whole list is redrawn once if anything was removed.
     */
    public void removeModuleTypes(int... typeIndexes) {
        boolean changed = false;
        Iterator<Slot> ite = moduleItems.iterator();
        top:
        while (ite.hasNext()) {
            Slot module = ite.next();
            for (int index : typeIndexes) {
                if (module.index == index) {
                    ite.remove();
                    changed = true;
                    continue top;
                }
            }
        }
        if (changed) {
            super.notifyDataSetChanged();
        }
    }

    /**
     * 移除多个模块
     *
     * @param typeIndexes 指定的模块索引值
     */
    public void removeModuleTypesInPlace(int... typeIndexes) {
        // Walks backward so a removal at i does not shift the lower positions still to visit, and
        // reports each removal separately so it can animate.
        for (int i = moduleItems.size() - 1; i >= 0; i--) {
            Slot module = moduleItems.get(i);
            for (int index : typeIndexes) {
                if (module.index == index) {
                    moduleItems.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Matches by equals and redraws the whole list only when a module was removed.
     */
    public void removeModule(Slot module) {
        if (module != null) {
            if (moduleItems.remove(module)) {
                notifyDataSetChanged();
            }
        }
    }

    public void removeModules(List<Slot> modules) {
        if (modules != null && modules.size() > 0) {
            // The given slots may be absent or not contiguous, so the whole list is redrawn.
            if (moduleItems.removeAll(modules)) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebinds the module's on-screen holder directly. If the holder is not on screen, or the
     * lookup or bind throws, it falls back to notifyDataSetChanged.
     */
    public final void refreshModuleView(int pos, Slot module) {
        try {
            ListItemHolder itemHolder = (ListItemHolder) recyclerView.findViewHolderForAdapterPosition(pos);
            if (itemHolder != null) {
                View view = itemHolder.itemView;
                if (view instanceof AbsItemView) {
                    ((AbsItemView) view).bind(pos, module);
                } else {
                    itemHolder.bindItem(pos, module);
                }
            } else {
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    /**
     * On attach, ItemVisibilityHelper checks the row's exposure.
     */
    public void onItemAttachedChanged(RecyclerView.ViewHolder holder, boolean isAttached) {
        ItemVisibilityHelper.checkExposure(this, holder, false);
    }

    /**
     * On detach, ItemVisibilityHelper updates the row's exposure.
     */
    public void onItemDetachedChanged(RecyclerView.ViewHolder holder, boolean isDetached) {
        ItemVisibilityHelper.updateExposure(this, holder, false);
    }

    /**
     * ExposureAdapter hook: an AbsItemView item view takes the flag, otherwise a ListItemHolder
     * does.
     */
    @Override
    public void setItemExposed(RecyclerView.ViewHolder holder, int position, boolean isViewSelected) {
        if (holder.itemView instanceof AbsItemView) {
            ((AbsItemView) holder.itemView).setExposed(isViewSelected);
        } else if (holder instanceof ListItemHolder) {
            ((ListItemHolder) holder).setExposed(isViewSelected);
        }
    }
}
