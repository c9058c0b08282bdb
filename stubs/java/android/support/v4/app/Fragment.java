// Stand-in for the support library's Fragment: the framework Fragment, whose lifecycle methods,
// arguments and accessors the project's fragments use as inherited.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
