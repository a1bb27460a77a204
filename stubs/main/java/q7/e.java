/* Stand-in for Firebase Auth's AuthResult, under the shrunk name (q7.e) the app's merged callback class uses. */
package q7;

public class e {
}
