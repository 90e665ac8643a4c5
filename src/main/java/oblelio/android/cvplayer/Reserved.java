/*
 * Declares an empty package-private class with no fields or methods.
 */
package oblelio.android.cvplayer;

class Reserved {
}
