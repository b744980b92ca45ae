/*
 * Receives the device-info callback and discards the string it is given.
 */
package app.ads;

import com.anythink.core.api.DeviceInfoCallback;

public final class DeviceInfoListener
implements DeviceInfoCallback {
    @Override
    public void deviceInfo(String string) {
    }
}
