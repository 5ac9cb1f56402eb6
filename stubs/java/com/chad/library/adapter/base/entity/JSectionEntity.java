/*
 * Stand-in for BRVAH 3.x's JSectionEntity: the Java base of a SectionEntity, whose view type
 * follows isHeader().
 */
package com.chad.library.adapter.base.entity;

public abstract class JSectionEntity implements SectionEntity {
    @Override
    public int getItemType() {
        return isHeader() ? HEADER_TYPE : NORMAL_TYPE;
    }
}
