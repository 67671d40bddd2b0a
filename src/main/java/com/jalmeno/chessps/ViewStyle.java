/*
 * Declares the two view styles, SIMPLE and FANCY.
 */
package com.jalmeno.chessps;

import java.io.Serializable;

enum ViewStyle implements Serializable {
	SIMPLE, FANCY
}
