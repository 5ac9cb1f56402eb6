/*
 * Stand-in for BRVAH 3.x's SectionEntity: a row that is either a section header or a plain row.
 */
package com.chad.library.adapter.base.entity;

public interface SectionEntity extends MultiItemEntity {
    int HEADER_TYPE = -99;
    int NORMAL_TYPE = -100;

    boolean isHeader();
}
