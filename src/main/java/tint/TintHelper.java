/*
 * Declares an empty public class with no fields or methods.
 */
package tint;

public class TintHelper {
}
