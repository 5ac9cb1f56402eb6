/*
 * Registers a new user on the test server before each test and signs the app in with it the way
 * the app's login does, then gives subclasses helpers to read the server's state and to find views
 * and popups. signIn asks for an SMS code, reads that code back from the server, registers, and
 * fetches the profile with the new token. serverData reuses that same token to read what the
 * server keeps. withText and shownPopup search the current view tree and the dialogs shown so far.
 */
package com.melravan.hyb.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.di.component.AppComponentImpl;
import app.net.api.UserApi;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ServerTest;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;

/** Base of the tests of the screens after login: a user registered on the stand-in server and signed in as the app's login does. */
public abstract class SignedInTest extends ServerTest {
    /**
     * Static, so it keeps counting across every test run in the same JVM; each signIn takes the
     * next value, so each sign-in there uses a different telephone number.
     */
    private static int nextTelephone = 0;

    protected User user;

    @Before
    public void signIn() throws Exception {
        // Must come first: the component, the DAOs and the token below are all read from
        // MyApplication.instance.
        freshApp();

        // The first sign-in gets "13900000000", the second "13900000001", and so on.
        String telephone = String.valueOf(13900000000L + nextTelephone++);
        AppComponentImpl component = (AppComponentImpl) MyApplication.instance.appComponent;
        UserApi userApi = component.userApiProvider.get();
        userApi.sendCode(telephone).execute();
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", telephone);
        // The server records the code it sent, so the test reads it from there instead of from an
        // SMS.
        body.put("code", server.lastCode(telephone));
        // substring(7) keeps the last four digits, e.g. "0001" for 13900000001, so names differ
        // while fewer than 10000 sign-ins have run.
        body.put("username", "司机" + telephone.substring(7));
        // Set on the application before getUserInfo is called, so that call is made with this
        // token in place.
        MyApplication.instance.token = new Token(userApi.register(body).execute().body().data);
        user = component.userAccountApiProvider.get().getUserInfo().execute().body().data;
        // Kept in the DAOs as well as in memory, matching what the app's login keeps.
        MyApplication.instance.userDao.insert(user);
        MyApplication.instance.tokenDao.insert(MyApplication.instance.token);
        MyApplication.instance.setUser(user);
    }

    /** The data of the server's answer to a GET of this path as the signed-in user, e.g. what it keeps. */
    protected static JsonElement serverData(String pathAndQuery) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        // The raw token string is the whole header value, with no scheme prefix.
        get.setRequestProperty("Authorization", MyApplication.instance.getToken().getToken());
        try (InputStreamReader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            // Only the "data" member of the top-level object is returned; a body that is not a
            // JSON object makes getAsJsonObject throw.
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /** The view under root showing this text, or null. */
    protected static View withText(View root, String text) {
        // Depth-first in child order, the root before its children; contentEquals compares
        // characters, so styled or spanned text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup of this type that is on screen now, or null. */
    protected static <T extends View> T shownPopup(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs shown earlier and since dismissed, hence this
            // check.
            if (!dialog.isShowing()) {
                continue;
            }
            // Only the first child of the content frame is tested against the type, not deeper
            // views.
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0 && type.isInstance(content.getChildAt(0))) {
                return type.cast(content.getChildAt(0));
            }
        }
        return null;
    }
}
