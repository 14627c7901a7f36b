/*
 * Builds view animations that slide and rotate views. The TranslateAnimation factories return
 * animations that have not been started, so the caller must start them. Their offsets are
 * fractions of the view's own size, where 1.0 is one full width or height. The rotation helpers
 * start at once on the view passed in. createTranslateAnimation sets the shared 100 ms duration
 * used by the four slide-in and slide-out presets.
 */
package com.wd.libcommon.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    //左右平移动画
    public static TranslateAnimation moveToViewRight(){
        // X goes from 0 to 1.0 of the view's own width while Y stays at 0, so the view slides
        // right by exactly its width over 1000 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,1.0f,
                Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f);
        animation.setDuration(1000);
        return animation;
    }

    //从原位置向下平移到底部动画
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's own height, so the view ends one full height below
        // where it started.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(500);
        return animation;
    }

    //从底部向上平移回原位置动画
    public static TranslateAnimation moveToViewLocation() {
        // This is the reverse of moveToViewBottom: it starts one height below and returns to the
        // laid-out position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        return animation;
    }

    //顺时针旋转动画
    public static void startDownAnimator(View view) {
        // ObjectAnimator changes the view's real rotation property from -180 to 0 degrees, so the
        // view keeps 0 degrees after it ends.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", -180, 0);
        oa.setDuration(500);
        oa.start();
    }

    //逆时针旋转动画
    public static void startUpAnimator(View view) {
        // Goes from 0 to -180 degrees; startDownAnimator plays the reverse, so the two flip a view
        // back and forth.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "rotation", 0, -180);
        oa.setDuration(500);
        oa.start();
    }

    //图片根据自身中心点旋转动画
    public static void startRotateAnimation(View view) {
        // Pivots of 0.5 RELATIVE_TO_SELF put the rotation centre at the middle of the view.
        Animation operatingAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // A linear interpolator keeps the speed constant, so the endless loop does not slow down
        // at the end of each turn.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setDuration(1000);
        // The animation repeats forever and only stops through stopAnimation or another
        // clearAnimation on the view.
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setFillAfter(true);
        view.startAnimation(operatingAnim);
    }

    //停止图片自身中心点旋转动画
    public static void  stopAnimation(View view) {
        // clearAnimation removes only a view Animation such as the one from startRotateAnimation;
        // it does not stop the ObjectAnimator rotations.
        view.clearAnimation();
    }

    //创建平移变换动画
    public static Animation createTranslateAnimation(float fromXValue, float toXValue, float fromYValue,float toYValue) {
        // All four values are fractions of the view's own size; for example, a fromY of 1.0 starts
        // the view one height below its place.
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXValue, Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(100);
        return anim;
    }

    /**
     * 底部移入动画
     */
    public static Animation bottomInmAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 1.0f, 0.0f);
    }

    /**
     * 顶部移入动画
     */
    public static Animation topInAnim() {
        // A fromY of -1.0 starts the view one height above its place, so it slides down into view.
        return createTranslateAnimation(0.0f, 0.0f, -1.0f, 0.0f);
    }

    /**
     * 顶部移出动画
     */
    public static Animation topOutAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 0.0f, -1.0f);
    }

    /**
     * 底部移出动画
     */
    public static Animation bottomOutAnim() {
        return createTranslateAnimation(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
