package com.melravan.hyb.bean;

/**
 * The login token the backend hands out; also the single row of the Token table.
 * The id stays 0 unless set, so saving a new token replaces the stored one.
 */
public class Token {
    /**
     * Stays 0 from the constructor, so every new token lands on the one stored row.
     */
    private long id;
    private String token;

    public Token(String token) {
        this.token = token;
    }

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setId(long id) {
        this.id = id;
    }
}
