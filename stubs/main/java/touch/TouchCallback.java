/* Stand-in for the Facebook SDK's codeless event binding (shrunk name). */
package touch;

public class TouchCallback {
}
