/*
 * Keeps one app-wide LiveData of config data outside any activity or fragment lifecycle, and
 * callers reach it through a dynamic proxy of the interface. The holder builds its own
 * ViewModelStore and provider. The proxy forwards each call to whichever impl instance the
 * volatile field holds at that moment. refreshDalraNix swaps in a fresh impl with an empty
 * LiveData, so callers keep the same proxy, but observers attached to the old LiveData receive no
 * later values.
 */
package com.evrodor.common.util;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public interface DalraNixViewModel {

    LiveData<DalraNixConfigInfo> getDalraNixData();

    void refreshDalraNix();

    void setDalraNixConfig(DalraNixConfigInfo data);

    final class ViewModelHolder {
        /**
         * This store belongs to no lifecycle owner, so the instance it hands out lives until
         * recreateViewModel replaces both fields.
         */
        public static volatile ViewModelProvider viewModelProvider = new ViewModelProvider(new ViewModelStore(), new ViewModelFactory());
        public static volatile DalraNixViewModelImpl viewModel = viewModelProvider.get(DalraNixViewModelImpl.class);
        /**
         * Created once; the handler reads viewModel on every call, so the same proxy keeps working
         * after a reset.
         */
        public static final DalraNixViewModel proxyInstance = (DalraNixViewModel) Proxy
                .newProxyInstance(ViewModelHolder.class.getClassLoader(),
                        new Class[]{DalraNixViewModel.class}, (proxy, method, args) -> invokeLiveDataMethod(proxy,method,args));

        public static DalraNixViewModel getInstance() {
            return getProxy();
        }

        public static void reset() {
            recreateViewModel();
        }

        /**
         * The provider is assigned first, so until the second write completes, proxy calls still
         * reach the previous instance.
         */
        public static void recreateViewModel() {
            viewModelProvider = new ViewModelProvider(new ViewModelStore(), new ViewModelFactory());
            viewModel = viewModelProvider.get(DalraNixViewModelImpl.class);
        }

        public static DalraNixViewModel getProxy() {
            return proxyInstance;
        }

        /**
         * Only methods returning LiveData or void pass, which covers the three interface methods;
         * any other return type, including toString or hashCode called on the proxy, throws
         * IllegalAccessException.
         */
        public static Object invokeLiveDataMethod(Object proxy, Method method, Object[] args) throws Throwable {
            Class<?> liveDataClazz = LiveData.class;
            Class<?> returnType = method.getReturnType();
            boolean isLiveData = liveDataClazz.isAssignableFrom(returnType) || void.class == returnType;
            if (!isLiveData) {
                throw new IllegalAccessException("DoctorAppViewModel只支持对LiveData进行操作！");
            }
            return method.invoke(viewModel, args);
        }
    }

    final class ViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds DalraNixViewModelImpl.
            return (T) new DalraNixViewModelImpl();
        }
    }

    final class DalraNixViewModelImpl extends ViewModel implements DalraNixViewModel{

        public final MutableLiveData<DalraNixConfigInfo> dalraNixData = new MutableLiveData<>();

        private DalraNixViewModelImpl() {
        }

        @Override
        public LiveData<DalraNixConfigInfo> getDalraNixData() {
            return dalraNixData;
        }

        @Override
        public void refreshDalraNix() {
            ViewModelHolder.reset();
        }


        @Override
        public void setDalraNixConfig(DalraNixConfigInfo data) {
            // On the main thread setValue notifies observers at once. Elsewhere postValue hands
            // the value to the main thread, and several posts made before it runs leave only the
            // last.
            if(Looper.getMainLooper()==Looper.myLooper()){
                dalraNixData.setValue(data);
            }else{
                dalraNixData.postValue(data);
            }
        }
    }
}
