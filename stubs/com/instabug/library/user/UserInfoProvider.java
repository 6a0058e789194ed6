// Stand-in for Instabug's UserInfoProvider: the identified user's name and email (empty until set);
// only the members this app calls.
package com.instabug.library.user;

public final class UserInfoProvider {
    private static String userName = "";
    private static String userEmail = "";

    private UserInfoProvider() {
    }

    public static synchronized void setUserInfo(String name, String email) {
        userName = name == null ? "" : name;
        userEmail = email == null ? "" : email;
    }

    public static synchronized String getUserName() {
        return userName;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }
}
