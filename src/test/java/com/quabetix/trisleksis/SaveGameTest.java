/*
 * Pins down SaveGame's behaviour. Star counts survive both the byte form and the JSON string form,
 * and counts are clamped on the way in. A union keeps the larger count of each level, empty or
 * unparsable text gives an empty save, and a version other than "1.1" is refused with a runtime
 * exception.
 */
package com.quabetix.trisleksis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SaveGame's JSON form and its rules. */
@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {
    @Test
    public void roundTripsThroughJson() {
        SaveGame save = new SaveGame();
        save.setLevelStars(2, 5, 3);
        SaveGame loaded = new SaveGame(save.toBytes());
        assertEquals(3, loaded.getLevelStars(2, 5));
        // Reading through the string form with the key "2-5" only passes if the pair (2, 5) and
        // that key name one level.
        assertEquals(3, new SaveGame(save.toString()).getLevelStars("2-5"));
    }

    @Test
    public void clampsStars() {
        SaveGame save = new SaveGame();
        save.setLevelStars("1-1", 1000000);
        assertEquals(SaveGame.MAX_STARS, save.getLevelStars("1-1"));
        save.setLevelStars("1-1", -5);
        // -5 is clamped to zero, which leaves the only level empty, so the save counts as zero.
        assertTrue(save.isZero());
    }

    @Test
    public void unionKeepsTheHigherCount() {
        SaveGame mine = new SaveGame("{\"version\":\"1.1\",\"levels\":{\"1-1\":2}}");
        SaveGame yours = new SaveGame("{\"version\":\"1.1\",\"levels\":{\"1-1\":3,\"1-2\":1}}");
        SaveGame both = mine.unionWith(yours);
        assertEquals(3, both.getLevelStars("1-1"));
        assertEquals(1, both.getLevelStars("1-2"));
        assertEquals(2, mine.getLevelStars("1-1"));
    }

    @Test
    public void emptyOrMalformedInputGivesAnEmptySave() {
        assertTrue(new SaveGame("").isZero());
        assertTrue(new SaveGame("{not json").isZero());
        assertTrue(new SaveGame("{\"levels\":{}}").isZero());
    }

    @Test(expected = RuntimeException.class)
    public void refusesAnotherVersion() {
        new SaveGame("{\"version\":\"2.0\",\"levels\":{}}");
    }
}
