// Stand-in for the com.facebook part of the wid.pub ad library, which is not available here.
package com.facebook;

public interface RequestListener {
    void onFinish(int code, String description);
}
