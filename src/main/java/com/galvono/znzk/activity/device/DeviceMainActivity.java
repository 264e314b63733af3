/*
 * Device list screen: after the parent setup it only sets its title from the device_main_title
 * string.
 */
package com.galvono.znzk.activity.device;

import android.os.Bundle;

import com.galvono.znzk.R;
import com.galvono.znzk.activity.ActivityParentActivity;

/**
 * 设备列表
 */
public class DeviceMainActivity extends ActivityParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.device_main_title);
    }
}
