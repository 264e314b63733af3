/*
 * Gives every screen a common setup: onCreate opens the "config" preferences as dcsp and loads the
 * spinner animation, so subclasses must call super.onCreate before using either.
 * appFunctionStatisticsSubmit reads the server base URL from dcsp and posts the JSON on
 * JavaThreadPool, so the caller never waits on the network. ImageLoadingBar is tied to the
 * enclosing screen through mContext. It opens a progress dialog when an image load starts and
 * dismisses it when the load succeeds, fails or is cancelled.
 */
package com.galvono.znzk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSONObject;
import com.galvono.znzk.R;
import com.galvono.znzk.application.MainApplication;
import com.galvono.znzk.util.DataCenterSharedPreferences;
import com.galvono.znzk.util.HttpRequestUtils;
import com.galvono.znzk.util.JavaThreadPool;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 所有界面的父类
 */
public class ActivityParentActivity extends Activity {

    /** 当前界面 */
    public Context mContext = this;
    /** 应用的配置 */
    public DataCenterSharedPreferences dcsp;
    /** 主线程的handler */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /** 加载条的旋转动画 */
    protected Animation imgloading_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dcsp = new DataCenterSharedPreferences(this);
        imgloading_animation = AnimationUtils.loadAnimation(this, R.anim.imgloading_rotate);
    }

    /**
     * The cast throws ClassCastException if the running Application object is not a
     * MainApplication.
     */
    public MainApplication getJdmApplication() {
        return (MainApplication) getApplication();
    }

    /**
     * 提交功能使用统计
     */
    public void appFunctionStatisticsSubmit(JSONObject params) {
        // The URL is read on each call, so a changed setting takes effect at once. With the empty
        // default the URL is just "/jdm/s3/app/statistics", which OkHttp rejects;
        // requestoOkHttpPost catches that, logs it and returns null.
        String server = dcsp.getString("http_data_services", "");
        // The reply is dropped, because the task only sends the request.
        JavaThreadPool.getInstance().excute(() ->
                HttpRequestUtils.requestoOkHttpPost(server + "/jdm/s3/app/statistics", params, mContext));
    }

    /**
     * 图片加载时显示加载条，加载结束后消失
     */
    public class ImageLoadingBar extends SimpleImageLoadingListener {

        private ProgressDialog bar;

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            bar = ProgressDialog.show(mContext, null, null);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            bar.dismiss();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            bar.dismiss();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            bar.dismiss();
        }
    }
}
