/*
 * Marker interface with no methods; implementing it lets a class fill ShareModel's data.
 */
package com.torsalor.mop.data.model;

public interface ShareData {

}
