package kr.co.belsanex.android;

/**
 * Final class with no members; it carries no state or behavior.
 */
public final class EmptyMarkerB {
	// intentionally empty
}
