package com.valnonia.component.widgets.highlight.position;

/**
 * Position callback for tips placed against the target's top or bottom edge.
 */
public abstract class OnTopPosCallback extends OnBaseCallback {
}
