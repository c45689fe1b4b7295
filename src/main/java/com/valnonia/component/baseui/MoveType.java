/*
 * Wraps one move value fixed at construction; MOVE_FIRST to MOVE_THIRD name 1 to 3, though any int
 * is accepted.
 */
package com.valnonia.component.baseui;

/**
 * 移动类型
 */
public class MoveType {

    public static final int MOVE_FIRST = 1;
    public static final int MOVE_SECOND = 2;
    public static final int MOVE_THIRD = 3;


    private int move;

    public MoveType(int move) {
        this.move = move;
    }

    public int getMove() {
        return move;
    }
}
