// Replacement of SmartRefreshLayout 1.0.x (listener.OnRefreshLoadmoreListener) for this project.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
