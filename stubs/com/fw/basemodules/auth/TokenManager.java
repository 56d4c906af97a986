// Stand-in for com.fw.basemodules.auth.TokenManager of the maker's base SDK: there is no sign-in with its server,
// so there is no token.
package com.fw.basemodules.auth;

import android.app.Application;

public final class TokenManager {
    public static String getToken(Application application) {
        return "";
    }
}
