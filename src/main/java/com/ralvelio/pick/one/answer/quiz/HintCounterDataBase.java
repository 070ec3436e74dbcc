/*
 * Keeps per-question flags for three hint kinds (remove letter, fill letter, answer) for each of
 * levels 1 to 6, as digit strings in refrenceWrapper's record store under one key per level and
 * hint kind. Each get method reads its record; when none is stored, it writes a default string of
 * '0' characters and returns it, so show and update always have a record to index. A show method
 * returns the digit at one position. An update method rebuilds the record with a 1 at one position
 * and writes it back. The dispatch methods at the end pick the level from
 * refrenceWrapper.getGameHandler().levelValue, so that value must be set before they are called.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;

public class HintCounterDataBase {

    /**
     * Every read, write and level lookup in this class goes through this reference. It must be
     * non-null before any method other than the constructor runs, or the first call throws
     * NullPointerException.
     */
    RefrenceWrapper refrenceWrapper;

    /**
     * Only stores the wrapper. No record is read or created here; each record is created on the
     * first call to its get method.
     */
    public HintCounterDataBase(RefrenceWrapper refrenceWrapper) {
        this.refrenceWrapper = refrenceWrapper;

    }

    // Each record is a string of '0'/'1' flags, one per question of the level

    //LEVEL 1
    //Remove Letter Hint
    public String getRemoveLetterHintString1(Activity activity) {
        // A null result means nothing is stored under this key yet. Any non-null string is
        // returned unchanged, even an empty or short one, so show and update depend on what was
        // stored earlier.
        String countString = refrenceWrapper.getRecordStore(activity,
                "REMOVE_LETER_LEVEL1");
        if (countString == null) {
            // A default string of '0' characters means no question has the flag set.
            countString = "000000000000000000000000000000";
            // Writing the default back means later calls find a stored record, so the default is
            // written only once rather than on every read.
            setRemoveLetterHintString1(activity, countString);
        }
        return countString;
    }

    /**
     * Replaces the whole record under the level-1 remove key. The string is stored without any
     * check of its length or characters, so later show and update calls rely on it holding only
     * digits.
     */
    public void setRemoveLetterHintString1(Activity activity, String countString) {
        refrenceWrapper
                .addRecordStore(activity, "REMOVE_LETER_LEVEL1", countString);
    }

    /**
     * Each call goes through the get method, so the first call for a level creates its default
     * record. Example: with record "0010..." and index 2, the result is 1, and index 0 gives 0.
     */
    public int showRemoveLetterHintString1(int index, Activity activity) {
        String countString = getRemoveLetterHintString1(activity);
        // A '0' gives 0 and a '1' gives 1. Any other non-digit throws NumberFormatException. An index
        // that is negative or at or past the record length throws StringIndexOutOfBoundsException.
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Copies the first 30 digits of the record into a new string and forces position index to 1.
     * Example: record "0100..." with index 2 becomes "0110...". Calling again with index 2 changes
     * nothing, and an index below 0 or at 30 or above rewrites the digits with no flag changed.
     */
    public void updateRemoveLetterHintString1(int index, Activity activity) {
        String tempString = "";

        String countString = getRemoveLetterHintString1(activity);

        // The bound is fixed at 30 rather than taken from the record. A stored record shorter than
        // 30 throws StringIndexOutOfBoundsException before anything is written, and characters
        // after position 29 are left out of the new record.
        for (int i = 0; i < 30; i++) {
            // Each character is parsed and then appended back as its digit value. A non-digit
            // throws NumberFormatException, which stops the update before the write, so the stored
            // record stays as it was.
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                // Appending the int 1 adds the character '1'. A flag that is already 1 stays 1, so
                // repeated updates for one question give the same record.
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        // Storage changes only here, in one write made after all 30 positions have been read.
        setRemoveLetterHintString1(activity, tempString);

    }


    //Fill Letter Hint
    public String getFillLetterHintString1(Activity activity) {
        // Works like the level-1 remove record, but under its own key, so the fill flags for a
        // question are independent of its remove and answer flags.
        String countString = refrenceWrapper.getRecordStore(activity,
                "FILL_LETER_LEVEL1");
        if (countString == null) {
            countString = "000000000000000000000000000000";
            setFillLetterHintString1(activity, countString);
        }
        return countString;
    }

    public void setFillLetterHintString1(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "FILL_LETER_LEVEL1",
                countString);
    }

    /**
     * Returns 0 or 1 for a stored '0' or '1'. An index outside the record's length throws
     * StringIndexOutOfBoundsException rather than returning 0.
     */
    public int showFillLetterHintString1(int index, Activity activity) {
        String countString = getFillLetterHintString1(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Example: index 29 sets the last of the 30 copied positions. Index 30 falls outside the loop,
     * so the record is written back with its digits unchanged.
     */
    public void updateFillLetterHintString1(int index, Activity activity) {
        String tempString = "";

        String countString = getFillLetterHintString1(activity);

        // Same fixed bound of 30 as the level-1 remove record. The two records must stay the same
        // length for both loops to read them fully.
        for (int i = 0; i < 30; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setFillLetterHintString1(activity, tempString);

    }


    //Answer Hint
    public String getAnswerHintString1(Activity activity) {
        // Third level-1 record, read and created on demand in the same way as the remove and fill
        // records.
        String countString = refrenceWrapper.getRecordStore(activity,
                "ANSWER_LEVEL1");
        if (countString == null) {
            countString = "000000000000000000000000000000";
            setAnswerHintString1(activity, countString);
        }
        return countString;
    }

    public void setAnswerHintString1(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "ANSWER_LEVEL1", countString);
    }

    /**
     * The result is an int, not a boolean. A caller comparing it with 1 also sees any other digit
     * that set may have stored, such as 5 from a record "005...".
     */
    public int showAnswerHintString1(int index, Activity activity) {
        String countString = getAnswerHintString1(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * A read-modify-write of the level-1 answer record. The read through the get method creates
     * the default record first if none exists, so the loop always has a string to read.
     */
    public void updateAnswerHintString1(int index, Activity activity) {
        String tempString = "";

        String countString = getAnswerHintString1(activity);

        // Position index becomes 1, and every other position keeps its parsed digit. Example:
        // "1000..." with index 1 gives "1100...".
        for (int i = 0; i < 30; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setAnswerHintString1(activity, tempString);

    }


    //LEVEL 2
    //Remove Letter Hint
    public String getRemoveLetterHintString2(Activity activity) {
        // Level 2 uses its own key, so its flags are kept separately from level 1 even for the
        // same index.
        String countString = refrenceWrapper.getRecordStore(activity,
                "REMOVE_LETER_LEVEL2");
        if (countString == null) {
            // The level-2 default is longer than level 1's, to match the loop bound of 40 used by
            // update.
            countString = "0000000000000000000000000000000000000000";
            setRemoveLetterHintString2(activity, countString);
        }
        return countString;
    }

    public void setRemoveLetterHintString2(Activity activity, String countString) {
        refrenceWrapper
                .addRecordStore(activity, "REMOVE_LETER_LEVEL2", countString);
    }

    /**
     * The index is used as given. Valid positions depend on the stored record, and on a level-2
     * record written by update they are 0 to 39.
     */
    public int showRemoveLetterHintString2(int index, Activity activity) {
        String countString = getRemoveLetterHintString2(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Same rebuild as the level-1 version, over 40 positions. Example: index 39 sets the last
     * position, and index 40 leaves every digit as it was.
     */
    public void updateRemoveLetterHintString2(int index, Activity activity) {
        String tempString = "";

        String countString = getRemoveLetterHintString2(activity);

        // The bound is 40, so a level-2 record stored through set with fewer than 40 characters
        // makes this update throw before writing.
        for (int i = 0; i < 40; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setRemoveLetterHintString2(activity, tempString);

    }


    //Fill Letter Hint

    public String getFillLetterHintString2(Activity activity) {
        // Reads the level-2 fill record, and on the first read stores and returns the level-2
        // default.
        String countString = refrenceWrapper.getRecordStore(activity,
                "FILL_LETER_LEVEL2");
        if (countString == null) {
            countString = "0000000000000000000000000000000000000000";
            setFillLetterHintString2(activity, countString);
        }
        return countString;
    }

    public void setFillLetterHintString2(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "FILL_LETER_LEVEL2",
                countString);
    }

    /**
     * Throws instead of returning when the record holds a non-digit at index, because
     * Integer.parseInt gets a one-character string that is not a number.
     */
    public int showFillLetterHintString2(int index, Activity activity) {
        String countString = getFillLetterHintString2(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * The rebuilt record always has exactly 40 characters, whatever length the stored one had, as
     * long as it had at least 40.
     */
    public void updateFillLetterHintString2(int index, Activity activity) {
        String tempString = "";

        String countString = getFillLetterHintString2(activity);

        for (int i = 0; i < 40; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setFillLetterHintString2(activity, tempString);

    }

    //Answer Hint
    public String getAnswerHintString2(Activity activity) {
        // Level-2 answer record, created on the first read in the same way as the other records.
        String countString = refrenceWrapper.getRecordStore(activity,
                "ANSWER_LEVEL2");
        if (countString == null) {
            countString = "0000000000000000000000000000000000000000";
            setAnswerHintString2(activity, countString);
        }
        return countString;
    }

    public void setAnswerHintString2(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "ANSWER_LEVEL2", countString);
    }

    /**
     * Reads one digit of the level-2 answer record, calling the get method and so the record store
     * on every call.
     */
    public int showAnswerHintString2(int index, Activity activity) {
        String countString = getAnswerHintString2(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Each update does a full read and a full write of the level-2 answer record, even when the
     * flag at index is already 1.
     */
    public void updateAnswerHintString2(int index, Activity activity) {
        String tempString = "";

        String countString = getAnswerHintString2(activity);

        for (int i = 0; i < 40; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setAnswerHintString2(activity, tempString);

    }


    //LEVEL 3
    //Remove Letter Hint
    public String getRemoveLetterHintString3(Activity activity) {
        // The level-3 records follow the same pattern with a loop bound of 60.
        String countString = refrenceWrapper.getRecordStore(activity,
                "REMOVE_LETER_LEVEL3");
        if (countString == null) {
            // The default length has to cover the 60 positions that update reads, or the first
            // update would throw.
            countString = "000000000000000000000000000000000000000000000000000000000000";
            setRemoveLetterHintString3(activity, countString);
        }
        return countString;
    }

    public void setRemoveLetterHintString3(Activity activity, String countString) {
        refrenceWrapper
                .addRecordStore(activity, "REMOVE_LETER_LEVEL3", countString);
    }

    /**
     * For level 3, valid indexes on a record written by update are 0 to 59.
     */
    public int showRemoveLetterHintString3(int index, Activity activity) {
        String countString = getRemoveLetterHintString3(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Sets position index in a record rebuilt from 60 digits. Example: record all '0' with index
     * 59 gives 59 '0's followed by '1'.
     */
    public void updateRemoveLetterHintString3(int index, Activity activity) {
        String tempString = "";

        String countString = getRemoveLetterHintString3(activity);

        // A fixed bound of 60 shared with the fill and answer updates of level 3.
        for (int i = 0; i < 60; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setRemoveLetterHintString3(activity, tempString);

    }


    //Fill Letter Hint
    public String getFillLetterHintString3(Activity activity) {
        // Reads the level-3 fill record under its own key and creates it with the default when it
        // is missing.
        String countString = refrenceWrapper.getRecordStore(activity,
                "FILL_LETER_LEVEL3");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000";
            setFillLetterHintString3(activity, countString);
        }
        return countString;
    }

    public void setFillLetterHintString3(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "FILL_LETER_LEVEL3",
                countString);
    }

    /**
     * Reads the level-3 fill flag at index, with the same exception behaviour as the other show
     * methods.
     */
    public int showFillLetterHintString3(int index, Activity activity) {
        String countString = getFillLetterHintString3(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-3 fill record over 60 positions and writes it back once at the end.
     */
    public void updateFillLetterHintString3(int index, Activity activity) {
        String tempString = "";

        String countString = getFillLetterHintString3(activity);

        for (int i = 0; i < 60; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setFillLetterHintString3(activity, tempString);

    }

    //Answer Hint
    public String getAnswerHintString3(Activity activity) {
        // Reads the level-3 answer record and creates it with the default when it is missing.
        String countString = refrenceWrapper.getRecordStore(activity,
                "ANSWER_LEVEL3");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000";
            setAnswerHintString3(activity, countString);
        }
        return countString;
    }

    public void setAnswerHintString3(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "ANSWER_LEVEL3", countString);
    }

    /**
     * Returns the level-3 answer flag at index, from the record read on this call.
     */
    public int showAnswerHintString3(int index, Activity activity) {
        String countString = getAnswerHintString3(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Level-3 answer update, with the same rebuild of 60 positions as the other two level-3
     * records.
     */
    public void updateAnswerHintString3(int index, Activity activity) {
        String tempString = "";

        String countString = getAnswerHintString3(activity);

        for (int i = 0; i < 60; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setAnswerHintString3(activity, tempString);

    }


    //LEVEL 4
    //Remove Letter Hint
    public String getRemoveLetterHintString4(Activity activity) {
        // The level-4 records use a loop bound of 74.
        String countString = refrenceWrapper.getRecordStore(activity,
                "REMOVE_LETER_LEVEL4");
        if (countString == null) {
            // The default needs at least 74 characters for updateRemoveLetterHintString4 to read
            // every position.
            countString = "00000000000000000000000000000000000000000000000000000000000000000000000000";
            setRemoveLetterHintString4(activity, countString);
        }
        return countString;
    }

    public void setRemoveLetterHintString4(Activity activity, String countString) {
        refrenceWrapper
                .addRecordStore(activity, "REMOVE_LETER_LEVEL4", countString);
    }

    /**
     * For level 4, valid indexes on a record written by update are 0 to 73.
     */
    public int showRemoveLetterHintString4(int index, Activity activity) {
        String countString = getRemoveLetterHintString4(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Example: index 73 sets the final position of the 74. Index 74 or above rewrites the record
     * with its digits unchanged.
     */
    public void updateRemoveLetterHintString4(int index, Activity activity) {
        String tempString = "";

        String countString = getRemoveLetterHintString4(activity);

        // A fixed bound of 74, so any record stored for level 4 must have at least that many
        // characters.
        for (int i = 0; i < 74; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setRemoveLetterHintString4(activity, tempString);

    }


    //Fill Letter Hint
    public String getFillLetterHintString4(Activity activity) {
        // Reads the level-4 fill record, creating it on the first read.
        String countString = refrenceWrapper.getRecordStore(activity,
                "FILL_LETER_LEVEL4");
        if (countString == null) {
            countString = "00000000000000000000000000000000000000000000000000000000000000000000000000";
            setFillLetterHintString4(activity, countString);
        }
        return countString;
    }

    public void setFillLetterHintString4(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "FILL_LETER_LEVEL4",
                countString);
    }

    /**
     * Reads one level-4 fill digit from the record just fetched.
     */
    public int showFillLetterHintString4(int index, Activity activity) {
        String countString = getFillLetterHintString4(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-4 fill record over its 74 positions.
     */
    public void updateFillLetterHintString4(int index, Activity activity) {
        String tempString = "";

        String countString = getFillLetterHintString4(activity);

        for (int i = 0; i < 74; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setFillLetterHintString4(activity, tempString);

    }


    //Answer Hint
    public String getAnswerHintString4(Activity activity) {
        // Reads the level-4 answer record, creating it on the first read.
        String countString = refrenceWrapper.getRecordStore(activity,
                "ANSWER_LEVEL4");
        if (countString == null) {
            countString = "00000000000000000000000000000000000000000000000000000000000000000000000000";
            setAnswerHintString4(activity, countString);
        }
        return countString;
    }

    public void setAnswerHintString4(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "ANSWER_LEVEL4", countString);
    }

    /**
     * Reads one level-4 answer digit from the record just fetched.
     */
    public int showAnswerHintString4(int index, Activity activity) {
        String countString = getAnswerHintString4(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-4 answer record over its 74 positions.
     */
    public void updateAnswerHintString4(int index, Activity activity) {
        String tempString = "";

        String countString = getAnswerHintString4(activity);

        for (int i = 0; i < 74; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setAnswerHintString4(activity, tempString);

    }

    //LEVEL 5
    //Remove Letter Hint
    public String getRemoveLetterHintString5(Activity activity) {
        // The level-5 records use a loop bound of 90.
        String countString = refrenceWrapper.getRecordStore(activity,
                "REMOVE_LETER_LEVEL5");
        if (countString == null) {
            // The default is long enough for the 90 positions that update reads.
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            setRemoveLetterHintString5(activity, countString);
        }
        return countString;
    }

    public void setRemoveLetterHintString5(Activity activity, String countString) {
        refrenceWrapper
                .addRecordStore(activity, "REMOVE_LETER_LEVEL5", countString);
    }

    /**
     * For level 5, valid indexes on a record written by update are 0 to 89.
     */
    public int showRemoveLetterHintString5(int index, Activity activity) {
        String countString = getRemoveLetterHintString5(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Example: index 0 turns "0000..." into "1000...", and every other position of the 90 is
     * copied unchanged.
     */
    public void updateRemoveLetterHintString5(int index, Activity activity) {
        String tempString = "";

        String countString = getRemoveLetterHintString5(activity);

        // A fixed bound of 90, shared by all three level-5 updates.
        for (int i = 0; i < 90; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setRemoveLetterHintString5(activity, tempString);

    }


    //Fill Letter Hint
    public String getFillLetterHintString5(Activity activity) {
        // Reads the level-5 fill record, creating it on the first read.
        String countString = refrenceWrapper.getRecordStore(activity,
                "FILL_LETER_LEVEL5");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            setFillLetterHintString5(activity, countString);
        }
        return countString;
    }

    public void setFillLetterHintString5(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "FILL_LETER_LEVEL5",
                countString);
    }

    /**
     * Reads one level-5 fill digit from the record just fetched.
     */
    public int showFillLetterHintString5(int index, Activity activity) {
        String countString = getFillLetterHintString5(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-5 fill record over 90 positions and then stores it.
     */
    public void updateFillLetterHintString5(int index, Activity activity) {
        String tempString = "";

        String countString = getFillLetterHintString5(activity);

        for (int i = 0; i < 90; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setFillLetterHintString5(activity, tempString);

    }

    //Answer Hint
    public String getAnswerHintString5(Activity activity) {
        // Reads the level-5 answer record, creating it on the first read.
        String countString = refrenceWrapper.getRecordStore(activity,
                "ANSWER_LEVEL5");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            setAnswerHintString5(activity, countString);
        }
        return countString;
    }

    public void setAnswerHintString5(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "ANSWER_LEVEL5", countString);
    }

    /**
     * Reads one level-5 answer digit from the record just fetched.
     */
    public int showAnswerHintString5(int index, Activity activity) {
        String countString = getAnswerHintString5(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-5 answer record over 90 positions and then stores it.
     */
    public void updateAnswerHintString5(int index, Activity activity) {
        String tempString = "";

        String countString = getAnswerHintString5(activity);

        for (int i = 0; i < 90; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setAnswerHintString5(activity, tempString);

    }

    //LEVEL 6
    //Remove Letter Hint
    public String getRemoveLetterHintString6(Activity activity) {
        // Level 6 has the longest records, with a loop bound of 99.
        String countString = refrenceWrapper.getRecordStore(activity,
                "REMOVE_LETER_LEVEL6");
        if (countString == null) {
            // The default must cover the 99 positions that the level-6 updates read.
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            setRemoveLetterHintString6(activity, countString);
        }
        return countString;
    }

    public void setRemoveLetterHintString6(Activity activity, String countString) {
        refrenceWrapper
                .addRecordStore(activity, "REMOVE_LETER_LEVEL6", countString);
    }

    /**
     * For level 6, valid indexes on a record written by update are 0 to 98.
     */
    public int showRemoveLetterHintString6(int index, Activity activity) {
        String countString = getRemoveLetterHintString6(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Example: index 98 sets the last position. Index 99 leaves the record's digits unchanged but
     * still writes it back.
     */
    public void updateRemoveLetterHintString6(int index, Activity activity) {
        String tempString = "";

        String countString = getRemoveLetterHintString6(activity);

        // A fixed bound of 99, shared by the three level-6 updates.
        for (int i = 0; i < 99; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setRemoveLetterHintString6(activity, tempString);

    }


    //Fill Letter Hint
    public String getFillLetterHintString6(Activity activity) {
        // Reads the level-6 fill record, creating it on the first read.
        String countString = refrenceWrapper.getRecordStore(activity,
                "FILL_LETER_LEVEL6");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            setFillLetterHintString6(activity, countString);
        }
        return countString;
    }

    public void setFillLetterHintString6(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "FILL_LETER_LEVEL6",
                countString);
    }

    /**
     * Reads one level-6 fill digit from the record just fetched.
     */
    public int showFillLetterHintString6(int index, Activity activity) {
        String countString = getFillLetterHintString6(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-6 fill record over 99 positions and then stores it.
     */
    public void updateFillLetterHintString6(int index, Activity activity) {
        String tempString = "";

        String countString = getFillLetterHintString6(activity);

        for (int i = 0; i < 99; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setFillLetterHintString6(activity, tempString);

    }


    //Answer Hint
    public String getAnswerHintString6(Activity activity) {
        // Reads the level-6 answer record, creating it on the first read.
        String countString = refrenceWrapper.getRecordStore(activity,
                "ANSWER_LEVEL6");
        if (countString == null) {
            countString = "000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            setAnswerHintString6(activity, countString);
        }
        return countString;
    }

    public void setAnswerHintString6(Activity activity, String countString) {
        refrenceWrapper.addRecordStore(activity, "ANSWER_LEVEL6", countString);
    }

    /**
     * Reads one level-6 answer digit from the record just fetched.
     */
    public int showAnswerHintString6(int index, Activity activity) {
        String countString = getAnswerHintString6(activity);
        int answerInt = Integer.parseInt(""
                + countString.charAt(index));
        return answerInt;
    }

    /**
     * Rebuilds the level-6 answer record over 99 positions and then stores it.
     */
    public void updateAnswerHintString6(int index, Activity activity) {
        String tempString = "";

        String countString = getAnswerHintString6(activity);

        for (int i = 0; i < 99; i++) {
            int loopCharacterInt = Integer.parseInt(""
                    + countString.charAt(i));
            if (i == index) {
                tempString = tempString + 1;
            } else {
                tempString = tempString + loopCharacterInt;


            }
        }
        setAnswerHintString6(activity, tempString);

    }


    /**
     * Passes index unchanged to the show method for the current level. Example: levelValue 3 with
     * index 5 returns character 5 of the level-3 remove record. The valid index range depends on
     * the level, for example up to 29 for level 1 and up to 98 for level 6.
     */
    public int showRemoveHintCounter(int index, Activity activity) {

        // The level is read again on every call, so a change to levelValue between calls switches
        // which record is used.
        int levelValue = refrenceWrapper.getGameHandler().levelValue;

        // Stays 0 when levelValue is outside 1 to 6, so an unknown level gives the same result as
        // an unset flag, and no record is read or created.
        int returnValue = 0;

        if(levelValue==1)
            returnValue = showRemoveLetterHintString1(index, activity);
        else if(levelValue==2)
            returnValue = showRemoveLetterHintString2(index,activity);
        else if(levelValue==3)
            returnValue = showRemoveLetterHintString3(index,activity);
        else  if(levelValue==4)
            returnValue = showRemoveLetterHintString4(index,activity);
        else  if(levelValue==5)
            returnValue = showRemoveLetterHintString5(index,activity);
        else  if(levelValue==6)
            returnValue = showRemoveLetterHintString6(index,activity);

        return returnValue;
    }

    /**
     * Same dispatch as showRemoveHintCounter but for fill records. An index valid for a higher
     * level can throw on a lower level's shorter record.
     */
    public int showFillLetterHintCounter(int index, Activity activity) {

        int levelValue = refrenceWrapper.getGameHandler().levelValue;

        int returnValue = 0;

        if(levelValue==1)
            returnValue = showFillLetterHintString1(index, activity);
        else if(levelValue==2)
            returnValue = showFillLetterHintString2(index,activity);
        else if(levelValue==3)
            returnValue = showFillLetterHintString3(index,activity);
        else if(levelValue==4)
            returnValue = showFillLetterHintString4(index,activity);
        else if(levelValue==5)
            returnValue = showFillLetterHintString5(index,activity);
        else if(levelValue==6)
            returnValue = showFillLetterHintString6(index,activity);

        return returnValue;
    }

    /**
     * Same dispatch for answer records. Example: levelValue 7 returns 0 without touching the
     * record store.
     */
    public int showAnswerHintCounter(int index, Activity activity) {

        int levelValue = refrenceWrapper.getGameHandler().levelValue;

        int returnValue = 0;

        if(levelValue==1)
            returnValue = showAnswerHintString1(index, activity);
        else if(levelValue==2)
            returnValue = showAnswerHintString2(index,activity);
        else if(levelValue==3)
            returnValue = showAnswerHintString3(index,activity);
        else  if(levelValue==4)
            returnValue = showAnswerHintString4(index,activity);
        else  if(levelValue==5)
            returnValue = showAnswerHintString5(index,activity);
        else  if(levelValue==6)
            returnValue = showAnswerHintString6(index,activity);

        return returnValue;
    }

    /**
     * Sets the flag in the current level's remove record. When levelValue is outside 1 to 6, no
     * branch runs and nothing is stored.
     */
    public void updateRemoveHintCounter(int index, Activity activity) {

        int levelValue = refrenceWrapper.getGameHandler().levelValue;


        if(levelValue==1)
            updateRemoveLetterHintString1(index, activity);
        else if(levelValue==2)
            updateRemoveLetterHintString2(index, activity);
        else if(levelValue==3)
            updateRemoveLetterHintString3(index, activity);
        else  if(levelValue==4)
            updateRemoveLetterHintString4(index, activity);
        else  if(levelValue==5)
            updateRemoveLetterHintString5(index, activity);
        else  if(levelValue==6)
            updateRemoveLetterHintString6(index, activity);

    }

    /**
     * Sets the flag in the current level's fill record. Exceptions from the level method, such as
     * a short or non-digit record, pass straight to the caller.
     */
    public void updateFillLetterHintCounter(int index, Activity activity) {

        int levelValue = refrenceWrapper.getGameHandler().levelValue;

        if(levelValue==1)
            updateFillLetterHintString1(index, activity);
        else if(levelValue==2)
            updateFillLetterHintString2(index,activity);
        else if(levelValue==3)
            updateFillLetterHintString3(index,activity);
        else if(levelValue==4)
            updateFillLetterHintString4(index,activity);
        else if(levelValue==5)
            updateFillLetterHintString5(index,activity);
        else if(levelValue==6)
            updateFillLetterHintString6(index,activity);

    }

    /**
     * Sets the flag in the current level's answer record. A later showAnswerHintCounter with the
     * same level and index returns 1.
     */
    public void updateAnswerHintCounter(int index, Activity activity) {

        int levelValue = refrenceWrapper.getGameHandler().levelValue;

        if(levelValue==1)
            updateAnswerHintString1(index, activity);
        else if(levelValue==2)
            updateAnswerHintString2(index,activity);
        else if(levelValue==3)
            updateAnswerHintString3(index,activity);
        else if(levelValue==4)
            updateAnswerHintString4(index,activity);
        else if(levelValue==5)
            updateAnswerHintString5(index,activity);
        else if(levelValue==6)
            updateAnswerHintString6(index,activity);

    }

}
