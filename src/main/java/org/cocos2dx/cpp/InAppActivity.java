/*
 * Connects native code to in-app purchasing through static state, with the native methods at the
 * end carrying every result back. InAppInitialize needs activity set; it builds billingClient with
 * purchasesUpdatedListener and calls SetupConnection. Once that callback reports 0,
 * SetupConnection requests details for seven fixed product ids, caches them in skudetails and then
 * reads purchase history. PurchaseLaunch, GetPrice and RestorePurchase all use billingClient or
 * the cache, so they need InAppInitialize first. Most of their outcomes arrive later through
 * native callbacks rather than return values.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;

import j1.b_2;
import j1.e_2;
import j1.f_2;
import j1.g_2;

import java.util.ArrayList;
import java.util.List;

public class InAppActivity {
    public static AppActivity activity;
    /**
     * Null until InAppInitialize runs.
     */
    public static a_2 billingClient;
    public static f_2 purchasesUpdatedListener;
    /**
     * Null until the details callback reports 0; until then GetPrice reports SKU_DETAILS_EMPTY.
     */
    public static List<SkuDetails> skudetails;
    static String Price = "0";
    public static List<String> prices;
    /**
     * GetPrice compares the cached list's size with this count: if only 6 of the 7 ids come back,
     * every GetPrice call reports NOT_ALL_PRICE_FETCHED.
     */
    public static int TotalNoOfSku = 7; //Make sure to enter the proper sku number

    public static void InAppInitialize() {
        purchasesUpdatedListener = new f_2() {
            @Override
            public void a(d_2 billingResult, List<Purchase> purchases) {
                // A result of 0 with a list handles each purchase, 1 goes to the cancel callback,
                // and anything else goes to the error callback, including 0 with a null list.
                if (billingResult.a() == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if (billingResult.a() == 1) {
                    handleCancelPurchase();
                } else {
                    handleWrongPurchase();
                }
            }
        };
        // The builder chain takes the listener, so the listener must be created before this line.
        billingClient = a_2.c(activity)
                .c(purchasesUpdatedListener)
                .b()
                .a();
        SetupConnection();
    }

    /**
     * Looks up details for the one id, then passes the first SkuDetails returned, wrapped in c_2
     * params, to billingClient.b with the activity. A failed or empty lookup, or a non-zero result
     * from that call, reports an error. A completed purchase is reported later through
     * purchasesUpdatedListener.
     */
    public static void PurchaseLaunch(String SkuId) {
        Log.i("InAppTest PurInit: ", "Purchase Flow Launched");
        List<String> skuList = new ArrayList<>();
        skuList.add(SkuId);

        com.android.billingclient.api.e_2.a_2 params = com.android.billingclient.api.e_2.c();
        params.b(skuList).c("inapp");
        billingClient.e(params.a(), new g_2() {
            @Override
            public void a(d_2 billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.a() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    c_2 billingFlowParams = c_2.b().b(skuDetailsList.get(0)).a();
                    int responseCode = billingClient.b(activity, billingFlowParams).a();
                    if (responseCode != 0) {
                        handleWrongPurchase();
                    }
                } else {
                    handleWrongPurchase();
                }
            }
        });
    }

    /**
     * Reports through nativeCallBackReturnPrice as well as returning a value. The return value is
     * "" on both refusal paths and when sId matches no cached entry. With all 7 details cached and
     * sId equal to the c() of one entry, that entry's b() is sent with sId; if several entries
     * matched, the last one would win.
     */
    public static String GetPrice(String sId) {
        Log.i("InAppTest GetPrice: ", "GetPrice");
        String price = "";

        if (skudetails != null) {
            if (skudetails.size() == TotalNoOfSku) {
                for (int i = 0; i < skudetails.size(); i++) {
                    if (sId.equals(skudetails.get(i).c())) {
                        price = skudetails.get(i).b();
                    }
                }
                Log.i("InAppTest GetPrice: ", "Price : " + price + " SkuID : " + sId);
                nativeCallBackReturnPrice(price, sId);
            } else {
                nativeCallBackReturnPrice("", "NOT_ALL_PRICE_FETCHED");
            }
        } else {
            nativeCallBackReturnPrice("", "SKU_DETAILS_EMPTY");
        }
        return price;
    }

    /**
     * The listener's b() calls SetupConnection again straight away, so each time it fires another
     * attempt starts.
     */
    public static void SetupConnection() {
        billingClient.f(new b_2() {
            @Override
            public void a(d_2 billingResult) {
                if (billingResult.a() == 0) {
                    List<String> skuList = new ArrayList<>();

                    skuList.add("com.ab1.christmashiddenalphabetnumber.removeads");
                    skuList.add("com.ab1.christmashiddenalphabetnumber.vipacess");
                    skuList.add("com.ab1.christmashiddenalphabetnumber.25hints");
                    skuList.add("com.ab1.christmashiddenalphabetnumber.60hints");
                    skuList.add("com.ab1.christmashiddenalphabetnumber.125hints");
                    skuList.add("com.ab1.christmashiddenalphabetnumber.250hints");
                    skuList.add("com.ab1.christmashiddenalphabetnumber.500hints");
                    // Add as many SKU Id as you want for In App Purchase

                    com.android.billingclient.api.e_2.a_2 params = com.android.billingclient.api.e_2.c();
                    params.b(skuList).c("inapp");
                    billingClient.e(params.a(), new g_2() {
                        @Override
                        public void a(d_2 billingResult, List<SkuDetails> skuDetailsList) {
                            // A non-zero details result leaves skudetails unchanged and skips the
                            // history fetch, and no native callback fires.
                            if (billingResult.a() == 0) {
                                // Process the result.
                                if (skuDetailsList != null) {
                                    for (int i = 0; i < skuDetailsList.size(); i++) {
                                        Log.i("InAppTest : " + i, skuDetailsList.get(i).d() + " Price " + skuDetailsList.get(i).b());
                                    }
                                }
                                // Stores the list even if it is null, in which case GetPrice keeps
                                // reporting SKU_DETAILS_EMPTY.
                                skudetails = skuDetailsList;
                                GetPurchaseHistory();
                                Log.i("InAppTest Setup: ", "Setup Finished");
                            }
                        }
                    });
                }
            }

            @Override
            public void b() {
                SetupConnection();
            }
        });
    }

    /**
     * Every purchase from purchasesUpdatedListener goes through this path. On a 0 result only the
     * first id of purchase.d() is reported, so a purchase with several ids reports one of them.
     */
    public static void handlePurchase(Purchase purchase) {
        if (purchase != null) {
            j1.c_2 consumeParams = j1.c_2.b()
                    .b(purchase.b())
                    .a();

            j1.d_2 consumeResponseListener = new j1.d_2() {
                @Override
                public void a(d_2 billingResult, String outToken) {
                    if (billingResult.a() == 0) {
                        nativeCallBackSuccessBuyItem(purchase.d().get(0));
                    } else {
                        handleWrongPurchase();
                    }
                }
            };

            billingClient.a(consumeParams, consumeResponseListener);
        } else {
            handleWrongPurchase();
        }
    }

    public static void handleCancelPurchase() {
        nativeCallBackCancelled();
    }

    public static void handleWrongPurchase() { //Not purchase returned
        nativeCallBackOnBuyItemError();
    }

    /**
     * Runs once setup has cached details. On 0 with a list it sends the first id of each record,
     * in list order; otherwise it sends nothing.
     */
    public static void GetPurchaseHistory() {  //passes the SkuIDs of the purchase history to native code
        Log.e("GetPurchaseHistory", "Init");
        billingClient.d("inapp",
                new e_2() {
                    @Override
                    public void a(
                            d_2 billingResult,
                            List<PurchaseHistoryRecord> purchasesList) {
                        if (billingResult.a() == 0
                                && purchasesList != null) {
                            ArrayList<String> PurHis = new ArrayList<String>();
                            Log.i("InAppTest : ", " size : " + purchasesList.size());
                            for (int i = 0; i < purchasesList.size(); ++i) {
                                PurHis.add(purchasesList.get(i).d().get(0));
                                Log.i("InAppTest GetPurHis: ", PurHis.get(i));
                            }
                            nativeCallBackPurchaseHistory(PurHis);
                        }
                    }
                });
    }

    /**
     * Unlike GetPurchaseHistory, a 0 result with no list still sends an empty list, and any other
     * result calls nativeCallBackOnRestoreError, so native code gets a reply either way.
     */
    public static void RestorePurchase()  //passes the SkuIDs of the purchase history to native code
    {
        Log.i("InAppTest Restore: ", "Restore launch");

        billingClient.d(
                "inapp",
                new e_2() {
                    @Override
                    public void a(
                            d_2 billingResult,
                            List<PurchaseHistoryRecord> purchasesList) {

                        if (billingResult.a() == 0) {

                            ArrayList<String> PurHis = new ArrayList<String>();
                            if (purchasesList != null) {
                                Log.i("InAppTest Restore: ", " Size : " + purchasesList.size());
                                for (int i = 0; i < purchasesList.size(); ++i) {
                                    PurHis.add(purchasesList.get(i).d().get(0));
                                    Log.i("InAppTest Restore: ", PurHis.get(i));
                                }
                            } else {
                                Log.i("InAppTest : ", "Nothing to restore");
                            }
                            nativeCallBackOnRestored(PurHis);
                        } else {
                            Log.i("InAppTest Restore: ", "Response Code : " + billingResult.a());
                            nativeCallBackOnRestoreError();
                        }
                    }
                });

    }

    /**
     * These are implemented in native code; if no loaded library provides one, calling it throws
     * UnsatisfiedLinkError.
     */
    public static native void nativeCallBackCancelled();

    public static native void nativeCallBackOnBuyItemError();

    public static native void nativeCallBackPurchaseHistory(ArrayList<String> SkuID);

    public static native void nativeCallBackSuccessBuyItem(String SkuID);

    public static native void nativeCallBackReturnPrice(String Price, String SkuID);

    public static native void nativeCallBackOnRestored(ArrayList<String> SkuID);

    public static native void nativeCallBackOnRestoreError();

}
