/*
 * Checks under Robolectric that the app's package name holds and that app_name resolves to the
 * same text through the app's R and through the R2 classes of two library modules.
 */
package com.tellenix.hulixuehushi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void resourcesOfEveryRPackageResolveInTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.tellenix.hulixuehushi", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), app.getString(com.sytatia.escode.R2.string.app_name));
        assertEquals(app.getString(R.string.app_name), app.getString(com.tellenix.xingtiku.topic.R2.string.app_name));
    }
}
