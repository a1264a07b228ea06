// Stand-in for Unity Ads' UnityAds (com.unity3d.ads): only the FinishState type; no ad ever
// finishes here.
package com.unity3d.ads;

public final class UnityAds {

    public enum FinishState {
    }
}
