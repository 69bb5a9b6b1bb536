// Replacement of SmartRefreshLayout 1.0.x (api.RefreshLayout) for this project: the layout as handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void setLoadmoreFinished(boolean finished);
}
