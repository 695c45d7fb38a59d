/*
 * Saves and restores ConsultHistoryQuestionActivity's type, patient_id and is_read in a Bundle,
 * under keys prefixed with BASE_KEY so they cannot clash with other entries. Restoring from a null
 * Bundle, as on a first launch, changes nothing.
 */
package com.lanrelor.shaoxing.activity.consult;

import android.os.Bundle;

final class ConsultHistoryQuestionActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.shaoxing.activity.consult.ConsultHistoryQuestionActivity$$Icicle.";

    private ConsultHistoryQuestionActivity$$Icicle() {
    }

    public static void saveInstanceState(ConsultHistoryQuestionActivity target, Bundle state) {
        state.putInt(BASE_KEY + "type", target.type);
        state.putString(BASE_KEY + "patient_id", target.patient_id);
        state.putString(BASE_KEY + "is_read", target.is_read);
    }

    public static void restoreInstanceState(ConsultHistoryQuestionActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.type = state.getInt(BASE_KEY + "type");
        target.patient_id = state.getString(BASE_KEY + "patient_id");
        target.is_read = state.getString(BASE_KEY + "is_read");
    }
}
