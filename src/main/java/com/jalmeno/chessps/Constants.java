/*
 * Declares a final class with no members.
 */
package com.jalmeno.chessps;

public final class Constants {
}
