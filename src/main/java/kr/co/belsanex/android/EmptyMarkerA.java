package kr.co.belsanex.android;

/**
 * Final class with no members; it carries no state or behavior.
 */
public final class EmptyMarkerA {
	// intentionally empty
}
