/*
 * Drives access-point provisioning of a device in four chained steps. Each step schedules itself
 * on the main-thread handler and does its blocking work on the JavaThreadPool. First it waits
 * until the phone is on a network whose SSID contains AP_CONNECT_. Then it POSTs the chosen Wi-Fi
 * SSID and password to the device's local server, polls the cloud until the returned master id
 * reports online, and finally binds that id to the account. Each step retries until its own
 * counter reaches its maximum; the first step to run out appends a reason to logBuilder and hands
 * that log to AddDeviceByApTimeOutActivity. The steps must run in order because each reads shared
 * fields the previous one filled: addMasterId, deviceLog and tmpError.
 */
package com.galvono.znzk.activity.device.addnew;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvono.znzk.R;
import com.galvono.znzk.activity.ActivityParentActivity;
import com.galvono.znzk.activity.device.DeviceMainActivity;
import com.galvono.znzk.application.MainApplication;
import com.galvono.znzk.communication.protocol.SyncMessage;
import com.galvono.znzk.communication.protocol.SyncMessageContainer;
import com.galvono.znzk.util.Actions;
import com.galvono.znzk.util.BaiduLBSUtils;
import com.galvono.znzk.util.HttpRequestUtils;
import com.galvono.znzk.util.JavaThreadPool;
import com.galvono.znzk.util.LogUtil;
import com.galvono.znzk.util.NetworkUtils;
import com.galvono.znzk.util.StringUtils;
import com.galvono.znzk.util.ToastUtil;
import com.galvono.znzk.util.camera.WifiUtils;
import com.galvono.znzk.view.alertview.AlertView;
import com.galvono.znzk.view.alertview.OnItemClickListener;

import java.net.URL;
import java.net.URLEncoder;

public class AddDeviceByApActivity extends ActivityParentActivity {

    //动画
    private  ImageView imgProgress;
    //设备图片(logo)
    private ImageView imgTypeLogo;
    //加载条
    private ImageView loading1,loading2,loading3,loading4;

    //设备类型
    private JSONObject type;
    //wifi信息
    private JSONObject wifiInfo;
    //AP设置地址
    private String apSetUrl = "/post";
    //设备日志地址
    private String deviceLogUrl = "/collect";
    //获取ssid最大次数
    private final int maxGetSSID = 5;
    //已经获取ssid的次数
    private int countGetSSID = 0;
    //发送WiFi信息最大次数
    private final int maxSendWiFiInfo = 5;
    //已经发送wiFi信息的次数
    private int countSendWiFiInfo = 0;
    //等主机在线的最大次数
    private final int maxWaitOnline = 12;
    //已经等待次数
    private int countWaitOnline = 0;
    //设备绑定到云的最大次数
    private final  int maxBindAccount = 3;
    //已经绑定次数
    private int countBindAccount = 0;
    //主机id
    private String addMasterId = "";
    //tmp wifi名
    private String tmpWifiName = "";
    //tmp 错误信息
    private String tmpError = "";
    //设备日志
    private String deviceLog = "";
    //是否开始
    private boolean isStart = false;
    //日志
    private StringBuilder logBuilder = new StringBuilder();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddevice_byap);
        // Both extras arrive as JSON strings; wifiInfo must carry ssid and password, which steps 2
        // to 4 read.
        type = JSON.parseObject(getIntent().getStringExtra("type"));
        wifiInfo = JSON.parseObject(getIntent().getStringExtra("wifiInfo"));
        // Prefixing turns the relative /post and /collect paths into absolute device URLs, and the
        // ap_server preference overrides the built-in base.
        String apServer = dcsp.getString("ap_server", "http://192.168.4.1");
        apSetUrl = apServer + apSetUrl;
        deviceLogUrl = apServer + deviceLogUrl;
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化界面
     */
    private void initView(){
        imgProgress = findViewById(R.id.icon_progress);
        ((AnimationDrawable) imgProgress.getDrawable()).start();
        imgTypeLogo = findViewById(R.id.icon_typelogo);
        // The logo URL is the data-services base plus /devicelogo/ plus device_logo from the type
        // JSON; with no stored base the path starts at /devicelogo/.
        ImageLoader.getInstance().displayImage(dcsp.getString("http_data_services", "") + "/devicelogo/" + type.getString("device_logo"),
                imgTypeLogo, getJdmApplication().options,
                new ImageLoadingBar());
        loading1 = findViewById(R.id.loading_1);
        loading2 = findViewById(R.id.loading_2);
        loading3 = findViewById(R.id.loading_3);
        loading4 = findViewById(R.id.loading_4);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // Focus can return many times, for example after a dialog or after coming back from
            // settings; isStart, set in startStep1, keeps the chain from starting twice.
            if(!isStart){
                loading1.startAnimation(imgloading_animation);
                startStep1();
            }
        }
    }

    /**
     * 开始步骤1
     * 获取手机当前wifi信息，
     * 判断是不是设备热点
     */
    private void startStep1(){
        isStart = true;
        // The first SSID check waits 1 s; retries from getSSID wait 5 s.
        getSSID(1000);
    }

    /**
     * 开始步骤2
     * 发送wifi信息
     */
    private void startStep2(){
        // startStep2 is called from a pool thread, so view changes go through runOnUiThread while
        // sendWiFiInfo keeps its network work off the main thread.
        runOnUiThread(() -> {
            loading1.clearAnimation();
            loading1.setImageResource(R.drawable.ic_wifi_selected);
            loading2.setVisibility(View.VISIBLE);
            loading2.startAnimation(imgloading_animation);
        });
        sendWiFiInfo();
    }

    /**
     * 开始步骤3
     * 重新连接上户设置的wifi，等待主机在线
     */
    private void startStep3(){
        runOnUiThread(() -> {
            loading2.clearAnimation();
            loading2.setImageResource(R.drawable.ic_wifi_selected);
            loading3.setVisibility(View.VISIBLE);
            loading3.startAnimation(imgloading_animation);
            //判断用户设置的wifi名是否存在，在则连接进去
            WifiConfiguration wcg = WifiUtils.getInstance().IsExsits(wifiInfo.getString("ssid"));
            // The phone reconnects to the target network only if a saved configuration for that
            // SSID exists; otherwise no reconnect is attempted and polling goes on anyway.
            if(wcg != null){
                WifiUtils.getInstance().connectWifi(wcg.networkId);
            }
        });
        waitDeviceOnline();
    }

    /**
     * 开始步骤4
     * 设备绑定到账户
     */
    private void startStep4(){
        runOnUiThread(() -> {
            loading3.clearAnimation();
            loading3.setImageResource(R.drawable.ic_wifi_selected);
            loading4.setVisibility(View.VISIBLE);
            loading4.startAnimation(imgloading_animation);
        });
        // The first bind attempt runs after 2 s; RequestAddZhuji schedules later attempts 10 s
        // apart.
        bindAccount(2000);

    }


    /**
     * 获取WiFi信息
     */
    private void getSSID(long delay){
        // The limit is checked before posting, so with maxGetSSID 5 there are at most five reads,
        // one after 1 s and four 5 s apart, about 21 s before timing out.
        if(countGetSSID >= maxGetSSID){
            logBuilder.append("获取wifi名称失败，wifi名称为:");
            logBuilder.append(tmpWifiName);
            addDeviceByApTimeOut();
            return;
        }
        // The handler supplies the delay on the main thread, then the SSID read runs on the pool
        // so nothing blocks the UI.
        mHandler.postDelayed(() -> JavaThreadPool.getInstance().excute(() -> {
                    try{
                        tmpWifiName = NetworkUtils.getCurentWifiSSID(mContext);
                        // A device hotspot is recognised only by the AP_CONNECT_ substring; an
                        // empty SSID counts as not connected and triggers the toast and a retry.
                        if(!StringUtils.isEmpty(tmpWifiName) && tmpWifiName.contains("AP_CONNECT_")){
                            startStep2();
                        }else{
                            runOnUiThread(()->{
                                ToastUtil.longMessage(mContext.getString(R.string.adddevice_byap_errorap));
                            });
                            getSSID(5000);
                        }
                    } catch (Exception e) {
                        logBuilder.append("获取wifi信息异常:");
                        logBuilder.append(e.getMessage());
                        getSSID(5000);
                    } finally {
                        // This increment runs after the retry was merely scheduled, so it lands
                        // before that retry's limit check.
                        countGetSSID++;
                    }
        }),delay);
    }

    /**
     * 发送wFi信息
     */
    private void sendWiFiInfo(){

        // Five attempts, each posted 5 s later plus a 1 s pause, give roughly 30 s plus request
        // time before timing out.
        if(countSendWiFiInfo >= maxSendWiFiInfo){
            logBuilder.append("发送wifi信息超时");
            logBuilder.append(tmpError);
            addDeviceByApTimeOut();
            return;
        }
        mHandler.postDelayed(() -> JavaThreadPool.getInstance().excute(() -> {
            //先获取上线日志，获取一次
            try{
                // The device log is fetched on every attempt and overwrites deviceLog; if the
                // fetch fails the old value stays, and waitDeviceOnline reports whatever is held.
                deviceLog = HttpRequestUtils.requestHttpServer(new URL(deviceLogUrl));
            } catch (Exception e) {
                LogUtil.i("获取设备上线日志异常：：：warn");
            }
            try{
                Thread.sleep(1000);
                // The body is form-encoded as ssid=...&password=...&param= with UTF-8 URL
                // encoding, and a missing value is sent empty. For example, the SSID "My Net"
                // becomes ssid=My+Net.
                String postStr = "ssid="+URLEncoder.encode(StringUtils.isEmpty(wifiInfo.getString("ssid")) ? "" : wifiInfo.getString("ssid"), "UTF-8")
                        +"&password="+URLEncoder.encode(StringUtils.isEmpty(wifiInfo.getString("password")) ? "" : wifiInfo.getString("password"), "UTF-8")+"&param=";
                String result = HttpRequestUtils.requestHttpServer(new URL(apSetUrl),postStr);
                // Any non-empty reply counts as success and must be JSON carrying mid. A non-JSON
                // reply throws, lands in the catch and counts as a failed attempt.
                if(!StringUtils.isEmpty(result)){
                    JSONObject params = JSONObject.parseObject(result);
                    // addMasterId is the key that step 3 polls and step 4 binds.
                    addMasterId = params.getString("mid");
                    startStep3();
                }else{
                    tmpError = result;
                    sendWiFiInfo();
                }
            } catch (Exception e) {
                tmpError = e.getMessage();
                sendWiFiInfo();
            } finally {
                countSendWiFiInfo ++;
            }
        }),5000);
    }

    /**
     * 等待设备上线
     */
    private void waitDeviceOnline(){
        // Twelve polls 5 s apart give the device about a minute to appear online.
        if(countWaitOnline >= maxWaitOnline){
            logBuilder.append("等待设备");
            logBuilder.append(addMasterId);
            logBuilder.append("上线超时");
            addDeviceByApTimeOut();
            return;
        }
        mHandler.postDelayed(() -> JavaThreadPool.getInstance().excute(() -> {
            try{
                //查询设备在线状态
                String server = dcsp.getString("http_data_services", "");
                JSONObject param = new JSONObject();
                param.put("key",addMasterId);
                // online_state is queried by master id; only the exact reply "1" means online.
                String value = HttpRequestUtils.requestoOkHttpPost(server + "/jdm/s3/d/online_state", param, mContext);
                // The device log is reported at most once: on the first poll with a non-empty
                // reply and a log that starts with "{". Clearing deviceLog afterwards stops
                // repeats, and its server_connect field picks success 1 or 0 for operation 10.
                if(!StringUtils.isEmpty(value) && !StringUtils.isEmpty(deviceLog) && deviceLog.startsWith("{")){
                    try{
                        JSONObject deviceLogs = JSON.parseObject(deviceLog);
                        if("TRUE".equals(deviceLogs.getString("server_connect")) || "TURE".equals(deviceLogs.getString("server_connect"))){
                            addAPStatistics(10,1,deviceLog);
                        }else{
                            addAPStatistics(10,0,deviceLog);
                        }
                        deviceLog = "";
                    } catch (Exception e) {
                    }
                }
                if(!StringUtils.isEmpty(value) && "1".equals(value)){
                    startStep4();
                }else{
                    waitDeviceOnline();
                }
            } catch (Exception e) {
                // Any failure, network or parsing, just schedules another poll, and that poll
                // still counts against maxWaitOnline.
                waitDeviceOnline();
            } finally {
                countWaitOnline ++;
            }
        }),5000);
    }

    /**
     * 设备绑定到账户中
     */
    private void bindAccount(long delay){
        // There are three attempts: the first 2 s after step 4 starts, then 10 s apart after each
        // reply other than "0".
        if(countBindAccount >= maxBindAccount){
            logBuilder.append("绑定设备超时");
            logBuilder.append(tmpError);
            addDeviceByApTimeOut();
            return;
        }
        mHandler.postDelayed(() -> JavaThreadPool.getInstance().excute(new RequestAddZhuji(addMasterId)),delay);
        // Unlike the other steps, this counter is bumped when the attempt is scheduled, not after
        // it finishes.
        countBindAccount ++;
    }

    /**
     * AP方式配网超时
     */
    private void addDeviceByApTimeOut(){
        // The activity finishes before the timeout screen opens, so back does not return here; the
        // logs extra carries every reason appended so far.
        finish();
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), AddDeviceByApTimeOutActivity.class);
        intent.putExtra("logs",logBuilder.toString());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Packs an operation code, a 1/0 success flag and a log into the payload for
     * appFunctionStatisticsSubmit. Callers use 10 for the device log and 3 for a successful bind.
     */
    private void addAPStatistics(int operation,int success,String log){
        JSONObject params = new JSONObject();
        params.put("operation",operation);
        params.put("success",success);
        params.put("log",log);
        appFunctionStatisticsSubmit(params);
    }

    /**
     * 绑定设备
     */
     class RequestAddZhuji implements Runnable {

        /**
         * The master id is captured when the attempt is scheduled, so later changes to addMasterId
         * do not affect a queued attempt.
         */
        private String zhujiID;

        public RequestAddZhuji(String zhujiID) {
            this.zhujiID = zhujiID;
        }

        @Override
        public void run() {
            String server = dcsp.getString("http_data_services", "");
            JSONObject params = new JSONObject();
            params.put("key", zhujiID);
            params.put("init", true);

            BDLocation location = getJdmApplication().getLocation();
            // Location fields are added only when the application has a location; without one the
            // bind still sends just key and init.
            if (location != null) {
                params.put("country", location.getCountry());
                params.put("province", location.getProvince());
                params.put("city", location.getCity());
                params.put("district", location.getDistrict());
                params.put("street", location.getStreet());
                params.put("addr", location.getAddrStr());
                params.put("lng", location.getLongitude());
                params.put("lat", location.getLatitude());
            }
            String value = HttpRequestUtils.requestoOkHttpPost(server + "/jdm/s3/d/find", params, mContext);
            // Only "0" counts as bound. Any other reply, including null or empty, is kept in
            // tmpError for the timeout log and retried through bindAccount.
            if ("0".equals(value)) {
                // Saves the password under "wifi" plus the SSID; a network named Home is stored
                // under the key wifiHome.
                dcsp.putString("wifi"+wifiInfo.getString("ssid"),wifiInfo.getString("password")).commit();
                addAPStatistics(3,1,null);
                // The UI work is posted to the main handler because run executes on a pool thread.
                mHandler.post(() -> {
                    // 设备绑定到用户之后，刷新设备列表
                    SyncMessageContainer.getInstance().produceSendMessage(
                            new SyncMessage(SyncMessage.CommandMenu.rq_refresh));
                    // ADD_NEW_ZHUJI with the master id is broadcast only for one specific app
                    // version string.
                    if ("zhilide".equals(MainApplication.app.getAppGlobalConfig().getVersion())) {
                        Intent intent1 = new Intent(Actions.ADD_NEW_ZHUJI);
                        intent1.putExtra("masterId", zhujiID);
                        mContext.sendBroadcast(intent1);
                    }
                     // 旺多多
                     if ("wangduoduo".equals(MainApplication.app.getAppGlobalConfig().getVersion())
                    && (location == null || !BaiduLBSUtils.judgeLocationSucess(location.getLocType()))) {
                         // For another version string, when the location is missing or not judged
                         // successful, a non-cancelable alert showing the id must be confirmed
                         // before the device list opens; every other case opens it directly.
                         AlertView alertDialog = new AlertView(getString(R.string.activity_add_zhuji_wangduoduo_tip_first)
                                + zhujiID + getString(R.string.activity_add_zhuji_wangduoduo_tip_middle), null,
                                getString(R.string.pickerview_submit), null, null, mContext, AlertView.Style.Alert,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        Intent intent = new Intent();
                                        // CLEAR_TOP with SINGLE_TOP brings an existing
                                        // DeviceMainActivity forward and removes the screens above
                                        // it instead of stacking a new one.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.setClass(getApplicationContext(),
                                                DeviceMainActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                         alertDialog.setCancelable(false);
                         alertDialog.show();
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setClass(getApplicationContext(), DeviceMainActivity.class);
                        mContext.startActivity(intent);
                    }
                    // The success toast shows in both branches, whether or not the alert was
                    // raised.
                    ToastUtil.shortMessage(
                            getString(R.string.activity_add_zhuji_havezhu_addsuccess));
                });
            } else {
                tmpError = value;
                bindAccount(10000);
            }
        }
    }

}
