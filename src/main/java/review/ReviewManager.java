package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import r2.e_2;

public interface ReviewManager {
    e_2<ReviewInfo> requestReviewFlow();
    e_2<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
