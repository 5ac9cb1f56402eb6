/*
 * Stand-in for BRVAH 3.x's MultiItemEntity: the row's view type in a BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
