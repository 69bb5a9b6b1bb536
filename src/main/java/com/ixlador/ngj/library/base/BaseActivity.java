/*
 * Base for activities: onCreate records the activity in ActivityStackManager, inflates
 * getLayout(), optionally registers on the default EventBus, then calls initData before initView,
 * so both can find views. Events arrive on the main thread through onEventBusCome and go to
 * receiveEvent when non-null. onDestroy undoes the registration and the stack entry; the remaining
 * methods are view lookup, title bar, toast and navigation helpers.
 */
package com.ixlador.ngj.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.model.EventMessage;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.EventBusUtil;
import com.ixlador.ngj.library.util.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity基类：setContentView(getLayout()) → initData() → initView()
 */
public abstract class BaseActivity extends XPermissionActivity {

    protected Context mContext;
    protected ACache aCache;
    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = getClass().getSimpleName();
        aCache = ACache.get(this);
        ActivityStackManager.addActivity(this);
        setContentView(getLayout());
        // A subclass returning true here must keep returning true in onDestroy, or the
        // registration stays with the default bus.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initData();
        initView(savedInstanceState);
    }

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        if (msg != null) {
            receiveEvent(msg);
        }
    }

    protected void receiveEvent(EventMessage msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        ActivityStackManager.removeActivity(this);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    /**
     * 标题栏返回按钮
     */
    protected View addBackButton() {
        // Assumes the layout includes img_activity_left; unlike setActivityTitle, a missing view
        // throws NullPointerException here.
        View back = $(R.id.img_activity_left);
        back.setVisibility(View.VISIBLE);
        return back;
    }

    protected View getNavLeftRl() {
        return $(R.id.rl_activity_left);
    }

    protected void setActivityTitle(String title) {
        TextView tv = $(R.id.tv_activity_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    protected void setActivityTitle(int resId) {
        setActivityTitle(getString(resId));
    }

    protected void toast(CharSequence msg, int duration) {
        Toast.getInstance(this).show(msg, duration);
    }

    protected void toastShort(String msg) {
        Toast.getInstance(this).showShort(msg);
    }

    protected void toastLong(String msg) {
        Toast.getInstance(this).showLong(msg);
    }

    protected void toastLong(int resId) {
        Toast.getInstance(this).showLong(resId);
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, requestCode, null);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选择列表的默认项“请选择”
     */
    protected Map<String, Object> getDefaultChooseMap() {
        // Builds a new mutable map on every call, with id and name keys, so callers can place it
        // first in a choice list.
        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("name", getString(R.string.chose_item));
        return map;
    }
}
