// Stand-in for Audience Network's Ad (com.facebook.ads): the interface of every ad object.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
