/*
 * Stand-in for the QuickBlox SDK's QBUser (the SDK is not served here): a chat account, signed in
 * with its login and password.
 */
package com.quickblox.users.model;

public class QBUser {

    private String login;
    private String password;

    public QBUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
