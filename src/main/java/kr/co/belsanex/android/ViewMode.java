/*
 * Source-only int constants for list, grid and detail display modes.
 */
package kr.co.belsanex.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewMode {
    int LIST = 0;
    int GRID = 1;
    int DETAIL = 2;
}
