/* Stand-in for the JOGL 1.1 API that this project is written against, handing on to JOGL 2. */
package javax.media.opengl;

/**
 * An OpenGL failure; unchecked, like JOGL 2's own GLException.
 */
public class GLException extends RuntimeException {
}
