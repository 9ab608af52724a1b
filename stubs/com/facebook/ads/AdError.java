// Stand-in for the Facebook Audience Network SDK, which is not available here: the only error is "no fill".
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    public String getErrorMessage() {
        return "No fill";
    }
}
