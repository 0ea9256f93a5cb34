/*
 * Stand-in for firebase-analytics-ktx, which the registry does not serve: the `analytics`
 * extension, handing on to FirebaseAnalytics of the served firebase-analytics.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
