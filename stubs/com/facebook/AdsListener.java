// Stand-in for the com.facebook part of the wid.pub ad library, which is not available here.
package com.facebook;

public interface AdsListener {
    void onError(String placementId, String error);

    void onLoaded(String placementId);

    void onDismissed(String placementId);
}
