/*
 * Stand-in for the Facebook SDK's photo content: a list of photos.
 */
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent extends ShareContent
{
    private final List<SharePhoto> photos;

    private SharePhotoContent(List<SharePhoto> photos)
    {
        this.photos = photos;
    }

    public List<SharePhoto> getPhotos()
    {
        return photos;
    }

    public static class Builder
    {
        private List<SharePhoto> photos = new ArrayList<SharePhoto>();

        public Builder setPhotos(List<SharePhoto> photos)
        {
            // The caller's list is kept as is, so later changes to it show in built content; the
            // SDK copies the photos in.
            this.photos = photos;
            return this;
        }

        public SharePhotoContent build()
        {
            return new SharePhotoContent(photos);
        }
    }
}
