/*
 * Stand-in for the Facebook SDK's login result: there is no account here, so none is ever made.
 */
package com.facebook.login;

public final class LoginResult
{
    private LoginResult()
    {
    }
}
