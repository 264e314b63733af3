/*
 * Application object that runs before any screen. It publishes itself in the static app field and
 * builds AppGlobalConfig. It also sets up the image loader with memory and disk caching, and
 * starts a location client whose listener overwrites the last reported location on each report.
 */
package com.galvono.znzk.application;

import android.app.Application;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.galvono.znzk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs; ToastUtil and WifiUtils read it directly.
     */
    public static MainApplication app;

    /** 图片显示的配置 */
    public DisplayImageOptions options;

    private AppGlobalConfig appGlobalConfig;

    /** 定位客户端最后报告的位置 */
    private volatile BDLocation location;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        appGlobalConfig = new AppGlobalConfig(getString(R.string.app_version));

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

        LocationClient locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Written from the location callback and read by any thread through getLocation,
                // hence volatile. getLocation stays null until the first report arrives.
                location = bdLocation;
            }
        });
        locationClient.start();
    }

    public BDLocation getLocation() {
        return location;
    }

    public AppGlobalConfig getAppGlobalConfig() {
        return appGlobalConfig;
    }
}
