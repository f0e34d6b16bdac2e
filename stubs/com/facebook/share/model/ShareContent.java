/*
 * Stand-in for the Facebook SDK's share content base class.
 */
package com.facebook.share.model;

public abstract class ShareContent
{
}
