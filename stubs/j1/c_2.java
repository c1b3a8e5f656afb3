/* Stand-in for Google Play Billing under the names this code uses (not served by any registry here). */
package j1;

/** The consume params: a() is the purchase token. */
public class c_2 {
    private final String purchaseToken;

    private c_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public String a() {
        return purchaseToken;
    }

    public static class a_2 {
        private String purchaseToken;

        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public c_2 a() {
            return new c_2(purchaseToken);
        }
    }
}
