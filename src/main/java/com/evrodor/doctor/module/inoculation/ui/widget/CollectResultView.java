/*
 * Shows a collection score inside a custom frame layout. showResult reveals the start-collect area
 * and its tips, then lazily builds one AnimatorSet holding a rotation animator and a score
 * animator. Over 1000 ms, that set turns the outer circle from 0 to a converted angle while
 * counting the score text up from 0. setRemindTipsText switches the view to a reminder message
 * instead. A tap on the inner score area goes to the registered listener and is tracked. Attaching
 * restarts an existing set, and detaching cancels it.
 */
package com.evrodor.doctor.module.inoculation.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import tracking.ClickTracker;
import com.rey.material.util.TypefaceUtil;
import com.rey.material.widget.FrameLayout;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;

import java.util.function.Function;

/**
 * @description 采集结果视图
 */
public class CollectResultView extends FrameLayout {

    /**
     * Starting value for both animators: the rotation begins at 0 degrees and the score at 0.
     */
    private static final float DEFAULT_SCORE = 0f;

    private ImageView outsideCircleImage;
    private TextView  scoreText;
    private ViewGroup insideScoreLayout;
    private ValueAnimator  rotationAnimator;
    private ValueAnimator  scoreAnimator;
    private AnimatorSet    animatorSet;
    private OnCollectBtnClickListener          collectBtnClickListener;
    /**
     * Maps a score to the circle's final rotation angle. The default returns 360 for any score, so
     * a score of 85 still gives one full turn unless a converter is set.
     */
    private Function<Float,Float>              scanAngleConverter;
    private ViewGroup                          startCollectContainer;
    private TextView                           remindTipsText;
    private TextView                           oneKeyText;


    public CollectResultView(Context context) {
        this(context,null);
    }

    public CollectResultView(Context context, AttributeSet attrs) {
        this(context, attrs,0);    
    }

    public CollectResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);        
        initViews();            
    }

    /**
     * Checking only animatorSet is enough because all three animators are created together. Until
     * the first showResult call, they are all null.
     */
    private void initAnimators() {
        if(this.animatorSet!=null ){
            return;
        }
        this.rotationAnimator = new ValueAnimator();        
        this.rotationAnimator.addUpdateListener(animation -> onRotationUpdate(animation));

        this.scoreAnimator = new ValueAnimator();        
        this.scoreAnimator.addUpdateListener(animation -> onScoreUpdate(animation));
        
        this.animatorSet = new AnimatorSet();    
        this.animatorSet.playTogether(rotationAnimator,scoreAnimator);
        // The duration and interpolator set here apply to both child animators.
        this.animatorSet.setDuration(1000);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_collect_result, this);
 
        this.outsideCircleImage = findViewById(R.id.iv_outside_circle);
        this.scoreText= findViewById(R.id.tv_score);
        this.insideScoreLayout = findViewById(R.id.inside_score_layout);
        insideScoreLayout.setOnClickListener(this::onCollectBtnClick);
        this.startCollectContainer = findViewById(R.id.start_collect_container);
        this.remindTipsText = findViewById(R.id.remind_tips_tv);
        this.oneKeyText = findViewById(R.id.tv_one_key);
        // If the font fails to load, the exception is printed and the score keeps its default
        // typeface.
        try {
            Typeface numFont = TypefaceUtil.load(getContext(),"asset:fonts/Untitled_Regular.ttf",Typeface.NORMAL);
            this.scoreText.setTypeface(numFont);
        }catch (Exception e){
            e.printStackTrace();
        }
        this.scanAngleConverter = (s)-> 360f;

    }

    private void onRotationUpdate(ValueAnimator animator) {
        // The value is a Float because both animators are given float values.
        float angle = Float.class.cast(animator.getAnimatedValue());
        this.outsideCircleImage.setRotation(angle);
    }

    private void onScoreUpdate(ValueAnimator animator) {
        float score = Float.class.cast(animator.getAnimatedValue());
        // The cast to int truncates, so 84.7 is shown as "84".
        this.scoreText.setText(String.valueOf((int)score));
    }

    @SensorsDataInstrumented
    private void onCollectBtnClick(View v) {

        if(collectBtnClickListener != null){
            collectBtnClickListener.onCollectBtnClick();    
        }
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * initAnimators must run before the animators are touched. A running set is cancelled before
     * its values change, so every call restarts from 0. For a score of 90 with the default
     * converter, the circle turns from 0 to 360 degrees while the text counts from 0 to 90.
     */
    public void showResult(float score,CharSequence tips) {
        this.startCollectContainer.setVisibility(VISIBLE);
        this.oneKeyText.setText(tips);
        this.remindTipsText.setVisibility(GONE);
        this.initAnimators();
        float scanDegree = this.scanAngleConverter.apply(score);
        if (this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        this.rotationAnimator.setFloatValues(DEFAULT_SCORE,scanDegree);        
        this.scoreAnimator.setFloatValues(DEFAULT_SCORE,score);        
         
        this.animatorSet.start();

    }

    @Override
    public void onAttachedToWindow() {
        // Once showResult has run, each reattach replays the animation from its starting values.
        super.onAttachedToWindow();
        if (this.animatorSet != null) {
            this.animatorSet.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animatorSet != null && animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
    }

    /**
     * Only shows or hides the circle image. The animators still run while it is hidden.
     */
    public void setAnimationEnable(boolean enable) {
        this.outsideCircleImage.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setOnCollectBtnClickListener(OnCollectBtnClickListener listener) {
        this.collectBtnClickListener = listener;
    }

    /**
     * The opposite state to showResult: the reminder text is shown and the collect area is hidden.
     */
    public void setRemindTipsText(CharSequence text) {
        this.remindTipsText.setVisibility(VISIBLE);
        this.startCollectContainer.setVisibility(GONE);
        this.remindTipsText.setText(text);
    }

    /**
     * The converter is applied only when showResult runs, so it must be set before that call to
     * affect the angle.
     */
    public void setScanAngleConverter(Function<Float, Float> converter) {
        this.scanAngleConverter = converter;
    }

    public interface OnCollectBtnClickListener{
        void onCollectBtnClick();
    }
            
}
