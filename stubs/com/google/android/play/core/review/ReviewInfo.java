/* Stand-in for Play Core's ReviewInfo, named by review.ReviewManager (not served by any registry here); nothing calls it. */
package com.google.android.play.core.review;

public class ReviewInfo {
}
