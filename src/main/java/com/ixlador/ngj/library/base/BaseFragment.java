/*
 * Base for fragments: onCreateView caches the host activity and a disk cache, asks the subclass
 * for its root view, then runs initData before findView and returns that root. $ and the other
 * helpers depend on those cached fields.
 */
package com.ixlador.ngj.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlador.ngj.library.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment基类：setContentView() → initData() → findView()
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected ACache aCache;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getActivity is read here, so mActivity and aCache stay null until the view is first
        // created.
        mActivity = getActivity();
        aCache = ACache.get(mActivity);
        mRootView = setContentView(inflater, container, savedInstanceState);
        initData();
        findView(mRootView);
        return mRootView;
    }

    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void findView(View view);

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        // Works only after setContentView has returned, because mRootView is assigned from its
        // result; calling $ inside setContentView throws NullPointerException.
        return (T) mRootView.findViewById(id);
    }

    protected void toast(String msg, int duration) {
        Toast.getInstance(mActivity).show(msg, duration);
    }

    protected void openActivity(Class<?> cls) {
        // Unlike BaseActivity.openActivity, this offers no way to pass extras.
        startActivity(new Intent(mActivity, cls));
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    protected Map<String, Object> getDefaultChooseMap() {
        // Same entry as BaseActivity.getDefaultChooseMap, in a fresh map per call.
        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("name", getString(R.string.chose_item));
        return map;
    }
}
