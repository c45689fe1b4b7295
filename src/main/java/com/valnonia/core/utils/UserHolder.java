package com.valnonia.core.utils;

import com.valnonia.core.bean.Account;
import com.valnonia.core.bean.UserEntity;

/**
 * The signed-in user of the process, as the screens last loaded it; null until then.
 */
public class UserHolder {

    /** The user as the login answered it. */
    public static UserEntity user;

    /** The user rebuilt from the stored login at start. */
    public static UserEntity currentUser;

    /** The user whose password the settings screens change. */
    public static UserEntity userDto;

    /** The shop account of the user. */
    public static Account account;
}
