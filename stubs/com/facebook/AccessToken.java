/*
 * Stand-in for the Facebook SDK's access token: nobody signs in here, so there is no current token.
 */
package com.facebook;

import java.util.Collections;
import java.util.Set;

public final class AccessToken
{
    private AccessToken()
    {
    }

    public static AccessToken getCurrentAccessToken()
    {
        return null;
    }

    public Set<String> getPermissions()
    {
        // Always empty here; the SDK returns the permissions granted to the token.
        return Collections.emptySet();
    }
}
