/*
 * Immutable pair set once in the constructor; unlike ApiResponse it carries no model, so the
 * receiver gets only the status and must parse the text itself.
 */
package com.valnonia.network.response;

/**
 * A reply handed to the screen as it came: the status (1 success, 0 error) and the reply text,
 * which the screen parses itself.
 */
public class ResponseResult {

    private int status;
    private String resultStrintg;

    public ResponseResult(int status, String resultStrintg) {
        this.status = status;
        this.resultStrintg = resultStrintg;
    }

    public int getStatus() {
        return status;
    }

    public String getResultStrintg() {
        return resultStrintg;
    }
}
