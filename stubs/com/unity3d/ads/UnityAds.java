// Stand-in for Unity Ads' UnityAds (com.unity3d.ads): only the finish states.
package com.unity3d.ads;

public final class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
