package app.updater.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.update.exception.PatchException;

import com.sf.appupdater.entity.PatchInfoEx;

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
        key = "key_local_patch_info_" + store.versionCodeKey;
    }

    @Test
    public void signedPatchInfoReadsBack() throws Exception {
        store.prefs.edit().putString(key, store.signPayload(PATCH_INFO)).commit();

        PatchInfoEx info = store.getLocalPatchInfo();

        assertEquals(3, info.currentPatchInfo.hotfixVersionCode);
    }

    @Test
    public void tamperedPatchInfoIsRefused() {
        String signed = store.signPayload(PATCH_INFO);
        store.prefs.edit().putString(key, signed.replace("\"hotfixVersionCode\":3", "\"hotfixVersionCode\":4")).commit();
        try {
            store.getLocalPatchInfo();
            fail("a changed payload must fail its hash check");
        } catch (PatchException expected) {
        }
    }
}
