/*
 * Declares the storage operations for Token rows: insert one, read all, clear all.
 */
package app.data.dao;

import com.melravan.hyb.bean.Token;

import java.util.List;

public interface TokenDao {

    void insert(Token token);

    List<Token> getAll();

    void deleteAll();
}
