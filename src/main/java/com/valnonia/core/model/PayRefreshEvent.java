/*
 * Has no fields; the class alone is the signal.
 */
package com.valnonia.core.model;

public class PayRefreshEvent {
}
