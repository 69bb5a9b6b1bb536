/*
 * Login screen that takes a mobile number and password, restores the last saved pair, and passes
 * valid input to LoginPresenter. A click on the login button trims both fields, requires each to
 * be non-empty and the number to pass StringUtil.isMobileNO, then starts the login request and
 * saves the pair, with the password AES-encrypted. The presenter calls back in order:
 * setLoginSuccess triggers the menu request, and setMenuSuccess opens HomeActivity and finishes.
 * Either request failing reaches setLoginFail, which only shows the message.
 */
package com.ixlador.ngj.module.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.ActivityStackManager;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.util.AESUtil;
import com.ixlador.ngj.library.util.StringUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.util.fullScreenUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.util.ControlUtil;

/**
 * FileName: LoginActivity <br>
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View{

    private LinearLayout linearMobile, linearPwd;
    private EditText etLoginMobile, etLoginPassword;
    private CheckBox cb_DisplayPassword, cb_phone, cb_pwd;
    private Button btn_login;
    private ImageView iv_eliminate;

    /**
     * Trimmed input from the most recent login click; the local variable in initView of the same
     * name shadows the password field.
     */
    private String username = "", password = "";
    /**
     * Created in initData with this activity as its view; onClick and the callbacks rely on it
     * existing.
     */
    private LoginContract.Presenter mPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        fullScreenUtil.setLightStatusBar(this, true);
        fullScreenUtil.setWindowStatusBarColor(this, R.color.white);
        mPresenter = new LoginPresenter(mContext, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etLoginMobile = $(R.id.et_phone);
        iv_eliminate = $(R.id.iv_eliminate);
        etLoginPassword = $(R.id.et_pwd);
        cb_DisplayPassword = $(R.id.cb_DisplayPassword);
        btn_login = $(R.id.btn_login);

        cb_phone = $(R.id.cb_phone);
        cb_pwd = $(R.id.cb_pwd);
        linearMobile = $(R.id.linear_mobile);
        linearPwd = $(R.id.linear_pwd);
        iv_eliminate.setOnClickListener(this);
        btn_login.setOnClickListener(this);

        ControlUtil.clearEditText(etLoginMobile, etLoginPassword, iv_eliminate, cb_phone, btn_login, linearMobile);
        ControlUtil.clearEditText(etLoginPassword, cb_pwd, btn_login, linearPwd);

        initListener();

        // Fields are restored only when both keys are present; the stored password is the
        // AES-encrypted value written by onClick, so it is decrypted before being shown.
        String mobile = PreferenceImpl.getPreference(mContext).getString("mobile");
        String password = PreferenceImpl.getPreference(mContext).getString("password");
        if (mobile != null && password != null) {
            etLoginMobile.setText(mobile);
            etLoginPassword.setText(AESUtil.aesDecrypt(password));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Because of trim, input of only spaces counts as empty in checkAccount.
                username = etLoginMobile.getText().toString().trim();
                password = etLoginPassword.getText().toString().trim();
                boolean result = checkAccount(username, password);
                if (result) {
                    // Only a number that passes this check reaches the presenter; otherwise a
                    // toast is shown and nothing is saved.
                    if (StringUtil.isMobileNO(username)) {
                        mPresenter.login(username, password);
                        // The pair is saved as soon as the request is sent, whatever the server
                        // later answers.
                        PreferenceImpl.getPreference(mContext).put("mobile", username);
                        PreferenceImpl.getPreference(mContext).put("password", AESUtil.aesEncrypt(password));
                    } else {
                        toastShort("请输入正确的手机号码");
                    }
                }
                break;
        }
    }

    private void initListener() {
        //密码是否显示监听事件
        cb_DisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The variation is combined with TYPE_CLASS_TEXT because a variation flag on
                    // its own carries no input class.
                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    /**
     * Checks the mobile number first, so if both fields are empty only the phone field gets focus
     * and the phone message; it returns true only when both are non-empty.
     */
    private boolean checkAccount(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            etLoginMobile.requestFocus();
            toastLong(R.string.input_phone);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            etLoginPassword.requestFocus();
            toastLong(R.string.input_pwd);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setLoginSuccess() {
        // Second step of login: the presenter stored the token before calling this, so the menu
        // request can use it.
        mPresenter.getMenuByToken();
    }

    @Override
    public void setLoginFail(String message) {
        // Shared by both steps, so a failed login and a failed menu request show the same way.
        toastLong(message);
    }

    @Override
    public void setMenuSuccess() {
        // Final step; flag 1 is the same extra SplashActivity passes when it opens HomeActivity
        // for a stored token.
        Toast.getInstance(mContext).showLong("登录成功");
        Bundle bundle = new Bundle();
        bundle.putInt("flag",1);
        openActivity(HomeActivity.class,bundle);
        finish();
    }

    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView()
                        .getHeight(); // 屏幕高度
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    // 计算main视图需要偏移的高度
                    int srollHeight = (location[1] + scroll.getHeight())
                            - rect.bottom;
                    main.scrollTo(0, srollHeight);
                } else {
                    main.scrollTo(0, 0);
                }
            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes every activity in the stack before the default handling runs.
            ActivityStackManager.finishAllActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

    long preTime;

}
