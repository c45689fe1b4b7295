/*
 * Lists service types. HAPPYGO is the only constant, so a switch over this enum has a single case.
 */
package com.valnonia.core.enums;

public enum ServiceType {
    HAPPYGO;
}
