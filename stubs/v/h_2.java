/* Stand-in for the notification builder this code uses under the name v.h_2 (not served by any registry here): builds a real android.app.Notification. */
package v;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class h_2 {

    /** The builder: i title, h text, n small icon, e auto-cancel, o style, g content intent, f channel, b build. */
    public static class d_2 {
        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public d_2 i(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public d_2 h(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d_2 n(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public d_2 e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public d_2 o(b_2 style) {
            builder.setStyle(style.style);
            return this;
        }

        public d_2 g(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public d_2 f(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }

    /** The big-text style: h sets the text. */
    public static class b_2 {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public b_2 h(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
