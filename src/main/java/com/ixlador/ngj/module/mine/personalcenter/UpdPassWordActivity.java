/*
 * Collects the old, new and confirm passwords, checks them in a fixed order, and asks the
 * presenter to change the password. When the presenter reports success through updSuccess, logOut
 * calls the logout endpoint. On a successful response it clears the stored login data and cached
 * tables, opens the login screen and closes all activities, so the user must sign in again.
 */
package com.ixlador.ngj.module.mine.personalcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.ActivityStackManager;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.manager.HttpUserManager;
import com.ixlador.ngj.model.CompanyPower;
import com.ixlador.ngj.model.mine.Role;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.module.login.LoginActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 修改密码 */
public class UpdPassWordActivity extends BaseActivity implements View.OnClickListener,
        MineContract.UpdPassView {

    private EditText itemOldPs, itemNewPs, itemConfirmPs;
    private Button btnSave;
    private MineContract.Presenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_updpassword;
    }

    @Override
    protected void initData() {
        mPresenter = new MinePresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setActivityTitle(R.string.updatePassWord);
        addBackButton();
        getNavLeftRl().setOnClickListener(this);
        itemOldPs = $(R.id.item_oldpassword);
        itemNewPs = $(R.id.item_newpassword);
        itemConfirmPs = $(R.id.item_confirmpassword);
        btnSave = $(R.id.btn_save);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.btn_save:
                // Inputs are trimmed first, so surrounding spaces neither count toward the length
                // nor count as a difference.
                String oldPs = itemOldPs.getText().toString().trim();
                String newPs = itemNewPs.getText().toString().trim();
                String confirmPs = itemConfirmPs.getText().toString().trim();
                // Only the first failing check shows a message, e.g. new "abc12" with matching
                // confirm passes the match test and then fails the 6-character length test.
                if (TextUtils.isEmpty(oldPs)) {
                    Toast.getInstance(mContext).showShort(mContext.getResources().getString(R.string.editOldPassWord));
                } else if (TextUtils.isEmpty(newPs)) {
                    Toast.getInstance(mContext).showShort(mContext.getResources().getString(R.string.editNewPassWord));
                }  else if (!TextUtils.equals(newPs, confirmPs)){
                    Toast.getInstance(mContext).showShort(mContext.getResources().getString(R.string.diffPassWord));
                }  else if (newPs.length() < 6){
                    Toast.getInstance(mContext).showShort("密码长度不能小于6位");
                } else if (TextUtils.equals(oldPs, newPs)) {
                    Toast.getInstance(mContext).showShort(mContext.getResources().getString(R.string.samePassWord));
                } else {
                    // The request goes out only when every check passes; the result comes back
                    // through updSuccess.
                    mPresenter.updateUserPassword(oldPs, newPs);
                }
                break;
        }
    }

    /**
     * Runs the logout request on the io scheduler and handles the reply on the main thread, where
     * the UI and activity calls can run.
     */
    public void logOut() {
        HttpUserManager.getLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>(mContext,true) {
                    @Override
                    public void onNext0(HttpResult httpResult) {
                        // Only a success value of "true" clears state; any other reply just shows
                        // the server message and the user stays signed in.
                        if (httpResult.success.equals("true")){
                            // Removes every stored login key, including the avatar path that
                            // PersonelCenterActivity prefers over the server URL.
                            PreferenceImpl.getPreference(mContext).remove("mobile");
                            PreferenceImpl.getPreference(mContext).remove("password");
                            PreferenceImpl.getPreference(mContext).remove("token");
                            PreferenceImpl.getPreference(mContext).remove("iconPath");
                            PreferenceImpl.getPreference(mContext).remove("farm_id");
                            // Empties the user, role and company-power tables, so the next profile
                            // screen has no user row to show.
                            SQLite.delete()
                                    .from(UserInfo.class)
                                    .query();
                            SQLite.delete()
                                    .from(Role.class)
                                    .query();
                            SQLite.delete()
                                    .from(CompanyPower.class)
                                    .query();
                            aCache.clear();
                            // Opens the login screen before closing this screen and the whole
                            // activity stack.
                            openActivity(LoginActivity.class);
                            finish();
                            ActivityStackManager.finishAllActivity();
                            toastShort(httpResult.message);
                        }else {
                            toastShort(httpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void updSuccess(String success) {
        Toast.getInstance(mContext).showShort(success);
        logOut();
    }
}
