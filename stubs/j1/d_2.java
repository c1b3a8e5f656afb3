/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here). */
package j1;

/** Listens to a consume's result. */
public interface d_2 {
    void a(com.android.billingclient.api.d_2 billingResult, String purchaseToken);
}
