/* Small working replacement for SmartRefreshLayout 1.0.x's RefreshLayout interface. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();
}
