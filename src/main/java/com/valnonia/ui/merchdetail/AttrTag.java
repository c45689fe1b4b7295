/*
 * Declares a tag type that adds nothing beyond the Tag class it extends.
 */
package com.valnonia.ui.merchdetail;

import com.flowlayoutTag.widget.Tag;

public class AttrTag extends Tag {
}
