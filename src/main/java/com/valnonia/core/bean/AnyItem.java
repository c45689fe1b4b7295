/*
 * A minimal LinkImageProvider that holds an image URL, an optional title and an optional link URL.
 * Neither constructor sets the link, so getLinkUrl returns null until setLinkUrl is called.
 */
package com.valnonia.core.bean;

import com.valnonia.core.ui.LinkImageProvider;

public class AnyItem implements LinkImageProvider {

    String imageUrl;
    String title;
    String linkUrl;

    public AnyItem(String imageUrl, String title){
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /**
     * Leaves title null; setTitle can fill it in later.
     */
    public AnyItem(String imageUrl){
        this.imageUrl = imageUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle(){
        return title;
    }
    
    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

}
