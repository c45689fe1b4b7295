/*
 * Subclass of the tag library's Tag that adds no fields or behaviour.
 */
package com.valnonia.newv.merchDetail.bean;

import com.flowlayoutTag.widget.Tag;

public class ServerTag extends Tag {
}
