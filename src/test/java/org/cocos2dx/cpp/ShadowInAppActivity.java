/*
 * Replaces InAppActivity's native callbacks with Java bodies that append a text form of each call
 * to one static list, so tests can assert on the exact order of calls. The list is shared by every
 * test and is never cleared here, so callers must empty it, as AppActivityTest.start and callsOf
 * do.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's native side for InAppActivity's native callbacks: records each call, in order. */
@Implements(InAppActivity.class)
public class ShadowInAppActivity {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void nativeCallBackCancelled() {
        calls.add("nativeCallBackCancelled()");
    }

    @Implementation
    protected static void nativeCallBackOnBuyItemError() {
        calls.add("nativeCallBackOnBuyItemError()");
    }

    @Implementation
    protected static void nativeCallBackPurchaseHistory(ArrayList<String> SkuID) {
        // An ArrayList prints through its toString, so an empty history reads [] and one id reads
        // [id].
        calls.add("nativeCallBackPurchaseHistory(" + SkuID + ")");
    }

    @Implementation
    protected static void nativeCallBackSuccessBuyItem(String SkuID) {
        calls.add("nativeCallBackSuccessBuyItem(" + SkuID + ")");
    }

    @Implementation
    protected static void nativeCallBackReturnPrice(String Price, String SkuID) {
        calls.add("nativeCallBackReturnPrice(" + Price + ", " + SkuID + ")");
    }

    @Implementation
    protected static void nativeCallBackOnRestored(ArrayList<String> SkuID) {
        calls.add("nativeCallBackOnRestored(" + SkuID + ")");
    }

    @Implementation
    protected static void nativeCallBackOnRestoreError() {
        calls.add("nativeCallBackOnRestoreError()");
    }
}
