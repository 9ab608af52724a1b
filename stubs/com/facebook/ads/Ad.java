// Stand-in for the Facebook Audience Network SDK, which is not available here.
package com.facebook.ads;

public interface Ad {
}
