/*
 * Checks that getLocalPatchInfo throws PatchException when a signed patch record was edited after
 * signing.
 */
package app.updater.download;

import static org.junit.Assert.fail;

import app.update.exception.PatchException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdaterPrefsTest {
    private static final String PATCH_INFO = "{\"currentPatchInfo\":{\"hotfixVersionCode\":3}}";

    private UpdaterPrefs store;
    private String key;

    @Before
    public void setUp() {
        store = new UpdaterPrefs(RuntimeEnvironment.getApplication());
        // The key the store reads the record from, built from the fixed prefix and the
        // version-code part.
        key = "key_local_patch_info_" + store.versionCodeKey;
    }

    @Test
    public void tamperedPatchInfoIsRefused() {
        String signed = store.signPayload(PATCH_INFO);
        // Only the version number changes, 3 to 4, so the signature no longer fits; commit writes
        // at once, before the read.
        store.prefs.edit().putString(key, signed.replace("\"hotfixVersionCode\":3", "\"hotfixVersionCode\":4")).commit();
        try {
            store.getLocalPatchInfo();
            fail("a changed payload must fail its hash check");
        } catch (PatchException expected) {
        }
    }
}
