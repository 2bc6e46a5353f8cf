/*
 * Holds a single MediaPlayer in a static field shared across the whole process.
 */
package com.app.driver.aba.Utils;

import android.media.MediaPlayer;

public class NotificationSound  {
    public static MediaPlayer player;
}
