/*
 * Declares an empty interface with one annotation and no members.
 */
package com.squareup.moshi;

@va.j_2
interface b0_2 {}
