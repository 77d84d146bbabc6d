/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsalor.mop;

public final class AppHolder {
}
