/*
 * Stand-in for Tinker's TinkerInstaller (hands a downloaded patch to Tinker, or removes the installed
 * one): only the members HotFixImpl calls. It keeps the patch in the app's data directory as
 * tinker/patch-XXXXXXXX/patch-XXXXXXXX.apk (XXXXXXXX: the first 8 hex digits of the patch's MD5)
 * and names it in tinker/patch.info; cleanPatch deletes that tinker folder. The patch is only kept
 * there: nothing in this stand-in (nor the TinkerApplication stand-in) loads it.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;

public class TinkerInstaller {

    /**
     * Copies on the calling thread with no check of the patch, unlike Tinker, which hands it to
     * its patch service to verify and apply; a failure is only printed.
     */
    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        File patch = new File(patchLocation);
        try {
            String md5 = md5(patch);
            String name = "patch-" + md5.substring(0, 8);
            File dir = new File(tinkerDir(context), name);
            dir.mkdirs();
            Files.copy(patch.toPath(), new File(dir, name + ".apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.write(new File(tinkerDir(context), "patch.info").toPath(),
                    ("new=" + md5 + "\ndir=" + name + "\n").getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cleanPatch(Context context) {
        delete(tinkerDir(context));
    }

    private static File tinkerDir(Context context) {
        return new File(context.getApplicationInfo().dataDir, "tinker");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
