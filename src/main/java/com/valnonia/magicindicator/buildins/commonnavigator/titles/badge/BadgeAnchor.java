/*
 * Names the reference points of a view, its outer edges, content edges and centre lines, against
 * which a badge is positioned.
 */
package com.valnonia.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 徽章在指定View上的相对位置
 *
 */

public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y,
    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y,
}
