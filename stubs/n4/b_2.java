/* Stand-in for the obfuscated Application base class the app's Application extends (n4.b_2). */
package n4;

import android.app.Application;

public class b_2 extends Application {
}
