/*
 * Declares the storage operations for AdActivity rows: bulk insert, clear all, and lookup by
 * location.
 */
package app.data.dao;

import com.melravan.hyb.bean.AdActivity;

import java.util.List;

public interface ActivityDao {

    void insert(List<AdActivity> list);

    void deleteAll();

    List<AdActivity> getByLocation(int location);
}
