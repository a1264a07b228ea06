// Stand-in for Unity Services' IUnityServicesListener (com.unity3d.services).
package com.unity3d.services;

public interface IUnityServicesListener {
    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
