// Stand-in for Unity Services' UnityServices (com.unity3d.services): only the UnityServicesError
// type; no error is ever reported here.
package com.unity3d.services;

public final class UnityServices {

    public enum UnityServicesError {
    }
}
