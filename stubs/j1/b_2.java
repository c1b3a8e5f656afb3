/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here). */
package j1;

import com.android.billingclient.api.d_2;

/** Listens to the store connection: a() when set up, b() when disconnected. */
public interface b_2 {
    void a(d_2 billingResult);

    void b();
}
