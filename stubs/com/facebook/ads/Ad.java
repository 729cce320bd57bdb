// Stand-in for Facebook Audience Network's Ad: an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
