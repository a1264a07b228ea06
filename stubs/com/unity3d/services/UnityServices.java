// Stand-in for Unity Services' UnityServices (com.unity3d.services): only the error kinds.
package com.unity3d.services;

public final class UnityServices {

    public enum UnityServicesError {
        INVALID_ARGUMENT, INIT_SANITY_CHECK_FAIL
    }
}
