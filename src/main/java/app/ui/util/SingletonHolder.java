/*
 * Declares only a static instance field of its own type; nothing in the class assigns it.
 */
package app.ui.util;

/**
 * 常用单例持有者
 * */
public class SingletonHolder {

    public static SingletonHolder instance;

}
