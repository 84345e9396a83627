/*
 * Builds the content of a dashboard home screen by wrapping each loaded result in an
 * InoculationItem of type, index and data and posting it for the view. Fixed entries go out one at
 * a time through itemLiveData, while server-defined module groups are loaded module by module and
 * reported through one shared callback. That callback compares the new items with moduleCache,
 * which is keyed by group position, and posts additions and updates on itemsLiveData and removals
 * on removedLiveData. hospitalInfoHolder and moduleCache are shared across asynchronous callbacks,
 * so a later response overwrites what an earlier one left.
 */
package com.evrodor.doctor.module.cynelin.viewmodel;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import b.v.v0;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.model.DynamicModuleGroup;
import com.evrodor.doctor.module.base.model.DynamicModuleInfo;
import com.evrodor.doctor.module.base.model.HospitalFunction;
import com.evrodor.doctor.module.base.model.ObmetixChatItem;
import com.evrodor.doctor.module.base.model.enums.HospitalMember;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.base.service.inoculation.model.ObmetixItemModel;
import com.evrodor.doctor.module.base.service.inoculation.model.UserAbilityValueModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.viewmodel.SMutableLiveData;

import app.core.base.util.ObjectUtils;
import app.core.base.util.StringUtils;
import app.core.feature.module.common.service.ServiceManager;
import app.core.feature.module.common.service.advert.AdvertisementRepository;
import app.core.feature.module.common.service.inoculation.InoculationRepository;
import app.core.feature.module.common.service.member.HospitalMemberRepository;
import app.core.feature.module.home.loader.ModuleGroupLoader;
import app.core.feature.module.home.loader.ModuleLoadCallback;
import app.core.feature.module.home.loader.ModuleLoader;
import app.core.feature.module.home.model.InoculationHospitalHolder;
import app.core.feature.module.home.model.InoculationItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作台首页
 */
public class CynelinHomeViewModel extends v0 {
    //ITEM复用消息
    private final SMutableLiveData<InoculationItem> itemLiveData = new SMutableLiveData<>();
    //Item删除消息
    private final SMutableLiveData<List<InoculationItem>> removedLiveData = new SMutableLiveData<>();
    //Item添加消息
    private final SMutableLiveData<List<InoculationItem>> itemsLiveData = new SMutableLiveData<>();
    //医院机构认证信息
    private final DMutableLiveData<HospitalCertInfoEntity> hospitalCertLiveData = new DMutableLiveData<>();
    /**
     * The three repositories are fetched through getInstance in the instance initializer below, so
     * every view model of this class uses the same instances.
     */
    private final InoculationRepository dataRepository;
    private final HospitalMemberRepository hospitalMemberRepository;
    private final AdvertisementRepository advertisementRepository;
    /**
     * Shared by loadCurrentHospital and loadHospitalMembers, which both post this same object as
     * the type 3, index 3 item, so the later post carries both the hospital and the member list.
     */
    private final InoculationHospitalHolder hospitalInfoHolder = new InoculationHospitalHolder();
    /**
     * Holds, per group position starting at 1, the last item list the callback in loadModuleGroups
     * accepted; it is the baseline for deciding what to add, update or remove.
     */
    private final SparseArray<List<InoculationItem>> moduleCache = new SparseArray<>();
    /**
     * Created lazily in getAbilityValue, so access it only through that getter.
     */
    private DMutableLiveData<UserAbilityValueModel> abilityValue;

    {
        dataRepository = InoculationRepository.getInstance();
        hospitalMemberRepository = HospitalMemberRepository.getInstance();
        advertisementRepository = AdvertisementRepository.getInstance();
    }

    /**
     * The first call creates the instance and later calls return that same one, so observers and
     * posts meet on one object.
     */
    public DMutableLiveData<UserAbilityValueModel> getAbilityValue() {
        if (abilityValue == null) {
            abilityValue = new DMutableLiveData<>();
        }
        return abilityValue;
    }

    private InoculationItem createItem(int type, int index, Object data) {
        return new InoculationItem(type, index, data);
    }

    public DMutableLiveData<HospitalCertInfoEntity> getHospitalCertLiveData() {
        return hospitalCertLiveData;
    }

    public DMutableLiveData<InoculationItem> getItemLiveData() {
        return itemLiveData;
    }

    public DMutableLiveData<List<InoculationItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    public SMutableLiveData<List<InoculationItem>> getRemovedLiveData() {
        return removedLiveData;
    }

    /**
     * Only loadCurrentHospital posts before returning; the other four post from their callbacks,
     * so their results can arrive in any order.
     */
    public void loadAll() {
        loadCurrentHospital();
        loadHospitalMembers();
        loadAdvertisementList();
        loadAdvertisements();
        loadModuleGroups();
    }

    public void loadHospitalCert() {
        // Errors are ignored, so hospitalCertLiveData keeps whatever it last held.
        ServiceManager.getInstance().getHospitalService().getCurrentHospitalCert(new DataCallback<HospitalCertInfoEntity>() {
            @Override
            public void onSuccess(@Nullable HospitalCertInfoEntity data) {
                hospitalCertLiveData.postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /**
     * 加载综合能力值
     */
    public void loadAbilityValue() {
        //占位
        getItemLiveData().postSuccess(createItem(1, 1, UserAbilityValueModel.PLACEHOLDER));

        // A placeholder with the same type and index 1 is posted first, so a success replaces it;
        // on error the placeholder stays and only abilityValue carries the error code and message.
        dataRepository.getUserAbilityValue(new DataCallback<UserAbilityValueModel>() {
            @Override
            public void onSuccess(UserAbilityValueModel data) {
                getAbilityValue().postSuccess(data);
                getItemLiveData().postSuccess(createItem(1, 1, data));
            }

            @Override
            public void onError(String code, String msg) {
                getAbilityValue().postError(code, msg);
            }
        });
    }

    /**
     * One slot is declared before the request starts; success fills slot 0 even when the list is
     * null, and failure sets that slot to null.
     */
    public void loadFunctionModule(final int position, final DynamicModuleInfo module, final ModuleLoader loader) {
        loader.setItemCount(1);
        dataRepository.getHospitalFunctions(module.id, new DataCallback<List<HospitalFunction>>() {
            @Override
            public void onSuccess(@Nullable List<HospitalFunction> data) {
                loader.setItem(0, createItem(5, 5, data));
            }

            @Override
            public void onError(String code, String msg) {
                loader.setItem(0, null);
            }
        });
    }

    /**
     * 加载成长公平任务列表
     */
    public void loadTaskModule(final int position, final DynamicModuleInfo module, final ModuleLoader loader) {
        loader.setItemCount(1);
        // A null task entity is handled like an error, leaving slot 0 null rather than wrapping
        // null data.
        dataRepository.getGrowthTasks(module.id, new DataCallback<DalraNixTaskEntity>() {
            @Override
            public void onSuccess(@Nullable DalraNixTaskEntity data) {
                if (data != null) {
                    loader.setItem(0, createItem(6, 6, data));
                } else {
                    loader.setItem(0, null);
                }
            }

            @Override
            public void onError(String code, String msg) {
                loader.setItem(0, null);
            }
        });
    }

    /**
     * Declares three slots that two independent requests fill: the chat result goes to slot 1, and
     * the item list fills slots 0 and 2 with types 7 and 9, so each request's failure clears only
     * its own slots.
     */
    private void loadCensusModule(final int position, final DynamicModuleInfo module, final ModuleLoader loader) {
        loader.setItemCount(3);
        //数据简报
        dataRepository.getObmetixChat(new DataCallback<ObmetixChatItem>() {
            @Override
            public void onSuccess(ObmetixChatItem data) {
                loader.setItem(1, createItem(8, 8, data));
            }

            @Override
            public void onError(String code, String msg) {
                loader.setItem(1, null);
            }
        });

        //接种概况可超数据
        dataRepository.getObmetixItems(new DataCallback<List<ObmetixItemModel>>() {
            @Override
            public void onSuccess(List<ObmetixItemModel> data) {
                loader.setItem(0, createItem(7, 7, data));
                loader.setItem(2, createItem(9, 9, data));
            }

            @Override
            public void onError(String code, String msg) {
                loader.setItem(0, null);
                loader.setItem(2, null);
            }
        });
    }

    /**
     * A null group or module list starts nothing. Each module gets its own ModuleLoader tied to
     * one group loader sized to the module count, and each load call receives 0 as position, so
     * the group position lives only in groupLoader. A module whose type matches none of the three
     * flags starts no request but is still counted.
     */
    private void dispatchModules(int position, DynamicModuleGroup group, ModuleLoadCallback callback) {
        if (group == null || group.moduleList == null) {
            return;
        }
        ModuleGroupLoader groupLoader = new ModuleGroupLoader(group);
        groupLoader.setPosition(position);
        groupLoader.setCallback(callback);
        groupLoader.setModuleCount(group.moduleList.size());
        for (DynamicModuleInfo module : group.moduleList) {
            ModuleLoader moduleLoader = new ModuleLoader(module);
            moduleLoader.setGroupLoader(groupLoader);
            switch (module.moduleType) {
                case ModuleTypeFlag.FUNCTION:
                    loadFunctionModule(0, module, moduleLoader);
                    break;
                case ModuleTypeFlag.TASK:
                    loadTaskModule(0, module, moduleLoader);
                    break;
                case ModuleTypeFlag.CENSUS:
                    loadCensusModule(0, module, moduleLoader);
                    break;
            }
        }
    }

    /**
     * An empty or null group list clears every cached item; a non-empty one dispatches each group
     * with one shared diffing callback; an error changes nothing.
     */
    private void loadModuleGroups() {
        dataRepository.getModuleGroups(new DataCallback<List<DynamicModuleGroup>>() {
            @Override
            public void onSuccess(@Nullable List<DynamicModuleGroup> data) {
                if (data != null && data.size() > 0) {
                    // Runs once per group result and compares items with the cached list for that
                    // position, choosing among removal, first insertion and update.
                    ModuleLoadCallback callback = (position, group, items) -> {
                        List<InoculationItem> newItems = items;
                        List<InoculationItem> oldItems = moduleCache.get(position);
                        // A null or empty result removes the whole group, posting the cached
                        // items, or the given list when nothing was cached.
                        if (newItems == null || newItems.size() == 0) {
                            //从缓存当中清除
                            moduleCache.remove(position);
                            //返回成功，表示删除
                            getRemovedLiveData().postSuccess(oldItems != null ? oldItems : items);
                        } else if (oldItems == null) {
                            //新增
                            //从缓存当中添加
                            moduleCache.put(position, items);
                            //返回成功，表示新增
                            getItemsLiveData().postSuccess(items);
                            // A group seen for the first time is cached and posted whole, with no
                            // comparison needed.
                            return;
                        } else {
                            // When the list shrinks, the trailing items are posted as removed; for
                            // example 4 cached and 2 new posts the items at indexes 2 and 3, and
                            // oldItems is cut down before the comparison loop.
                            if (oldItems.size() > newItems.size()) {
                                //发生了前向item删除，需要移除多余item
                                List<InoculationItem> removedItems = new ArrayList<>();
                                for (int index = newItems.size(); index < oldItems.size(); index++) {
                                    removedItems.add(oldItems.get(index));
                                }
                                //从缓存当中删除
                                oldItems.removeAll(removedItems);
                                //返回成功，表示删除
                                getRemovedLiveData().postSuccess(removedItems);
                            }

                            //发生了数据更新，需要额外判断哪些需要更新，哪些需要插入
                            //从缓存当中新增
                            moduleCache.put(position, newItems);
                            //用于过滤无变化刷新的集合。
                            List<InoculationItem> matchItems = new ArrayList<>();
                            // Each new item is compared with the old item at the same index; for
                            // example 2 old and 3 new always posts the third as an insertion.
                            for (int index = 0; index < newItems.size(); index++) {
                                InoculationItem newItem = newItems.get(index);
                                if (index >= oldItems.size()) {
                                    //新增item
                                    matchItems.add(newItem);
                                } else {
                                    //可复用item,可能需要复用，可能需要刷新，可能用不刷新
                                    InoculationItem oldItem = oldItems.get(index);
                                    // A different type or index at a position means a different
                                    // kind of entry, so it is always posted.
                                    if (oldItem.type != newItem.type || oldItem.index != newItem.index) {
                                        //已经发生了不可复用的新增，需要刷新新数据
                                        matchItems.add(newItem);
                                    } else if (((oldItem.data != null && newItem.data == null)) || (oldItem.data == null && newItem.data != null)) {
                                        //发生了是否显示的改变，也要刷新。
                                        matchItems.add(newItem);
                                    } else {
                                        // When both data values are present, they are compared by
                                        // their normalized string forms, and an item whose form is
                                        // unchanged is left out of matchItems, so the view does
                                        // not refresh it.
                                        if (!StringUtils.normalize(ObjectUtils.stringify(newItem.data)).equals(StringUtils.normalize(ObjectUtils.stringify(oldItem.data)))) {
                                            matchItems.add(newItem);
                                        }
                                    }
                                }
                            }
                            //发生了数据插入或者是更新情况，需要刷新Recycler
                            getItemsLiveData().postSuccess(matchItems);
                        }
                    };
                    //避免因为网络请求速度原因导致的Group顺序错乱
                    int position = 1;
                    // Positions come from the order of the returned list, not from when each group
                    // finishes loading, so a group keeps the same cache key across responses.
                    for (DynamicModuleGroup group : data) {
                        dispatchModules(position++, group, callback);
                    }
                } else {
                    //如果网络请求未发生错误，但是返回数据为0，则清除已有数据
                    List<InoculationItem> items = new ArrayList<>();
                    // A successful but empty response gathers every cached item so the view can
                    // drop them all before the cache is cleared.
                    for (int index = 0; index < moduleCache.size(); index++) {
                        List<InoculationItem> moduleItems = moduleCache.valueAt(index);
                        if (moduleItems != null && moduleItems.size() > 0) {
                            items.addAll(moduleItems);
                        }
                    }
                    //清除缓存当中的数据，并且返回给view层。
                    moduleCache.clear();
                    getRemovedLiveData().postSuccess(items);
                }
            }

            // Failure leaves both moduleCache and the displayed groups as they were.
            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /**
     * module.moduleType is matched against these values in dispatchModules; with SOURCE retention
     * the annotation is not kept in class files, while the int constants still compile in.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleTypeFlag {
        //常用功能
        int FUNCTION = 10;
        //成长公平
        int TASK = 20;
        //数据概况
        int CENSUS = 30;
    }

    private void loadCurrentHospital() {
        // The current hospital is read synchronously and posted at once, so the type 3 item
        // appears before any member list has loaded.
        hospitalInfoHolder.hospital = ServiceManager.getInstance().getHospitalService().getCurrentHospital();
        getItemLiveData().postSuccess(createItem(3, 3, hospitalInfoHolder));
    }

    private void loadHospitalMembers() {
        // Members are requested for the current hospital id; the result, even null, replaces
        // holder.members and the holder is posted again.
        hospitalMemberRepository.getHospitalMembers(ServiceManager.getInstance().getHospitalService().getCurrentHospitalId(), new DataCallback<List<HospitalMember>>() {
            @Override
            public void onSuccess(@Nullable List<HospitalMember> data) {
                hospitalInfoHolder.members = data;
                getItemLiveData().postSuccess(createItem(3, 3, hospitalInfoHolder));
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    private void loadAdvertisementList() {
        // Asks the advertisement repository with argument 5 and posts the list, possibly null, as
        // the type 2, index 2 item; errors post nothing.
        advertisementRepository.getAdvertisements(5, new DataCallback<List<Advertisement>>() {
            @Override
            public void onSuccess(List<Advertisement> data) {
                getItemLiveData().postSuccess(createItem(2, 2, data));
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    private void loadAdvertisements() {
        // Asks with argument 4 and posts the list at index Integer.MAX_VALUE - 1, followed by the
        // type 11 placeholder at Integer.MAX_VALUE whose data is the int 11; on error only the
        // placeholder is posted.
        advertisementRepository.getAdvertisements(4, new DataCallback<List<Advertisement>>() {
            @Override
            public void onSuccess(List<Advertisement> data) {
                getItemLiveData().postSuccess(createItem(10, Integer.MAX_VALUE - 1, data));
                //添加一个占位符
                getItemLiveData().postSuccess(createItem(11, Integer.MAX_VALUE, 11));
            }

            @Override
            public void onError(String code, String msg) {
                //添加一个占位符
                getItemLiveData().postSuccess(createItem(11, Integer.MAX_VALUE, 11));
            }
        });
    }
}
