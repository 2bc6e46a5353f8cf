/*
 * Event type with no fields or methods; it carries meaning only by its class.
 */
package com.app.driver.aba.Utils;

public class MessageEvent {

}
