/*
 * Shows the log text handed over in the "logs" extra after AP provisioning times out. With no
 * extra, the TextView receives null and shows nothing.
 */
package com.galvono.znzk.activity.device.addnew;

import android.os.Bundle;
import android.widget.TextView;

import com.galvono.znzk.R;
import com.galvono.znzk.activity.ActivityParentActivity;

/**
 * AP方式配网超时，显示日志
 */
public class AddDeviceByApTimeOutActivity extends ActivityParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddevice_byap_timeout);
        ((TextView) findViewById(R.id.logs_tv)).setText(getIntent().getStringExtra("logs"));
    }
}
