/*
 * Guides the user onto the device's hotspot before provisioning starts. While the screen is
 * resumed, a receiver listens for Wi-Fi network-state changes, reads the current SSID and switches
 * between a settings prompt and the next button. The next button forwards the type and wifiInfo
 * extras to AddDeviceByApActivity. When no SSID could be read, the same step goes through a
 * warning dialog first. The receiver is registered in onResume and unregistered in onPause, so it
 * only updates the views while the screen is visible.
 */
package com.galvono.znzk.activity.device.addnew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSONObject;
import com.galvono.znzk.R;
import com.galvono.znzk.activity.ActivityParentActivity;
import com.galvono.znzk.exception.Is5GWiFiException;
import com.galvono.znzk.util.NetworkUtils;
import com.galvono.znzk.util.StringUtils;
import com.galvono.znzk.util.Util;
import com.galvono.znzk.view.alertview.AlertView;
import com.galvono.znzk.view.alertview.OnItemClickListener;

public class AddDeviceByApConnectAPActivity extends ActivityParentActivity implements View.OnClickListener{

    /** 定义一个变量保存设备类型信息*/
    private JSONObject type;
    /** 定义一个变量保存wifi信息*/
    private String wifiInfo;

    TextView current_wifi_tv;

    Button setting_wifi;
    Button first_next_btn;

    private TextView mNotFindWifiText;

    private Group mGroupSetting;

    private String curentWiFiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddevice_connect_ap);

        type = JSONObject.parseObject(getIntent().getStringExtra("type"));
        // wifiInfo stays a raw string and is passed on unchanged; only type is parsed, and it is
        // serialised again on the way out.
        wifiInfo = getIntent().getStringExtra("wifiInfo");

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //监听wifi网络状态变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Each resume registers the receiver again, which is balanced by the unregister in
        // onPause.
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onPause(){
        super.onPause();
        if (mReceiver!=null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    private void initView(){
        current_wifi_tv = findViewById(R.id.current_wifi_tv);

        setting_wifi = findViewById(R.id.setting_wifi);
        mGroupSetting = findViewById(R.id.group_setting);
        first_next_btn = findViewById(R.id.first_next_btn);
        mNotFindWifiText = findViewById(R.id.not_find_wifi_tv);

        setting_wifi.setOnClickListener(this);
        first_next_btn.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.setting_wifi:
                //系统wifi设置界面
                Util.setGoSystemWiFiSetPageIntent(intent);
                startActivity(intent);
                break;
            case R.id.first_next_btn:
                //开始下一步操作
                if (StringUtils.isEmpty(curentWiFiName)) {
                    AlertView alertDialog = new AlertView(getString(R.string.tips),
                            getString(R.string.adddevice_connect_ap_nowifiname),
                            getString(R.string.permission_go_to_setting),new String[]{getString(R.string.yes)}, null,
                            mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position -1 is the settings button passed as the cancel text and
                            // opens Wi-Fi settings; any other position, the yes entry, proceeds
                            // without a readable SSID.
                            if (position != -1) {
                                goAddDeviceByApActivity();
                            } else{
                                //系统wifi设置界面
                                Intent intent1 = new Intent();
                                Util.setGoSystemWiFiSetPageIntent(intent1);
                                startActivity(intent1);
                            }
                        }
                    });
                    alertDialog.show();
                } else {
                   goAddDeviceByApActivity();
                }
                break;
        }
    }

    private void goAddDeviceByApActivity(){
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), AddDeviceByApActivity.class);
        // type must have parsed to a non-null object, or toJSONString throws here.
        intent.putExtra("type", type.toJSONString());
        intent.putExtra("wifiInfo", wifiInfo);
        startActivity(intent);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
                // The settings prompt is the default on every broadcast; the next button replaces
                // it only under the conditions below.
                mGroupSetting.setVisibility(View.VISIBLE);
                first_next_btn.setVisibility(View.GONE);
                if (NetworkUtils.CheckNetworkIsWifi(mContext)) {
                    try {
                        // On a 5 GHz network the exception is only printed, so curentWiFiName
                        // keeps whatever value it held before.
                        curentWiFiName = NetworkUtils.getCurentWifiSSID(mContext, false);
                    } catch (Is5GWiFiException e) {
                        e.printStackTrace();
                    }

                    // An empty name also reveals the next button; clicking it then routes through
                    // the warning dialog in onClick.
                    if (StringUtils.isEmpty(curentWiFiName) || curentWiFiName.contains("AP_CONNECT_")) {
                        mGroupSetting.setVisibility(View.GONE);
                        first_next_btn.setVisibility(View.VISIBLE);
                    }

                    if (StringUtils.isEmpty(curentWiFiName)) {
                        current_wifi_tv.setText(getString(R.string.add_zhuji_by_ap_current_wifi_enviroment, getString(R.string.hiflying_smartlinker_request_location_error)));
                    } else {
                        current_wifi_tv.setText(getString(R.string.add_zhuji_by_ap_current_wifi_enviroment, curentWiFiName));
                    }
                } else {
                    // Off Wi-Fi only the label changes, and the settings prompt stays visible.
                    current_wifi_tv.setText(getString(R.string.add_zhuji_by_ap_current_notwifi_enviroment));
                }
            }
        }
    };
}
