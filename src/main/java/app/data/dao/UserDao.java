/*
 * Declares the storage operations for User rows: insert one, read all, clear all.
 */
package app.data.dao;

import com.melravan.hyb.bean.User;

import java.util.List;

public interface UserDao {

    void insert(User user);

    List<User> getAll();

    void deleteAll();
}
