/*
 * Checks that each system-service lookup refuses to return its manager until the app holds the
 * matching permission, and that the lookups succeed once both permissions are granted under
 * Robolectric.
 */
package app.device.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemServicesTest {

    @Test
    public void lookupNeedsThePermission() {
        Application context = RuntimeEnvironment.getApplication();
        try {
            // Before any grant, the connectivity lookup must throw UnsupportedOperationException
            // naming the missing network-state permission; fail() catches the case where it
            // returns instead.
            SystemServices.getConnectivityManager(context);
            fail();
        } catch (UnsupportedOperationException expected) {
            assertEquals("Missing permission ACCESS_NETWORK_STATE", expected.getMessage());
        }
        try {
            SystemServices.getWifiManager(context);
            fail();
        } catch (UnsupportedOperationException expected) {
            assertEquals("Missing permission ACCESS_WIFI_STATE", expected.getMessage());
        }
        // Granting both permissions on the shadow application makes the same lookups return
        // managers. The telephony lookup is checked only after the grant, so this test says
        // nothing about whether it needs a permission.
        shadowOf(context).grantPermissions("android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE");
        assertNotNull(SystemServices.getConnectivityManager(context));
        assertNotNull(SystemServices.getWifiManager(context));
        assertNotNull(SystemServices.getTelephonyManager(context));
    }
}
