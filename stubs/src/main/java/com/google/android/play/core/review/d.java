// Stand-in for Play Core's review manager under its R8 name
// (com.google.android.play.core.review.d): a launches the in-app review flow for a ReviewInfo.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface d {

    Task<Void> a(Activity activity, ReviewInfo reviewInfo);
}
