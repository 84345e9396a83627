/*
 * Keeps a local table of regions, read and written through AddressDao, in step with the server,
 * and answers lookups by id, by parent id and for the current hospital's region, city and
 * province. Building the single instance also installs a location provider into LocationConfig:
 * its region and address queries answer null, and its locating step runs a permission request.
 * requestUpdate starts a sync at most once an hour. An empty table is first filled from bundled
 * assets on a background task; then fetchAreasFromServer asks for changes since the newest stored
 * modify time, stores them and calls notifyListeners. The syncing flag and the listener list are
 * shared by these steps, and notifyListeners is the only place that resets the flag.
 */
package data.area;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import address.AddressDao;

import app.session.UserSession;

import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.service.area.model.AreaEntity;
import com.evrodor.doctor.module.base.service.area.param.UpdateParam;
import com.evrodor.location.AddressDetail;
import com.evrodor.location.LocationCallback;
import com.evrodor.location.LocationQueryCallback;
import com.evrodor.location.LocationConfig;
import com.evrodor.location.LocationProvider;
import com.evrodor.location.LocationRegion;
import com.evrodor.xxpermission.PermissionCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import permission.dsl.PermissionRequester;

import task.TaskExecutor;
import task.TaskPriority;

public class AreaManager {

    /**
     * Queued listeners are called when a sync ends, by success or by error; a call inside the
     * hourly limit is answered at once.
     */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * The nested holder delays building the instance until the holder class is first used, and
     * class initialization runs that step once.
     */
    public static class SingletonHolder {
        public static final AreaManager INSTANCE = new AreaManager();

        public static AreaManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Only the holder calls this, so the provider is installed once.
     */
    private AreaManager() {
        LocationConfig.INSTANCE.setProvider(new LocationProvider() {

            @Override
            public void loadRegion(@NonNull LocationQueryCallback<LocationRegion> callback) {
                callback.onResult(null);
            }

            @Override
            public void searchAddress(@NonNull String keyword, @Nullable String province, @Nullable String city, @NonNull LocationQueryCallback<AddressDetail> callback) {
                callback.onResult(null);
            }

            @Override
            public void startLocating(@NonNull LifecycleOwner lifecycleOwner, boolean locationAgain, boolean autoObserveLifecycle, @NonNull LocationCallback callback) {
                FragmentActivity activity;

                // An owner that is not a FragmentActivity is taken to be a Fragment; any other
                // owner type makes the cast throw.
                if (lifecycleOwner instanceof FragmentActivity) {
                    activity = (FragmentActivity) lifecycleOwner;
                } else {
                    activity = ((Fragment) lifecycleOwner).getActivity();
                }

                // A Fragment with no activity gets onGranted with two nulls, and no permission
                // request is made.
                if (activity == null) {
                    callback.onGranted(null, null);
                    return;
                }

                PermissionRequester.getInstance().with(activity).request(createPermissionCallback(callback));
            }

            // Maps permission events onto the location callback: a dismissed prompt asks for a
            // rationale, while both a denial and a retry report onDenied.
            public final PermissionCallback createPermissionCallback(@NonNull LocationCallback callback) {
                return new PermissionCallback() {
                    @Override
                    public void onDismiss() {
                        callback.onNeedRationale();
                    }

                    @Override
                    public void onDenied(Context context, List<String> list) {
                        callback.onDenied(context, list);
                    }

                    @Override
                    public void onRetry(Context context, List<String> list) {
                        callback.onDenied(context, list);
                    }
                };
            }
        });
    }

    public static final String NULL_TEXT = "null";
    public static final String SEPARATOR = ",";
    public static final long NO_ID = -10L;
    /**
     * Time of the last successful sync in milliseconds. -1 means none yet, which always passes the
     * hourly check in requestUpdate.
     */
    public long lastSyncTime = -1;

    public static AreaManager getInstance() {
        return AreaManager.SingletonHolder.getInstance();
    }

    /**
     * Listeners waiting for the running sync. The copy-on-write list lets notifyListeners iterate
     * a snapshot while requestUpdate adds entries.
     */
    public final CopyOnWriteArrayList<FinishListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * True from the start of a sync until notifyListeners runs; while it is set, requestUpdate
     * only queues its listener.
     */
    public boolean syncing;

    public AreaService areaService;

    /**
     * Sent as updateTime when the table has no modify time or reading it throws.
     */
    public final String defaultUpdateTime = "2020-04-22 19:32:00";

    /**
     * Set while the first-fill task is pending, so an empty table starts only one such task.
     */
    public Runnable pendingSync;

    /**
     * The fetch only enqueues a network call, so pendingSync is cleared before the response
     * arrives.
     */
    private void runSyncTask() {
        clearAddressCache();
        fetchAreasFromServer();
        pendingSync = null;
    }

    /**
     * Returns the DAO's city list. Any exception is printed and becomes null, so callers must
     * handle null.
     */
    public List<AddressDetail> loadAllAreas() {
        try {
            return AddressDao.INSTANCE.findCities();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the DAO's province list, or null when the query throws.
     */
    public List<AddressDetail> loadAreasFromCache() {

        try {
            return AddressDao.INSTANCE.findProvinces();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A null id and a failing query both yield null.
     */
    public AddressDetail getAreaById(Long id) {
        if (id != null) {
            try {
                return AddressDao.INSTANCE.findById(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Creates the service on first use and keeps it in areaService for later calls.
     */
    public final AreaService getAreaServiceInstance() {
        if (areaService == null) {
            areaService = ServiceFactory.getInstance().getCommonService().create(AreaService.class);
        }
        return areaService;
    }

    @Nullable
    public AddressDetail getHospitalCityArea() {
        AddressDetail hospitalRegion = getHospitalRegionArea();
        if (hospitalRegion != null) {
            AddressDetail cityArea = getAreaById(hospitalRegion.getParentId());
            return cityArea == null ? hospitalRegion : cityArea;
        }
        return null;
    }

    @Nullable
    public AddressDetail getHospitalRegionArea() {
        UserHospitalInfoEntity hospital = UserSession.getInstance().getUser().getCurrentHospital();
        if (hospital != null) {
            return getAreaById(hospital.regionId);
        }
        return null;
    }

    @Nullable
    public AddressDetail getHospitalProvinceArea() {
        // Goes two levels up, falling back at each level. A region with no stored ancestors
        // therefore comes back as itself.
        AddressDetail cityArea = getHospitalCityArea();
        if (cityArea != null) {
            AddressDetail provinceArea = getAreaById(cityArea.getParentId());
            return provinceArea == null ? cityArea : provinceArea;
        }
        return null;
    }

    public List<AddressDetail> getChildAreas(AreaEntity parent) {
        if (parent != null) {
            return getChildAreasById(parent.id);
        }
        return null;
    }

    public List<AddressDetail> getChildAreasById(Long id) {
        if (id != null) {
            try {
                return AddressDao.INSTANCE.findByParentId(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Calls each queued listener, empties the list and clears syncing so the next requestUpdate
     * can start a new sync.
     */
    public final void notifyListeners() {
        for (FinishListener listener : listeners) {
            listener.onFinish();
        }
        listeners.clear();
        syncing = false;
    }

    /**
     * Removes entries flagged as deleted, skipping ids below zero, and inserts the rest. The try
     * wraps the whole loop, so one failing entry stops every entry after it.
     */
    public final void persistAreas(List<AddressDetail> newAreaList) {
        try {
            for (AddressDetail addressDetail : newAreaList) {
                if (addressDetail.isDeleted()) {
                    if (addressDetail.getId() >= 0) {
                        AddressDao.INSTANCE.deleteById(addressDetail.getId());
                    }
                } else {
                    AddressDao.INSTANCE.insertAddress(addressDetail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新本地地区
     */
    synchronized public void requestUpdate(final FinishListener listener) {

        // Hourly limit: within 3,600,000 ms of the last success, the listener is answered at once
        // and nothing is fetched. Example: a request 30 minutes after a sync is 1,800,000 ms
        // later, so it returns here.
        if (System.currentTimeMillis() - lastSyncTime < 60 * 60 * 1000L) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }

        // The listener is queued before the syncing check, so callers that arrive during a running
        // sync are notified when it ends.
        if (listener != null) {
            listeners.add(listener);
        }

        if (syncing) {
            return;
        }
        syncing = true;

        // An empty table is first filled from assets on the background executor. Otherwise the
        // fetch starts here, since it only enqueues a network call.
        if (AddressDao.INSTANCE.count() == 0 && pendingSync == null) {
            pendingSync = AreaManager.this::runSyncTask;
            TaskExecutor.getInstance().execute(TaskPriority.NORMAL, pendingSync);
        } else {
            fetchAreasFromServer();
        }
    }

    /**
     * Loads the bundled data under the assets path data/address into the table; runSyncTask calls
     * it on a background task.
     */
    public final void clearAddressCache() {
        AddressDao.INSTANCE.importFromAssets("data/address");
    }

    public final void fetchAreasFromServer() {
        String updateTime;
        try {
            // The newest stored modify time is sent as updateTime.
            updateTime = AddressDao.INSTANCE.findLastModifyTime();
        } catch (Exception e) {
            e.printStackTrace();
            updateTime = defaultUpdateTime;
        }

        if (updateTime == null) {
            updateTime = defaultUpdateTime;
        }
        UpdateParam updateParam = new UpdateParam();
        updateParam.updateTime = updateTime;

        getAreaServiceInstance().listRegions(updateParam).enqueue(new BaseCallBack<List<AreaEntity>>() {

            @Override
            public void onSuccess(Result<List<AreaEntity>> listResult) {
                List<AreaEntity> areaEntities = listResult.getData();
                int dataSize = (areaEntities != null ? areaEntities.size() : 0);
                // Conversion and storage run on the background executor. The finishing step is
                // then posted through DoctorApp.getInstance3().
                if (dataSize > 0) {
                    TaskExecutor.getInstance().execute(TaskPriority.NORMAL, () -> {
                        List<AddressDetail> newAreaList = new ArrayList<>();
                        for (AreaEntity areaEntity : areaEntities) {
                            newAreaList.add(areaEntity.toAddress());
                        }
                        persistAreas(newAreaList);
                        DoctorApp.getInstance3().post(() -> finishSyncNow());
                    });
                } else {
                    // An empty or missing list still counts as a successful sync and restarts the
                    // hourly limit.
                    lastSyncTime = System.currentTimeMillis();
                    notifyListeners();
                }
            }

            private void finishSyncNow() {
                lastSyncTime = System.currentTimeMillis();
                notifyListeners();
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // lastSyncTime stays unchanged on error, so the next requestUpdate fetches again
                // instead of waiting an hour.
                notifyListeners();
            }
        });

    }
}
