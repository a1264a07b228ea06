// Stand-in for Unity Monetization's PlacementContent (com.unity3d.services.monetization.placementcontent.core);
// none exists here.
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {

    public abstract String getType();
}
