/*
 * Builds the navigation enter and exit transitions; both pass the same motion-spec threshold of
 * one packed into each axis.
 */
package ui.transition

import animation.EnterDirection
import animation.EnterEffect
import animation.EnterTransitionFactory
import animation.ExitDirection
import animation.ExitTransitionFactory
import animation.NavGraphScope
import animation.enterEffect
import geometry.Bounds
import packing.packInts
import spec.motionSpec
import androidx.navigation.NavBackStackEntry

/**
 * Calls enterEffect with its default arguments.
 */
fun defaultEnterEffect(): EnterEffect = enterEffect()

// The motion spec's threshold is one unit on both axes.
internal fun NavGraphScope<NavBackStackEntry>.enterTransition(): EnterTransitionFactory =
    enter(EnterDirection, motionSpec(threshold = Bounds(packInts(1, 1))))

/**
 * Mirrors enterTransition using exit and ExitDirection, calling motionSpec again on each
 * invocation.
 */
internal fun NavGraphScope<NavBackStackEntry>.exitTransition(): ExitTransitionFactory =
    exit(ExitDirection, motionSpec(threshold = Bounds(packInts(1, 1))))
