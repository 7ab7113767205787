/*
 * Stand-in for the push-notification service's entry point, under the names the app calls.
 * It keeps the settings it is given and connects to no service.
 */
package com.onesignal;

import android.content.Context;

public class Xa {

    static a_2 started;

    public enum m {
        None, InAppAlert, Notification
    }

    public static a_2 f(Context context) {
        return new a_2(context);
    }

    public static class a_2 {
        final Context context;
        m displayOption = m.InAppAlert;
        boolean unsubscribeWhenDisabled;

        a_2(Context context) {
            this.context = context;
        }

        public a_2 a(m displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public a_2 a(boolean unsubscribeWhenDisabled) {
            this.unsubscribeWhenDisabled = unsubscribeWhenDisabled;
            return this;
        }

        public void a() {
            started = this;
        }
    }
}
