/*
 * On application start, installs a StrictMode VM policy built with no checks set. It then
 * initializes OneSignal, showing notifications while the app is in focus and unsubscribing when
 * notifications are disabled. Exceptions from either step are printed and swallowed, so one
 * failing does not stop the other.
 */
package daily;

import android.app.Application;
import android.os.StrictMode;

import com.onesignal.OneSignal;

public class MyComp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
