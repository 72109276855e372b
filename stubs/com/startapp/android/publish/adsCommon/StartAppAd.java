// Stand-in for the StartApp SDK: the app only declares a field of this type.
package com.startapp.android.publish.adsCommon;

/**
 * Has no members, unlike the SDK class.
 */
public class StartAppAd {
}
