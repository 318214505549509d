/*
 * Four playback states; declaration order gives ordinals Stopped 0, Preparing 1, Playing 2 and
 * Paused 3.
 */
package net.mivorio.dev608332.app599081;

enum PlaybackState {
	Stopped,
	Preparing,
	Playing,
	Paused
}
