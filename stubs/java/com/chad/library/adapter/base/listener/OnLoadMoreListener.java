/*
 * Stand-in for BRVAH 3.x's OnLoadMoreListener: asked for the next page when the load-more row
 * comes into view (or is tapped after a failed load).
 */
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
