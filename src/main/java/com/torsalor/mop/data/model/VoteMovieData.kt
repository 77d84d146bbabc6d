/*
 * Immutable value pairing a url with a vote count and two boolean flags.
 */
package com.torsalor.mop.data.model

data class VoteMovieData(
    val url: String,
    val voteCount: Int,
    val isPick: Boolean,
    val hideAt: Boolean
)
