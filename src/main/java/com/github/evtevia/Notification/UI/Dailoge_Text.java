package com.github.evtevia.Notification.UI;

/**
 * Push type 3: the same title, message and close as DailogeNotice.
 */
public class Dailoge_Text extends DailogeNotice {
}
