/*
 * Declares an empty class carrying the data binding library's BindingBuildInfo marker.
 */
package com.torsalor.mop;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingComponent {
}
