/*
 * Video player built on StandardGSYVideoPlayer with its view setup removed. init only obtains the
 * audio manager and context, and no texture view is added. startPrepare makes this player the
 * shared manager's listener and starts preparing the URL. The completion callbacks reset the
 * position state, abandon audio focus and release the network listener.
 */
package com.evrodor.doctor.module.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

public class NoUIGSYVideoPlayer extends StandardGSYVideoPlayer {

    public NoUIGSYVideoPlayer(Context context) {
        super(context);
    }

    public NoUIGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createNetWorkState() {
        //创建网络状态监听
        if (mNetInfoModule == null) {
            // The application context is passed to the network module; mNetChanged is set only
            // when a reported connection type differs from the stored one.
            mNetInfoModule = new NetInfoModule(getContext().getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String state) {
                    if (!mNetSate.equals(state)) {
                        mNetChanged = true;
                    }
                    mNetSate = state;
                }
            });
            mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    @Override
    public void addTextureView() {
        //do nothing
    }

    @Override
    public void init(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mContext = context;
    }

    @Override
    public void startPrepare() {
        // The shared manager's previous listener, if any, is told it completed before this player
        // takes over.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }

        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);

        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        mBackUpPlayingBufferState = -1;
        // A null header map is replaced by an empty one.
        getGSYVideoManager().prepare(mUrl, (mMapHeadData == null) ? new HashMap<String, String>() : mMapHeadData, mLooping,
                mSpeed, mCache, mCachePath, mOverrideExtension);

        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);

        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;

        // In fullscreen the manager keeps its listeners; otherwise both the current and the last
        // listener are cleared.
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);
        //放弃音频和焦点
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);

        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        // Unlike onCompletion, the current listener is kept, and the auto-complete callback fires
        // only while this player is still the manager's current listener.
        if (!mIfCurrentIsFullscreen)
            getGSYVideoManager().setLastListener(null);
        //放弃音频和焦点
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        releaseNetWorkState();

        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }
}
