package daily;

import android.app.Application;
import android.os.StrictMode;

import com.onesignal.Xa;

public class MyComp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Installs a VmPolicy built with no detections enabled, replacing any earlier policy.
            // Each setup step has its own try block, so one failure does not skip the other.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Xa.a_2 builder = Xa.f(this);
            builder.a(Xa.m.Notification);
            builder.a(true);
            builder.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
