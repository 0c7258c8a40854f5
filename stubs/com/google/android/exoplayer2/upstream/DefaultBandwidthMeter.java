// STAND-IN for the old ExoPlayer 2 API (com.google.android.exoplayer2 as MWVideoActivity calls it;
// the registry serves only later 2.x versions, with another API). A renderer isn't needed to run
// the app, so nothing is decoded or drawn: the bandwidth estimate that adaptive track choices read.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
