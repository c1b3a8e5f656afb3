/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here). */
package j1;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.d_2;

import java.util.List;

/** Listens to the purchase history. */
public interface e_2 {
    void a(d_2 billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecords);
}
