/*
 * Declares an empty package-private class that has no fields or methods of its own.
 */
package app.layout;

class Marker {
}
