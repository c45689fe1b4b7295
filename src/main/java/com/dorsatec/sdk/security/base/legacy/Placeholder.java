/*
 * Empty public class in the legacy package, with no fields or methods.
 */
package com.dorsatec.sdk.security.base.legacy;

public class Placeholder {
}
