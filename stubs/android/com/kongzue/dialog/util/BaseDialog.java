/* Stand-in for Kongzue DialogV3 (not served by any registry): only the members this app calls,
   on android.app.AlertDialog. */
package com.kongzue.dialog.util;

/** Common type of the dialogs, handed to button listeners. */
public abstract class BaseDialog {
}
