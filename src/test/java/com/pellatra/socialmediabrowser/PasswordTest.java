/*
 * Drives the password screen through each mode by pressing its keypad buttons. It checks the
 * outcome in DatabaseHelper's settings, where row 0 holds the lock flag and rows 1 to 4 hold one
 * PIN digit each. Screens for set, change and remove are opened from the intent that
 * MainActivity's menu started, so the item-to-mode mapping is tested too. A refused PIN must show
 * the error toast, keep the screen open and clear the entered dots.
 */
package com.pellatra.socialmediabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * setup() runs the full create-to-resume cycle, so the screen has read its from_where mode
     * before any key is pressed.
     */
    private static password open(Intent intent) {
        return Robolectric.buildActivity(password.class, intent).setup().get();
    }

    private static password fromMenu(int item) {
        MainActivity main = MainActivityTest.start();
        ((Toolbar) main.findViewById(R.id.toolbarmainac)).getMenu().performIdentifierAction(item, 0);
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Presses the keys num0-num9, numd (d) and numc (c). */
    private static void press(password pad, String keys) {
        for (char key : keys.toCharArray()) {
            // Keys resolve to view ids by name at run time, so "c" presses numc. getIdentifier
            // returns 0 for an unknown name, so a stray character fails the test.
            pad.findViewById(pad.getResources().getIdentifier("num" + key, "id", pad.getPackageName())).performClick();
        }
    }

    private void lockWith1234() {
        // This writes straight to the settings table: lock flag "true" and digits 1, 2, 3, 4 in
        // rows 1 to 4. That is the PIN the unlock, change and remove tests must match.
        db.setSetting(0, "true");
        for (int i = 1; i <= 4; i++) {
            db.setSetting(i, String.valueOf(i));
        }
    }

    private void assertPin(String lock, String pin) {
        assertEquals(lock, db.getSetting(0));
        // Joining rows 1 to 4 gives the stored PIN as one string, "0000" while the defaults are
        // untouched.
        assertEquals(pin, db.getSetting(1) + db.getSetting(2) + db.getSetting(3) + db.getSetting(4));
    }

    private static void assertRefused(password pad) {
        assertEquals("Please enter correct password", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());
        // An empty first dot shows the entry was reset for a new try.
        assertEquals("", pad.dot1.getText().toString());
    }

    @Test
    public void setAsksForAMatchingConfirmation() {
        password pad = fromMenu(R.id.pin_set);
        // The first four keys are the new PIN and the next four the confirmation. 1243 differs
        // from 1234, so nothing is saved.
        press(pad, "12341243");
        assertRefused(pad);
        assertPin("false", "0000");
        press(pad, "1234");
        assertTrue(pad.isFinishing());
        assertPin("true", "1234");
    }

    @Test
    public void deleteAndClearDuringTheConfirmationTakeBackOnlyItsDigits() {
        password pad = fromMenu(R.id.pin_set);
        // The confirmation goes 9, clear (empty), 1 2 3, delete (1 2), then 3 4, which ends at
        // 1234 and matches. The first stage's digits survive both keys.
        press(pad, "1234" + "9c123d34");
        assertTrue(pad.isFinishing());
        assertPin("true", "1234");
    }

    @Test
    public void backStepsToTheFirstStageOfSetThenCloses() {
        password pad = fromMenu(R.id.pin_set);
        press(pad, "1234");
        // The first back returns to the first stage of set instead of closing.
        pad.onBackPressed();
        assertEquals("Enter your password", pad.title.getText().toString());
        assertFalse(pad.isFinishing());
        pad.onBackPressed();
        assertTrue(pad.isFinishing());
    }

    @Test
    public void theLockOpensOnlyForTheSavedPin() {
        lockWith1234();
        Intent started = shadowOf(MainActivityTest.start()).getNextStartedActivity();
        // 5 is only a fallback, so a missing extra fails this check. Launching with the lock on
        // asks for mode 2.
        assertEquals(2, started.getIntExtra("from_where", 5));
        password pad = open(started);
        press(pad, "4321");
        assertRefused(pad);
        press(pad, "1234");
        assertTrue(pad.isFinishing());
    }

    @Test
    public void changeNeedsTheCurrentPinThenAConfirmedNewOne() {
        lockWith1234();
        password pad = fromMenu(R.id.pin_change);
        // 0000 is not the stored 1234, so the change stays on its first stage.
        press(pad, "0000");
        assertRefused(pad);
        press(pad, "1234");
        assertEquals("Enter new password", pad.title.getText().toString());
        // The new PIN 5678, then the same four digits as confirmation.
        press(pad, "56785678");
        assertTrue(pad.isFinishing());
        assertPin("true", "5678");
    }

    @Test
    public void removeNeedsTheCurrentPin() {
        lockWith1234();
        password pad = fromMenu(R.id.pin_remove);
        press(pad, "4321");
        assertRefused(pad);
        press(pad, "1234");
        assertTrue(pad.isFinishing());
        // Removing turns the lock flag off but leaves the old digits in rows 1 to 4.
        assertPin("false", "1234");
    }

    @Test
    public void aMissingModeClosesTheScreen() {
        // The intent has no from_where extra at all.
        password pad = open(new Intent(RuntimeEnvironment.getApplication(), password.class));
        assertEquals("An unexpected error occurred", ShadowToast.getTextOfLatestToast());
        assertTrue(pad.isFinishing());
    }
}
