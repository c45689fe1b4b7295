/*
 * Subclasses Tag without adding any members, giving attribute tags their own type.
 */
package com.valnonia.newv.merchDetail.bean;

import com.flowlayoutTag.widget.Tag;

public class AttrTag extends Tag{

}
