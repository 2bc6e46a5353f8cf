package com.app.driver.aba.Models;

/**
 * Items of the navigation drawer.
 */
public enum NavMenu {
    HOME, PAYMENT, EARNING, RATING, SUPPORT, LOGOUT
}
