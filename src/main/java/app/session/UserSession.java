/*
 * Holds login state in a process-wide singleton. The token, login type, phone, user id and guide
 * flag live in the USER_SESSION preferences, while the current User is cached in memory and built
 * from the database row for the stored id. Profile updates go through UserRepository, then trigger
 * a server refresh that posts a UserEvent before the caller's callback runs. logout wipes both
 * preference files and replaces the cached user.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evrodor.common.CommonApp;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.model.User;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.user.model.UserModel;

import api2.UserRepository;
import cn.jpush.android.api.JPushInterface;
import event.AppEvent;
import event.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录会话：token、登录方式、当前用户。token 等保存在 SharedPreferences，
 * 用户信息保存在数据库（UserRepository 写入），按保存的 userId 读回。
 */
public class UserSession {

    private static final String PREFS_NAME = "USER_SESSION";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CHAT_GUIDE_SHOWN = "chat_guide_shown";

    public static final UserSession instance = new UserSession();

    /**
     * Filled lazily by getUser and replaced by setUserEntity and logout, each of which is
     * synchronized.
     */
    private User user;

    public static UserSession getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return CommonApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // A missing token reads as an empty string, which hasToken treats as no token.
        return prefs().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public int getLoginType() {
        return prefs().getInt(KEY_LOGIN_TYPE, 0);
    }

    public void setLoginType(int loginType) {
        prefs().edit().putInt(KEY_LOGIN_TYPE, loginType).apply();
    }

    public void savePhone(String phone) {
        prefs().edit().putString(KEY_PHONE, phone).apply();
    }

    public String getPhoneNumber() {
        return prefs().getString(KEY_PHONE, null);
    }

    public boolean isChatGuideShown() {
        // Defaults to true, so with nothing stored the guide counts as already shown.
        return prefs().getBoolean(KEY_CHAT_GUIDE_SHOWN, true);
    }

    public void setChatGuideShown(boolean shown) {
        prefs().edit().putBoolean(KEY_CHAT_GUIDE_SHOWN, shown).apply();
    }

    /**
     * 已登录：有 token 且已有用户信息
     */
    public boolean isLoggedIn() {
        // getUserId goes through getUser, so the first call after start can query the database.
        return hasToken() && getUserId() > 0;
    }

    /**
     * 当前用户；首次读取时按保存的 userId 从数据库加载，未登录时为空用户（userId -1）。
     */
    public synchronized User getUser() {
        // A User is created even when nothing is stored, so callers never get null. Because user
        // is then non-null, the database is not queried again until setUserEntity or logout
        // replaces it.
        if (user == null) {
            user = new User();
            // -1 means no saved id, and ids of 0 or below are never looked up.
            long userId = prefs().getLong(KEY_USER_ID, -1);
            if (userId > 0) {
                // The DAO query runs on whatever thread called getUser.
                UserEntity entity = DoctorDatabase.getInstance().getUserDao().getByUserId(userId);
                if (entity != null) {
                    user.setUserEntity(entity);
                }
            }
        }
        return user;
    }

    public User getAccountService() {
        return getUser();
    }

    public long getUserId() {
        return getUser().userId;
    }

    public synchronized void setUserEntity(UserEntity entity) {
        // A null entity is ignored, leaving both the cached user and the stored id unchanged.
        if (entity == null) {
            return;
        }
        // The id is saved so that a later fresh getUser, with an empty in-memory cache, loads this
        // same row.
        prefs().edit().putLong(KEY_USER_ID, entity.userId).apply();
        // A new User is built instead of mutating the old one, so references that callers already
        // hold keep their previous values.
        User newUser = new User();
        newUser.setUserEntity(entity);
        user = newUser;
    }

    /**
     * 从服务端刷新用户信息（UserRepository 保存后写入会话），然后发出刷新事件
     */
    public void refreshUser(@Nullable final DataCallback<UserModel> callback) {
        UserRepository.getInstance().refreshUserInfo(new DataCallback<UserModel>() {
            @Override
            public void onSuccess(@Nullable UserModel data) {
                // The refresh event is posted before the caller's callback runs.
                postRefreshEvent();
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    public void reloadUser() {
        refreshUser(null);
    }

    public void reloadUserWithCallback(final DataCallback<Void> callback) {
        refreshUser(new DataCallback<UserModel>() {
            @Override
            public void onSuccess(@Nullable UserModel data) {
                // The UserModel is dropped; the caller only learns that the reload finished.
                callback.onSuccess(null);
            }

            @Override
            public void onError(String code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void postRefreshEvent() {
        EventBus.getDefault().post(new UserEvent(1));
    }

    public void uploadRegistrationId() {
        String registrationId = JPushInterface.getRegistrationID(CommonApp.getInstance());
        // Skipped when there is no token or the push SDK returns an empty registration id.
        if (hasToken() && !TextUtils.isEmpty(registrationId)) {
            UserRepository.getInstance().uploadJpushToken(registrationId);
        }
    }

    public void updateHospital(long hospitalId, long regionId, DataCallback<Void> callback) {
        UserRepository.getInstance().updateHospital(hospitalId, regionId, reloadAfter(callback));
    }

    public void updateHeadUrl(String headUrl, DataCallback<Void> callback) {
        UserRepository.getInstance().updateHeadUrl(headUrl, reloadAfter(callback));
    }

    public void updateNickName(String nickName, DataCallback<Void> callback) {
        UserRepository.getInstance().updateNickName(nickName, reloadAfter(callback));
    }

    public void updateRealName(String realName, DataCallback<Void> callback) {
        UserRepository.getInstance().updateRealName(realName, reloadAfter(callback));
    }

    public void updateGender(int gender, DataCallback<Void> callback) {
        UserRepository.getInstance().updateGender(gender, reloadAfter(callback));
    }

    public void updateJobTitle(int jobCode, DataCallback<Void> callback) {
        UserRepository.getInstance().updateJobTitle(jobCode, reloadAfter(callback));
    }

    public void updateStation(int station, DataCallback<Void> callback) {
        UserRepository.getInstance().updateStation(station, reloadAfter(callback));
    }

    public void updatePositionCode(String positionCode, DataCallback<Void> callback) {
        UserRepository.getInstance().updatePositionCode(positionCode, reloadAfter(callback));
    }

    public void updatePersonalLabel(String personalLabel, DataCallback<Void> callback) {
        UserRepository.getInstance().updatePersonalLabel(personalLabel, reloadAfter(callback));
    }

    /**
     * 修改成功后先刷新用户信息再回调，回调里读到的是新的用户信息
     */
    private DataCallback<Void> reloadAfter(final DataCallback<Void> callback) {
        // Success path: update request, then reloadUserWithCallback, then refreshUser with its
        // event, then callback.onSuccess(null). A failure in either the update or the refresh
        // reaches callback.onError.
        return new DataCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void data) {
                reloadUserWithCallback(callback);
            }

            @Override
            public void onError(String code, String message) {
                callback.onError(code, message);
            }
        };
    }

    /**
     * 退出登录：清除 token、用户与本地缓存，发出清理事件
     */
    public synchronized void logout() {
        // Removes token, user id, login type, phone and the guide flag, so isChatGuideShown
        // returns to its default true.
        prefs().edit().clear().apply();
        // This is the same LOCAL_CACHE file LocalCacheCallBack writes, so no cached response
        // carries over to the next login.
        CommonApp.getInstance().getSharedPreferences("LOCAL_CACHE", Context.MODE_PRIVATE).edit().clear().apply();
        // Assigned an empty User rather than null, so the next getUser skips the preference and
        // database lookup.
        user = new User();
        EventBus.getDefault().post(new UserEvent(3));
        EventBus.getDefault().post(new AppEvent(3));
    }
}
