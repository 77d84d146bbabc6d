/*
 * Checks initial-consonant search on theater names. A query can mix bare initials with whole
 * syllables, must match consecutive syllables in order, and can match anywhere in the name.
 */
package com.torsalor.mop.common.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The theater search: initial consonants (chosung) match the syllables that start with them. */
@RunWith(RobolectricTestRunner.class)
public class SearchUtilsTest {
    private final SearchUtils search = SearchUtils.INSTANCE;

    @Test
    public void initialConsonantsMatchSyllablesAnywhereInTheName() {
        // ㄱㄴ matches 강남, two adjacent syllables in the name's second word.
        assertTrue(search.containsChosung("중앙극장 강남", "ㄱㄴ"));
        assertTrue(search.containsChosung("중앙극장 강남", "극장 강"));
        // Mixed query: ㄱㅈ matches 극장, the space matches the space, and 강ㄴ matches 강남.
        assertTrue(search.containsChosung("중앙극장 강남", "ㄱㅈ 강ㄴ"));
        // Reversed order does not match.
        assertFalse(search.containsChosung("중앙극장 강남", "ㄴㄱ"));
        assertFalse("a double consonant is its own initial", search.containsChosung("강남", "ㄲ"));
        // A query longer than the name fails.
        assertFalse(search.containsChosung("강남", "강남역"));
    }
}
