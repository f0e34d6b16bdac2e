/*
 * Stand-in for the Facebook SDK's profile: nobody signs in here, so there is no current profile.
 */
package com.facebook;

public final class Profile
{
    private Profile()
    {
    }

    public static Profile getCurrentProfile()
    {
        return null;
    }
}
