/*
 * This activity hosts the four main screens in a swipeable pager tied to a bottom navigation bar,
 * and keeps the title bar, status-bar styling and a renewal warning strip in step with whichever
 * page is showing. During setup it requests a camera SDK access token over HTTP and asks the
 * presenter for the app version, farm list and unread count. The presenter answers through the
 * HomeContract.View callbacks implemented here, which fill the farm title, set the badges and
 * re-broadcast the results on EventBus. The current farm id and name live in MainApplication and
 * preferences, and picking another farm from the wheel dialog reloads user info and display flags.
 * Update prompts pass through storage-permission and unknown-source install checks before the
 * download service starts.
 */
package com.ixlador.ngj.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.videogo.openapi.EZOpenSDK;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.FragmentAdapter;
import com.ixlador.ngj.library.application.MainApplication;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.model.EventMessage;
import com.ixlador.ngj.library.util.AppUtils;
import com.ixlador.ngj.library.util.DialogUtil;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.TimeUtil;
import com.ixlador.ngj.library.util.fullScreenUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.dialog.VersionUploadDialog;
import com.ixlador.ngj.library.view.viewpager.SuperViewPager;
import com.ixlador.ngj.model.APPIsShowInfo;
import com.ixlador.ngj.model.CompanyPower;
import com.ixlador.ngj.model.UploadInfo;
import com.ixlador.ngj.model.business.warning.WarningMsgInfo;
import com.ixlador.ngj.model.warning.ReminderMessageInfo;
import com.ixlador.ngj.module.business.BusinesslFragment;
import com.ixlador.ngj.module.data.DataStatisticsFragment;
import com.ixlador.ngj.module.information.InformationFragment;
import com.ixlador.ngj.module.mine.MinePageFragment;
import com.ixlador.ngj.service.AppDownloadService;
import com.ixlador.ngj.view.BottomNavBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Tab taps arrive through onTabSelected and swipes through onPageScrollStateChanged; both run the
 * same per-page view setup, so a change to one must be copied to the other.
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, com.ixlador.ngj.library.click.Callback.RefreshTextInterface, HomeContract.View,BottomNavigationBar.OnTabSelectedListener {
    private BottomNavBar bottomNavigationView;
    private SuperViewPager viewpage;
    /**
     * The order in which pages are added fixes their indices 0 to 3, and these must match the
     * bottom bar positions and the CHANGE_TAB constants below.
     */
    private List<Fragment> mFragments;
    /**
     * Page indices in the order initViewPager adds the fragments.
     */
    public static final int CHANGE_TAB_TO_BUSINESS = 0;
    public static final int CHANGE_TAB_TO_INFORMATION = 1;
    public static final int CHANGE_TAB_TO_DATA = 2;
    public static final int CHANGE_TAB_TO_MINE = 3;
    private HomeContract.Presenter mPresenter;
    private TextView fieldTitle,tv_message_title,titleName;
    private LinearLayout linearField;
    /**
     * Last display flags given to showAPPIsShowInfo; null until that callback runs, and passed
     * along with every warning broadcast in showWarningMsg.
     */
    private APPIsShowInfo isShowInfo;
    private RelativeLayout linear_cancel,iv_cancel,includeTitle;
    /**
     * Farm list from the presenter; empty until showFarmList runs. It feeds the wheel dialog and,
     * once filled, replaces the cached farmList in onStart.
     */
    private ArrayList<Map<String, Object>> nameList;
    /**
     * Farm list read from the cache under "farmList"; null when nothing was cached, in which case
     * onStart leaves the title alone.
     */
    private ArrayList<Map<String, Object>> farmList;
    /**
     * Farm name shown in the title, set by showFarmList and refreshText and written back to the
     * title in showAPPIsShowInfo.
     */
    private String farmName;
    /**
     * Taken from the intent extra "flag"; only the value 1 makes showFarmList also request warning
     * info.
     */
    private int flagMsg=0;

    @Override
    protected void initData() {
        fullScreenUtil.fullScreen(this, 0);
        mFragments = new ArrayList<>();
        mPresenter = new HomePresenter(mContext, this);
        nameList = new ArrayList<>();
        // Unchecked cast of the cached object; the result is null when the key is missing.
        farmList = (ArrayList<Map<String, Object>>) aCache.getAsObject("farmList");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so warning info is skipped unless the
            // caller passed 1.
            flagMsg=extras.getInt("flag");
        }
        // The token request is enqueued and returns at once; its reply is handled on an OkHttp
        // worker thread.
        postParameter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViewPager();
        bottomNavigationView = $(R.id.bottomNavigationView);
        bottomNavigationView.setTabSelectedListener(this);
        titleName = $(R.id.title_name);
        linearField = $(R.id.linear_field);
        includeTitle = $(R.id.include_title);
        fieldTitle = $(R.id.title_field);
        iv_cancel = $(R.id.iv_cancel);
        linear_cancel = $(R.id.linear_cancel);
        tv_message_title = $(R.id.tv_message_title);
        linearField.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        // Each reply comes back through one of the HomeContract.View methods below, and the
        // farm-list reply starts the next round of requests.
        mPresenter.getAppVersionUpdateNe();
        mPresenter.getFarmList();
        mPresenter.getUnReadMsg();
        // Runs at startup so the renewal strip can appear on the default business page.
        isBeOverdue();
    }

    private void initViewPager() {
        viewpage =  $(R.id.viewpage);
        mFragments.add(BusinesslFragment.newInstance(""));
        mFragments.add(InformationFragment.newInstance(""));
        mFragments.add(DataStatisticsFragment.newInstance(""));
        mFragments.add(MinePageFragment.newInstance(""));
        viewpage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
        viewpage.addOnPageChangeListener(this);
        // Page 0, the business page, is shown first, which matches the title setup done for
        // position 0.
        viewpage.setCurrentItem(0);//设置默认选中的Item
    }

    //服务即将到期时显示续费提示条
    private void isBeOverdue(){
        // The renewal check reads one CompanyPower row from the local database, and warnPeriod
        // from that row is used for both end dates.
        CompanyPower companyPower = SQLite.select().from(CompanyPower.class).querySingle();
        int warnPeriod =companyPower.getWarnPeriod();
        if(companyPower.getIncrementEndDate()!=null){
            // The end date value is parsed as epoch milliseconds and formatted to a date string; a
            // false result from dateDiff is the case that shows the strip.
            String  incrementEndDate= TimeUtil.getDateToString1(Long.valueOf(companyPower.getIncrementEndDate()));
            boolean dateDiff = TimeUtil.dateDiff(incrementEndDate, warnPeriod);
            if(!dateDiff){
                linear_cancel.setVisibility(View.VISIBLE);
                // A TextView marquee only scrolls while the view is selected, so setSelected(true)
                // is what starts the scrolling text.
                tv_message_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_message_title.setSelected(true);
                tv_message_title.setText("您的增值服务将于"+incrementEndDate+"到期，请您及时续费！");

            }
        }

        if(companyPower.getBasicsEndDate()!=null){
            String  basicsEndDate= TimeUtil.getDateToString1(Long.valueOf(companyPower.getBasicsEndDate()));
            boolean dateDiff = TimeUtil.dateDiff(basicsEndDate, warnPeriod);
            if(!dateDiff){
                linear_cancel.setVisibility(View.VISIBLE);
                tv_message_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_message_title.setSelected(true);
                tv_message_title.setText("您的基础服务将于"+basicsEndDate+"到期，请您及时续费！");
            }
        }
        // This block runs last, so when both dates qualify its combined message overwrites the
        // single-service texts set above; with only one date qualifying, that date's own message
        // stays.
        if(companyPower.getIncrementEndDate()!=null&&companyPower.getBasicsEndDate()!=null){
            String  incrementEndDate=TimeUtil.getDateToString1(Long.valueOf(companyPower.getIncrementEndDate()));
            String basicsEndDate= TimeUtil.getDateToString1(Long.valueOf(companyPower.getBasicsEndDate()));
            if(!TimeUtil.dateDiff(incrementEndDate, warnPeriod)&&!TimeUtil.dateDiff(basicsEndDate, warnPeriod)){
                linear_cancel.setVisibility(View.VISIBLE);
                tv_message_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_message_title.setSelected(true);
                tv_message_title.setText("您的增值服务将于"+incrementEndDate+"到期，" +
                        "您的基础服务将于"+basicsEndDate+"到期，" +
                        "请您及时续费！");
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    //点击切换界面
    @Override
    public void onTabSelected(int position) {
        // The pager is moved first, and the title and strip for the chosen page are then set to
        // match.
        viewpage.setCurrentItem(position);
        if(position==0){
            includeTitle.setVisibility(View.VISIBLE);
            titleName.setText(getResources().getText(R.string.text_business));
            linearField.setVisibility(View.VISIBLE);
            fullScreenUtil.fullScreen(this, 0);
            // Re-running the check here shows the strip again even after the user closed it with
            // iv_cancel.
            isBeOverdue();
        }else if(position ==1){
            includeTitle.setVisibility(View.GONE);
            // The information page hides the title bar and gives the status bar a transparent
            // colour instead of the default 0.
            fullScreenUtil.fullScreen(this, getResources().getColor(R.color.transparent1));
            linear_cancel.setVisibility(View.GONE);
        }else if(position ==2){
            includeTitle.setVisibility(View.VISIBLE);
            titleName.setText(getResources().getText(R.string.text_data_statistics));

            linearField.setVisibility(View.GONE);
            fullScreenUtil.fullScreen(this, 0);
            linear_cancel.setVisibility(View.GONE);
        }else if(position ==3){
            includeTitle.setVisibility(View.VISIBLE);
            // The second call wins, so the mine page ends with the title bar hidden.
            includeTitle.setVisibility(View.GONE);
            fullScreenUtil.fullScreen(this, 0);
            linear_cancel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    //右滑切换界面：
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING; this branch moves the bottom bar selection
        // to match the page reached by a swipe, then sets up the title the same way onTabSelected
        // does.
        if (state == 2){//页面正在滑向目标页时，按当前页同步底部导航和标题
            switch (viewpage.getCurrentItem()) {
                case 0:
                    bottomNavigationView.selectTab(0);
                    includeTitle.setVisibility(View.VISIBLE);
                    titleName.setText(getResources().getText(R.string.text_business));
                    linearField.setVisibility(View.VISIBLE);
                    fullScreenUtil.fullScreen(this, 0);
                    isBeOverdue();
                    break;
                case 1:
                    bottomNavigationView.selectTab(1);
                    includeTitle.setVisibility(View.GONE);
                    fullScreenUtil.fullScreen(this, getResources().getColor(R.color.transparent1));
                    linear_cancel.setVisibility(View.GONE);
                    break;
                case 2:
                    bottomNavigationView.selectTab(2);
                    includeTitle.setVisibility(View.VISIBLE);
                    titleName.setText(getResources().getText(R.string.text_data_statistics));
                    linearField.setVisibility(View.GONE);
                    fullScreenUtil.fullScreen(this, 0);
                    linear_cancel.setVisibility(View.GONE);
                    break;
                case 3:
                    bottomNavigationView.selectTab(3);
                    includeTitle.setVisibility(View.VISIBLE);
                    includeTitle.setVisibility(View.GONE);
                    fullScreenUtil.fullScreen(this, 0);
                    linear_cancel.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    long preTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //双击退出APP
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Date date = new Date();
            long l = date.getTime();
            // Example: a press at 10000 ms sets preTime, and a second press at 11500 ms is 1500 ms
            // later, not over 2000, so the process exits; a press at 13000 ms would show the toast
            // again instead.
            if (l - preTime > 2000) {
                toast(getResources().getText(R.string.exit_system), 1);
                preTime = l;
                return true;
            } else {
                // System.exit ends the process, so super.onKeyDown is never reached on this path.
                System.exit(0);
            }
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //选择牧场：
            case R.id.linear_field:
                // Opens the farm picker with this activity as the callback and index 1, which is
                // the only index refreshText acts on.
                DialogUtil.showWheelView(mContext, nameList, this, 1);
                break;
            //关闭预警条：
            case R.id.iv_cancel:
                // Hiding lasts only until the next isBeOverdue call, which runs on every return to
                // page 0.
                linear_cancel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(farmList!=null){
            if(!nameList.isEmpty()){
                // Once the presenter list has arrived it takes the place of the cached one for the
                // title lookup.
                farmList=nameList;
            }
            // The title becomes the name of the entry whose id equals the current sid; the loop
            // does not break, so if ids repeat, the last match wins.
            for(int i=0;i< farmList.size();i++){
                if(TextUtils.equals(MainApplication.getInstance().getSid(), (String) farmList.get(i).get("id"))){
                    fieldTitle.setText((String) farmList.get(i).get("name"));
                }
            }
        }
    }
    //EventBus接收消息
    @Override
    protected void receiveEvent(EventMessage msg) {
        super.receiveEvent(msg);
        if(msg.getMessage().equals("message_flag")){
        }
        else if(msg.getMessage().equals("warning_message_flag1")){
            // Warning counts come in getData and display flags in getData1; when the flags are
            // null, the badge is left as it is.
            WarningMsgInfo warningMsgInfo= (WarningMsgInfo) msg.getData();
            APPIsShowInfo appIsShowInfo= (APPIsShowInfo) msg.getData1();
            if(appIsShowInfo!=null){
                // The home badge shows only when the warn flag is the string "true" and the total
                // is not "0"; every other case clears it.
                if (appIsShowInfo.getWarn().equals("true")) {
             if(warningMsgInfo!=null){
               if(warningMsgInfo.getTotal().equals("0")){
                   bottomNavigationView.checkHomeMsgBadge(false);
               }else {
                   bottomNavigationView.checkHomeMsgBadge(true);
               }
             } else {
                 bottomNavigationView.checkHomeMsgBadge(false);
             }
                } else {
                    bottomNavigationView.checkHomeMsgBadge(false);
                }
            }
        }
        else if(msg.getMessage().equals("unread_message_flag")){
            // The payload is unboxed from an Integer, and any count above zero shows the mine
            // badge.
            Integer unRead= (Integer) msg.getData();
            if(unRead>0){
                bottomNavigationView.checkMineMsgBadge(true);
            }else {
                bottomNavigationView.checkMineMsgBadge(false);
            }

        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
    @Override
    public void showFarmList(ArrayList<Map<String, Object>> nameList) {
        // The list is kept for the picker and for onStart; an empty list hides the farm selector,
        // and none of the follow-up requests are made.
        this.nameList = nameList;
        if(nameList.size()>0){
            linearField.setVisibility(View.VISIBLE);
            farmName=MainApplication.getInstance().getFarmName();
            fieldTitle.setText(MainApplication.getInstance().getFarmName());
            // The follow-up requests use the sid held in MainApplication, not an entry of the list
            // just received.
            mPresenter.getFindUserInfo(MainApplication.getInstance().getSid());
            mPresenter.getAPPIsShow();
            if(flagMsg==1){
                // Only when the activity was opened with flag 1 is warning info fetched, keyed by
                // farm id and the JPush registration id of this device.
                mPresenter.getWarnInfo(MainApplication.getInstance().getSid(),JPushInterface.getRegistrationID(getApplicationContext()));
            }
        } else {
            linearField.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWarnInfo(ReminderMessageInfo reminderMessageInfo) {

    }

    @Override
    public void showWarningMsg(WarningMsgInfo warningMsgInfo) {
        if(warningMsgInfo!=null){
            // A total of "0" clears the home badge; any other string sets it.
            if(warningMsgInfo.getTotal().equals("0")){
                bottomNavigationView.checkHomeMsgBadge(false);
            }else {
                bottomNavigationView.checkHomeMsgBadge(true);
            }
            // The result is re-sent as "warning_message_flag" with the current display flags,
            // which may still be null at this point.
            EventBus.getDefault().post(new EventMessage("warning_message_flag", warningMsgInfo, isShowInfo));
        }

    }


    /**
     * 显示 选择的牧场
     *
     * @param isShowInfo
     */
    @Override
    public void showAPPIsShowInfo(APPIsShowInfo isShowInfo) {
        // The title is reset to the stored farm name each time flags arrive, which keeps it in
        // step after a farm change.
        fieldTitle.setText(farmName);
        this.isShowInfo=isShowInfo;
        if (isShowInfo != null) {
            // The warn flag is compared as the string "true"; otherwise the home badge is cleared
            // without asking for a count.
            if (isShowInfo.getWarn().equals("true")) {
                //获取预警未读信息
                String id = MainApplication.getInstance().getSid();
                mPresenter.getWarnCount(id);
            } else {
                bottomNavigationView.checkHomeMsgBadge(false);
            }
        }
    }

    /**
     * 刷新显示牧场标题
     * @param text
     * @param sid
     * @param index
     */
    @Override
    public void refreshText(String text, String sid, int index) {
        // Index 1 is the farm picker; the chosen id and name go to MainApplication and to
        // preferences under "farm_id" and "farm_name", then user info and flags are fetched again
        // for that farm.
        if (index == 1) {
            farmName=text;
            MainApplication.getInstance().setSid(sid);
            PreferenceImpl.getPreference(mContext).put("farm_id", sid);
            MainApplication.getInstance().setFarmName(text);
            PreferenceImpl.getPreference(mContext).put("farm_name", text);
            //获取用户信息数据
            mPresenter.getFindUserInfo(MainApplication.getInstance().getSid());
            mPresenter.getAPPIsShow();
        }
    }

    /**
     * 首页我的消息 未读消息提示
     * @param isPlayMsg
     */
    @Override
    public void showUnReadMsg(Integer isPlayMsg) {
        if(isPlayMsg > 0){
            bottomNavigationView.checkMineMsgBadge(true);
        } else {
            bottomNavigationView.checkMineMsgBadge(false);
        }
        // Other screens get the same count through EventBus, where this activity's receiveEvent
        // also handles it.
        EventBus.getDefault().post(new EventMessage("unread_message_flag", isPlayMsg));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, which happens when the request is interrupted, counts as a
        // denial.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 授权
                // apkUrl was set in updataSuccess before the dialog could ask for the permission.
                downloadAPK(apkUrl);

            } else { // 拒绝授权
                //设置-应用程序管理器中打开读写权限
                toastShort("请到设置-应用管理中打开应用的读写权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is only logged; the decision rests on checking the install permission
        // again after the user returns from settings.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP) {
            Log.e(TAG, resultCode + "");
            // Below Android O there is no per-app install-source permission, so the download
            // always goes ahead there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                downloadAPK(apkUrl);
            } else {
                toastShort("请到设置中允许安装未知来源应用");
            }
        }
    }

    /**
     * On Android O and above, installing an APK needs the unknown-sources permission; without it
     * the settings screen opens and onActivityResult calls this method again.
     */
    private void downloadAPK(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().
                    canRequestPackageInstalls();
            if (haveInstallPermission) {  //安装允许
                AppDownloadService.start(mContext, mSavePath, url);
            } else {  //跳转设置界面
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),
                        REQUEST_CODE_UNKNOWN_APP);
            }
        } else {
            AppDownloadService.start(mContext, mSavePath, url);
        }
    }

    /**
     * 提示用户检查App应用最新版本
     *
     * @param upLoadInfo
     */
    @Override
    public void updataSuccess(@Nullable UploadInfo upLoadInfo) {

        // Version names are compared by plain string equality, so any difference from the server
        // name, older or newer, brings up the prompt.
        String nowVersion = AppUtils.getVerName(mContext);
        // The download base URL comes from the system property ngj.download.url, with a built-in
        // default, and the server gives the path that is appended to it.
        apkUrl = System.getProperty("ngj.download.url", "http://app-server.example:16009") + upLoadInfo.getUrl();
        if (!nowVersion.equals(upLoadInfo.getVersionName())) {
            //android升级弹出框
            if (upLoadInfo.getIsMandatoryUpdate().equals("2")) {
                VersionUploadDialog versionDialog = DialogUtil.getVersionDialog(mContext);
                versionDialog.setContentGravity(Gravity.START);
                // Release notes use '|' as the line separator: "Fix A|Add B" becomes "Fix A\nAdd
                // B\n" with one more blank line added after it.
                String[] arr = upLoadInfo.getContent().split("\\|");
                StringBuilder stringBuilderUp = new StringBuilder();
                for (int i = 0; arr.length > i; i++) {
                    stringBuilderUp.append(arr[i]).append("\n");
                }
                stringBuilderUp.append("\n");
                versionDialog.setTitleText("升级到" + upLoadInfo.getVersionName() + "版本")
                        .setContentLines(10)
                        .setContent(stringBuilderUp)
                        .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("立即更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // 判断是否需要向用户说明该权限
                                    boolean shouldShowRequestPermissionRationale =
                                            ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    // When the system says a rationale should be shown, the user
                                    // is sent to settings with a toast; otherwise the permission
                                    // is requested and the answer arrives in
                                    // onRequestPermissionsResult.
                                    if (shouldShowRequestPermissionRationale) {
                                        toastShort("请到设置-应用管理中开启此应用的读写权限");
                                    } else {
                                        //申请相关权限
                                        ActivityCompat.requestPermissions((Activity) mContext,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_CODE_WRITE_STORAGE);
                                    }
                                } else {
                                    downloadAPK(apkUrl);
                                }
                            }
                        });
                // The dialog cannot be closed by back or an outside tap, only by its buttons.
                versionDialog.setCancelable(false);
                versionDialog.show();
            } else {
                VersionUploadDialog versionDialog = DialogUtil.getVersionDialog(mContext);
                versionDialog.setContentGravity(Gravity.START);
                String[] arr = upLoadInfo.getContent().split("\\|");
                StringBuilder stringBuilderUp = new StringBuilder();
                for (int i = 0; arr.length > i; i++) {
                    stringBuilderUp.append(arr[i]).append("\n");
                }
                stringBuilderUp.append("\n");
                versionDialog.setTitleText("升级到" + upLoadInfo.getVersionName() + "版本")
                        .setContentLines(10)
                        .setContent(stringBuilderUp)
                        .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("立即更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // 判断是否需要向用户说明该权限
                                    boolean shouldShowRequestPermissionRationale =
                                            ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (shouldShowRequestPermissionRationale) {
                                        toastShort("请到设置-应用管理中开启此应用的读写权限");
                                    } else {
                                        //申请相关权限
                                        ActivityCompat.requestPermissions((Activity) mContext,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_CODE_WRITE_STORAGE);
                                    }
                                } else {
                                    downloadAPK(apkUrl);
                                }
                            }
                        });
                versionDialog.setCancelable(false);
                // This extra call is the only difference from the dialog built in the branch where
                // the update flag is "2".
                versionDialog.setMustCancle();
                versionDialog.show();
            }
        }
    }



    /**
     * The APK is saved as ixlador.apk at the root of external storage; the path is fixed when the
     * activity is constructed.
     */
    private String mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ixlador.apk";
    private String apkUrl;
    /**
     * These request codes tie the permission and settings requests to the checks in
     * onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_CODE_WRITE_STORAGE = 1002;
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;

    //获取萤石摄像头的accessToken
    public void postParameter() {
        // The body is sent form-encoded despite the variable name JSON.
        MediaType JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        OkHttpClient client = new OkHttpClient();
        String data = "appKey=YOUR_APP_KEY" + "&appSecret=YOUR_APP_SECRET";
        RequestBody formBody = RequestBody.create(JSON, data);

        // The base URL can be overridden with the system property ngj.ys7.url; the token path is
        // appended to it.
        Request request = new Request.Builder().url(System.getProperty("ngj.ys7.url", "https://open.ys7.com") + "/api/lapp/token/get").post(formBody).build();
        Call call = client.newCall(request);

        // Both callbacks run on an OkHttp worker thread, so nothing here touches views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "accessToken request failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String body = response.body().string();
                JSONObject jsonObject = FastjsonUtil.toJsonObject(body);
                JSONObject data = (JSONObject) jsonObject.get("data");
                // A reply without a "data" object is logged with its body, and the SDK token stays
                // unset.
                if (data == null) {
                    Log.e(TAG, "accessToken response without data: " + body);
                    return;
                }
                String accessToken = data.getString("accessToken");
                // The token is set on the SDK singleton, where later camera calls in the app can
                // use it.
                EZOpenSDK.getInstance().setAccessToken(accessToken);
            }
        });
    }

}
