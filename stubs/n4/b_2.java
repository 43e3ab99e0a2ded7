/* Stand-in for an obfuscated Application base class of an outside library: a plain Application. */
package n4;

import android.app.Application;

public class b_2 extends Application {
}
