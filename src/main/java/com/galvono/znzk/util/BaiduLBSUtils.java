/*
 * Tells whether a location result's locType is a GPS, network or offline fix; every other type
 * counts as failure.
 */
package com.galvono.znzk.util;

import com.baidu.location.BDLocation;

public class BaiduLBSUtils {

    /**
     * GPS、网络或离线定位成功
     */
    public static boolean judgeLocationSucess(int locType) {
        return locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation;
    }
}
