/*
 * Runs a four-digit PIN screen whose mode comes from the intent extra from_where. Mode 0 changes
 * the PIN after checking the old one, 1 sets a first PIN and turns the lock flag on, 2 checks the
 * PIN and finishes, and 3 checks it and turns the lock flag off. Key presses go through click_num
 * to addAt, which fills one of two arrays depending on step and, on the fourth digit, compares or
 * advances step. The saved PIN and flag live in DatabaseHelper settings 1 to 4 and 0.
 */
package com.pellatra.socialmediabrowser;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

public class password extends android.support.v7.app.AppCompatActivity {

    /**
     * Index of the next digit, from 0 to 3; reset to 0 whenever four digits are handled or the
     * entry is cleared.
     */
    public int position = 0;
    public int mode = 5;
    /**
     * Stage within the mode. Step 1 writes into storeIt, and every other step writes into store.
     */
    public int step = 1;

    private DatabaseHelper dbHelper;

    /**
     * storec holds the saved PIN that onCreate reads for modes 0, 2 and 3.
     */
    private int[] store = new int[4];
    private int[] storeIt = new int[4];
    private int[] storec = new int[4];

    public TextView dot1;
    public TextView dot2;
    public TextView dot3;
    public TextView dot4;
    public TextView title;
    public ImageView backbutton;

    private void addAt(int i, int val) {
        TextView thisDot = i == 0 ? dot1 : i == 1 ? dot2 : i == 2 ? dot3 : dot4;

        thisDot.setText("*");

        // Example for mode 0: step 0 fills store with the old PIN, step 1 fills storeIt with the
        // new one, and step 2 fills store again with the confirmation.
        if(step != 1) {
            store[position] = val;
        }
        else {
            storeIt[position] = val;
        }
        position++;

        boolean check;
        // After the fourth digit, each matching branch clears the dots and resets position. The
        // arrays are not cleared but get overwritten digit by digit on the next entry.
        if(position == 4) {
            // Checks the old PIN. On a match the next four digits become the new PIN; on a
            // mismatch step stays 0 so the user retries.
            if(mode == 0 && step == 0) {
                check = Arrays.equals(store, storec);
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                if(check) {
                    title.setText(getResources().getString(R.string.Enter_new_password));
                    step++;
                    return;
                }

                Snackbar.make(findViewById(R.id.re_pass), getResources().getString(R.string.Please_enter_correct_passwort), Snackbar.LENGTH_LONG).show();
            } else if(mode == 0 && step == 1) {
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                title.setText(getResources().getString(R.string.Enter_Confirm_password));
                step++;
                backbutton.setVisibility(View.VISIBLE);
            } else if(mode == 0){
                // The confirmation must equal the new PIN in storeIt, so savePin can write store,
                // which then holds the same digits.
                check = Arrays.equals(store, storeIt);
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                if(check) {
                    savePin();
                    return;
                }

                Snackbar.make(findViewById(R.id.re_pass), getResources().getString(R.string.Please_enter_correct_passwort), Snackbar.LENGTH_LONG).show();
            } else if(mode == 1 && step == 0) {
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                title.setText(getResources().getString(R.string.Enter_Confirm_password));
                step++;
                backbutton.setVisibility(View.VISIBLE);
            } else if(mode == 1){
                // Only a matching confirmation turns the lock flag on, and the flag is written
                // before the digits.
                check = Arrays.equals(store, storeIt);
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                if(check) {
                    dbHelper.setSetting(0, "true");
                    savePin();
                    return;
                }

                Snackbar.make(findViewById(R.id.re_pass), getResources().getString(R.string.Please_enter_correct_passwort), Snackbar.LENGTH_LONG).show();
            } else if(mode == 2) {
                check = Arrays.equals(store, storec);
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                if(check) {
                    finish();
                    return;
                }

                Snackbar.make(findViewById(R.id.re_pass), getResources().getString(R.string.Please_enter_correct_passwort), Snackbar.LENGTH_LONG).show();
            } else if(mode == 3) {
                check = Arrays.equals(store, storec);
                dot1.setText("");
                dot2.setText("");
                dot3.setText("");
                dot4.setText("");
                position = 0;

                if(check) {
                    dbHelper.setSetting(0, "false");
                    finish();
                    return;
                }

                Snackbar.make(findViewById(R.id.re_pass), getResources().getString(R.string.Please_enter_correct_passwort), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Saves the four digits in settings 1 to 4 and closes the screen.
     */
    private void savePin() {
        // Digit i goes to setting i + 1, the same order onCreate uses to read them into storec.
        for (int i = 0; i < 4; i++) {
            dbHelper.setSetting(i + 1, String.valueOf(store[i]));
        }
        finish();
    }

    /**
     * Maps the pressed view's id to an action: digits go to addAt at the current position, numd
     * removes the last digit, and numc clears the whole entry.
     */
    public void click_num(View view) {
        int vid = view.getId();

        if(vid == R.id.num1) {
            addAt(position, 1);
        } else if(vid == R.id.num2) {
            addAt(position, 2);
        } else if(vid == R.id.num3) {
            addAt(position, 3);
        } else if(vid == R.id.num4) {
            addAt(position, 4);
        } else if(vid == R.id.num5) {
            addAt(position, 5);
        } else if(vid == R.id.num6) {
            addAt(position, 6);
        } else if(vid == R.id.num7) {
            addAt(position, 7);
        } else if(vid == R.id.num8) {
            addAt(position, 8);
        } else if(vid == R.id.num9) {
            addAt(position, 9);
        } else if(vid == R.id.num0) {
            addAt(position, 0);
        } else if(vid == R.id.numd) {
            if(position > 0) {
                position--;

                TextView lastDot = position == 0 ? dot1 : position == 1 ? dot2 : position == 2 ? dot3 : dot4;

                lastDot.setText("");
                // Clears the array that the current step fills.
                (step == 1 ? storeIt : store)[position] = 0;
            }
        } else if(vid == R.id.numc) {
            dot1.setText("");
            dot2.setText("");
            dot3.setText("");
            dot4.setText("");
            position = 0;

            // Clears only the array the current step writes, so an earlier entry such as the new
            // PIN in storeIt stays intact.
            Arrays.fill(step == 1 ? storeIt : store, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns from confirmation to the previous entry in modes 0 and 1, and finishes on
        // an earlier step. Modes 2 and 3 match no branch, so back leaves the screen open.
        if(mode == 0 && step == 2) {
            backbutton.setVisibility(View.INVISIBLE);
            step--;
            title.setText(getResources().getString(R.string.Enter_new_password));

            dot1.setText("");
            dot2.setText("");
            dot3.setText("");
            dot4.setText("");
            position = 0;
        } else if(mode == 0 && step == 1) {
            finish();
        } else if(mode == 0 && step == 0) {
            finish();
        } else if(mode == 1 && step == 0) {
            finish();
        } else if(mode == 1){
            backbutton.setVisibility(View.INVISIBLE);
            step--;
            dot1.setText("");
            dot2.setText("");
            dot3.setText("");
            dot4.setText("");
            position = 0;

            title.setText(getResources().getString(R.string.Enter_your_password));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The content-transitions feature has to be requested before any content is set, so
            // this comes before super.onCreate and setContentView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            explode.setDuration(500L);
            getWindow().setEnterTransition(explode);
        }
        setContentView(R.layout.activity_password);

        dot1 = (TextView) findViewById(R.id.pas1);
        dot2 = (TextView) findViewById(R.id.pas2);
        dot3 = (TextView) findViewById(R.id.pas3);
        dot4 = (TextView) findViewById(R.id.pas4);
        title = (TextView) findViewById(R.id.title);
        backbutton = (ImageView) findViewById(R.id.back_pass);

        dbHelper = new DatabaseHelper(this);

        // step briefly holds the raw extra; 5 means the extra was missing, and the screen finishes
        // after a toast.
        step = getIntent().getIntExtra("from_where", 5);
        if(step == 5) {
            Toast.makeText(this, "An unexpected error occurred", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            mode = step;
            // Mode 1 starts at step 0. Modes 0, 2 and 3 keep step equal to the mode and load the
            // saved PIN. If a setting does not parse as a number, loading stops there and the
            // remaining storec digits stay 0.
            if(step != 0 && step != 2 && step != 3) {
                if(step == 1) {
                    step = 0;
                }
            } else {
                try {
                    storec[0] = Integer.parseInt(dbHelper.getSetting(1));
                    storec[1] = Integer.parseInt(dbHelper.getSetting(2));
                    storec[2] = Integer.parseInt(dbHelper.getSetting(3));
                    storec[3] = Integer.parseInt(dbHelper.getSetting(4));
                } catch (Exception e) {
                }
            }

            // Hidden until a confirmation step is reached, where addAt makes it visible.
            backbutton.setVisibility(View.INVISIBLE);
            backbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the step-back branches of onBackPressed. The button is visible only
                    // on a confirmation step, so step-- returns to the previous entry.
                    if(mode == 0) {
                        backbutton.setVisibility(View.INVISIBLE);
                        step--;
                        dot1.setText("");
                        dot2.setText("");
                        dot3.setText("");
                        dot4.setText("");
                        position = 0;

                        title.setText(getResources().getString(R.string.Enter_new_password));
                    } else if(mode == 1){
                        backbutton.setVisibility(View.INVISIBLE);
                        step--;
                        dot1.setText("");
                        dot2.setText("");
                        dot3.setText("");
                        dot4.setText("");
                        position = 0;

                        title.setText(getResources().getString(R.string.Enter_your_password));
                    }
                }

            });
        }
    }
}
