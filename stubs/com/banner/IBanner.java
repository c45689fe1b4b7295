// Stand-in for the private banner module (com.banner): one page of a ConvenientBanner.
package com.banner;

public interface IBanner {
    String getImageUrl();

    String getLinkUrl();
}
