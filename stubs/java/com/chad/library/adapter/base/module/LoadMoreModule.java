/*
 * Stand-in for BRVAH 3.x's LoadMoreModule: an adapter that implements it gets a
 * BaseLoadMoreModule (BaseQuickAdapter.getLoadMoreModule()).
 */
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
