package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCheckerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** MD5 of "hello", lowercase hex: the form the update service sends as appHash/hotfixHash. */
    private static final String HELLO_MD5 = "5d41402abc4b2a76b9719d911017c592";

    @Test
    public void acceptsTheFileWithItsHash() throws Exception {
        File file = folder.newFile("app.apk");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        assertTrue(FileChecker.verifyChecksum(file, HELLO_MD5));
    }

    @Test
    public void refusesAWrongHashOrAMissingFile() throws Exception {
        File file = folder.newFile("app.apk");
        Files.write(file.toPath(), "hellO".getBytes(StandardCharsets.UTF_8));
        assertFalse(FileChecker.verifyChecksum(file, HELLO_MD5));
        assertFalse(FileChecker.verifyChecksum(new File(folder.getRoot(), "absent.apk"), HELLO_MD5));
    }
}
