/*
 * Stand-in for Tinker's TinkerApplication (the Application base that loads patches): the app's
 * HotFixApplication extends it and calls none of its members. This one loads nothing.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;

public class TinkerApplication extends Application {
}
