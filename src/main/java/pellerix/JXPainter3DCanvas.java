/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package pellerix;

public class JXPainter3DCanvas {
}
