/*
 * Declares an empty public class in the lifecycle package with no members.
 */
package app.lifecycle;

public class Placeholder {
}
