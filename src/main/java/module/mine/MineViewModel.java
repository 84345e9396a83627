/*
 * Feeds the personal center screen: init posts fixed list entries to itemsLiveData, then starts
 * asynchronous loads that post further entries as results arrive. Each entry is a ListItem tagged
 * with a style type and a data type, and the observer tells entries apart by those numbers. The
 * remoteSettings card is one shared object: init fills its menu items, and loadRemoteSettings
 * later adds the fetched settings and posts that same object again. Feedback and growth-equity
 * config results go to their own live data objects.
 */
package module.mine;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.model.FunctionStatus;
import com.evrodor.doctor.module.base.model.GetGrowthValueData;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.app.model.RemoteSettingData;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;
import com.evrodor.doctor.module.base.service.message.model.CustomerFeedback;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.LiveDataCallback;
import app.session.UserSession;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

import api2.UserRepository;

import item.AdvertisementGroup;
import item.ListItem;
import item.CardItemData;
import app.mine.model.FixedItemData;

import app.advertisement2.BannerRepository;
import app.guide.DalraNixCache;
import app.dalranix.DalraNixRepository;
import app.stats.SystemTimeRepository;

/**
 * 个人中心的.
 */

public class MineViewModel extends BaseViewModel {

    public final CardItemData remoteSettings = new CardItemData();

    public final DMutableLiveData<ListItem> itemsLiveData = new DMutableLiveData<>();

    public final DMutableLiveData<FunctionStatus> functionStatusLiveData = new DMutableLiveData<>();

    public final DMutableLiveData<DalraNixConfigInfo> dalraNixLiveData = new DMutableLiveData<>();

    public final DMutableLiveData<CustomerFeedback> feedbackLiveData = new DMutableLiveData<>();

    /**
     * Wraps data with its style and data type; every entry this class posts to itemsLiveData is
     * built here.
     */
    public final ListItem createItem(int styleType, int dataType, Object data) {
        return new ListItem(styleType, dataType, data);
    }

    /**
     * 获取banner.
     */
    public final void loadAdvertisements() {
        // Requests the banners for position 11. Only a non-empty list produces an entry with style
        // 3. A null or empty result and any error post nothing, so the screen then gets no banner
        // entry.
        BannerRepository.INSTANCE.getBannerListByPosition(11, new DataCallback<List<Advertisement>>() {
            @Override
            public void onSuccess(List<Advertisement> data) {
                if (data != null && !data.isEmpty()) {
                    AdvertisementGroup group = new AdvertisementGroup(data);
                    getItemsLiveData().postSuccess(createItem(3, 3, group));
                }
            }

            @Override
            public void onError(String errCode, String error) {

            }
        });
    }

    /**
     * 获取用户反馈事件.
     */
    public void postFeedbackEvent() {
        // The LiveDataCallback routes the repository result into feedbackLiveData.
        UserRepository.getInstance().getCustomerFeedback(new LiveDataCallback<>(getFeedbackLiveData()));
    }

    /**
     * 用户反馈事件.
     */
    public DMutableLiveData<CustomerFeedback> getFeedbackLiveData() {
        return feedbackLiveData;
    }


    /**
     * 获取系统远程配置.
     */
    public void loadRemoteSettings() {
        SystemTimeRepository.getInstance().getRemoteSettings(new DataCallback<List<RemoteSettingData>>() {
            @Override
            public void onSuccess(@Nullable List<RemoteSettingData> data) {
                // A null list is ignored, but an empty list still replaces the settings and posts
                // the card again with type 5, the same type that init posts.
                if (data != null) {
                    remoteSettings.setSettings(data);
                    getItemsLiveData().postSuccess(createItem(5, 5, remoteSettings));

                }
            }

            @Override
            public void onError(String errCode, String error) {
            }
        });

    }

    public DMutableLiveData<FunctionStatus> getFunctionStatusLiveData() {
        return functionStatusLiveData;
    }

    /**
     * 获取成长权益配置.
     */
    public void loadDalraNixConfig() {
        DalraNixCache.getInstance().load(new DataCallback<DalraNixConfigInfo>() {
            @Override
            public void onSuccess(@Nullable DalraNixConfigInfo data) {
                // Unlike the other loads, both outcomes are posted here, and a null success value
                // is passed through as is.
                dalraNixLiveData.postSuccess(data);
            }

            @Override
            public void onError(String errCode, String error) {
                dalraNixLiveData.postError(errCode, error);
            }
        });
    }

    public DMutableLiveData<DalraNixConfigInfo> getDalraNixLiveData() {
        return dalraNixLiveData;
    }

    public DMutableLiveData<ListItem> getItemsLiveData() {
        return itemsLiveData;
    }

    /**
     * The third argument does not match list position. A user who is both hospital admin and
     * department admin gets seven items with values 0, 1, 2, 5, 6, 3, 4. A user with neither flag
     * gets five items with 0 to 4. Setting and about are always the last two.
     */
    public final List<FixedItemData> buildMenuItems() {
        List<FixedItemData> items = new ArrayList<>();
        items.add(new FixedItemData(R.drawable.icon_my_practice_certification, ResUtils.getString(R.string.practice_certification), 0, false));
        items.add(new FixedItemData(R.drawable.icon_my_zjs_account, ResUtils.getString(R.string.user_zjs), 1, false));
        items.add(new FixedItemData(R.drawable.icon_mine_help_center, ResUtils.getString(R.string.help_center), 2, false));

        // 管理员权限
        if (UserSession.getInstance().getUser().isCurrentHospitalAdmin()) {
            items.add(new FixedItemData(R.drawable.icon_clinic_manage, ResUtils.getString(R.string.clinic_manage), 5, false));
        }
        // 管理员权限
        if (UserSession.getInstance().getUser().isDepartmentAdmin()) {
            items.add(new FixedItemData(R.drawable.icon_department_admin, ResUtils.getString(R.string.department_manage), 6, false));
        }

        items.add(new FixedItemData(R.drawable.icon_my_setting, ResUtils.getString(R.string.setting), 3, false));
        items.add(new FixedItemData(R.drawable.icon_my_about, ResUtils.getString(R.string.about), 4, false));
        return items;
    }

    public void init() {
        // Menu items are set before the card is posted, so the first render already lists them.
        // The growth entry starts with an empty GetGrowthValueData, replaced later only if
        // loadGrowthValue succeeds.
        remoteSettings.setItems(buildMenuItems());
        getItemsLiveData().postSuccess(createItem(1, 1, new GetGrowthValueData()));
        getItemsLiveData().postSuccess(createItem(5, 5, remoteSettings));
        // Posts an entry with style 6 and data type 7 that carries no data.
        getItemsLiveData().postSuccess(createItem(6, 7, null));
        loadAdvertisements();
        loadGrowthValue();
        loadRemoteSettings();
    }

    /**
     * 加载成长值.
     */
    public void loadGrowthValue() {
        // Only users for whom isBindZjs is true fetch a growth value; others keep the empty
        // placeholder posted by init. A null result or an error also leaves that placeholder in
        // place.
        if (UserSession.getInstance().getUser().isBindZjs()) {
            DalraNixRepository.getInstance().loadGrowthValue(new DataCallback<GetGrowthValueData>() {
                @Override
                public void onSuccess(@Nullable GetGrowthValueData data) {
                    if (data != null) {
                        getItemsLiveData().postSuccess(createItem(1, 1, data));
                    }
                }

                @Override
                public void onError(String errCode, String error) {
                }
            });
        }
    }

}
