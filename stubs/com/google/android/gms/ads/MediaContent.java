/*
 * Stand-in for the mobile ad SDK, which talks to an ad server this machine cannot reach.
 * Only the members the app calls; it serves no ad.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
