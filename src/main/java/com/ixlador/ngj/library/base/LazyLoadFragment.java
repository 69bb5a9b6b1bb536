/*
 * Defers lazyLoad until the view exists and the fragment is visible to the user, calling it once
 * per view lifetime. Either onCreateView or setUserVisibleHint may come first; both call tryLoad,
 * and whichever completes the condition second triggers the load.
 */
package com.ixlador.ngj.library.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment：视图创建且对用户可见时才调用一次lazyLoad()
 */
public abstract class LazyLoadFragment extends Fragment {

    private View mContentView;
    private boolean isInit;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(setContentView(), container, false);
        findView(mContentView);
        isInit = true;
        tryLoad();
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    private void tryLoad() {
        // For example, a ViewPager marks the page visible before its view is made: isInit is
        // false, so nothing runs until onCreateView calls here again.
        if (isInit && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view loads again.
        isInit = false;
        isLoaded = false;
    }

    protected abstract int setContentView();

    protected abstract void findView(View contentView);

    protected abstract void lazyLoad();

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) mContentView.findViewById(id);
    }
}
