/*
 * Stand-in for the Facebook SDK's sharer result: nothing is posted here, so no result has a post id.
 */
package com.facebook.share;

public interface Sharer
{
    final class Result
    {
        public String getPostId()
        {
            return null;
        }
    }
}
