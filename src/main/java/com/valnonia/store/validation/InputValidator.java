/*
 * Implementers report whether input is complete and return a String from checkInput.
 */
package com.valnonia.store.validation;

/**
 * Descrip:校验接口
 */
public interface InputValidator {
    boolean isInputComplete();
    String checkInput();

}
