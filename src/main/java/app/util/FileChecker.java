package app.util;

import common.util.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checks downloaded files against the hash the update service sends: the MD5 of the file's bytes,
 * written as 32 lowercase hex digits.
 */
public class FileChecker {

    /**
     * True only when the file exists and its hash equals expectedHash.
     */
    public static boolean verifyChecksum(File file, String expectedHash) {
        if (file == null || !file.isFile() || expectedHash == null || expectedHash.isEmpty()) {
            return false;
        }
        return expectedHash.equals(getFileHash(file));
    }

    /**
     * MD5 of the file in lowercase hex, or null when the file cannot be read.
     */
    public static String getFileHash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return HashUtils.toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }
}
