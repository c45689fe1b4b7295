/*
 * Has no fields, so its class alone is the message it carries.
 */
package com.valnonia.core.event;

public class LoginEvent {
}
