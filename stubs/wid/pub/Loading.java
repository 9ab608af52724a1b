// Stand-in for the wid.pub ad library, which is not available here: no loading indicator is ever shown.
package wid.pub;

public class Loading {
    public static void dismiss() {
    }
}
