/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here). */
package j1;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.List;

/** Listens to purchases made through a purchase flow. */
public interface f_2 {
    void a(d_2 billingResult, List<Purchase> purchases);
}
