/* Stand-in for cn.bertsir.zbar (not served by any registry; a camera-scanner stand-in): only the members this app
   calls. The code is typed by hand into a dialog instead of being scanned. */
package cn.bertsir.zbar;

/** Scanner settings; the hand-entry dialog has none to apply. */
public class QrConfig {
}
