/*
 * Checks with Robolectric that ParseUtil.parseList turns a JSON array into model objects,
 * converting string, number and null values to the types the model declares. It also checks that
 * the list it is handed is given back untouched when the array is null. PatientCheckJYModel is
 * checked for reading a report's number and its indicator rows from JSON.
 */
package com.lanrelor.shaoxing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.lanrelor.shaoxing.activity.consult.model.ListItemConsultQuestionModel;
import com.lanrelor.shaoxing.activity.patient.model.PatientCheckJYModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilTest {

    @Test
    public void buildsModelsThroughTheirJsonBuildersConvertingTypes() throws Exception {
        JSONArray list = new JSONArray()
                .put(new JSONObject("{\"id\":\"7\",\"unread\":3,\"patient_sex\":\"1\",\"real_name\":\"张三\",\"is_read\":0}"))
                .put(new JSONObject("{\"id\":8,\"real_name\":null}"));

        // A null target list means parseList supplies the list it returns. The second object has
        // only id and real_name, so its other fields should stay at their defaults.
        ArrayList<ListItemConsultQuestionModel> models = ParseUtil.parseList(null, list, ListItemConsultQuestionModel.class);

        assertEquals(2, models.size());
        ListItemConsultQuestionModel first = models.get(0);
        // Values cross types here: the string "7" becomes the long 7, the number 3 a long, the
        // string "1" the float 1.0, and the number 0 the string "0".
        assertEquals(7L, first.id);
        assertEquals(3L, first.unread);
        assertEquals(1f, first.patient_sex, 0f);
        assertEquals("张三", first.real_name);
        assertEquals("0", first.is_read);
        assertEquals(8L, models.get(1).id);
        // A JSON null must come out as a Java null rather than as text.
        assertNull(models.get(1).real_name);
        // question is absent from the JSON, so it stays null.
        assertNull(models.get(1).question);
    }

    @Test
    public void appendsToAGivenListAndKeepsItWhenTheArrayIsMissing() throws Exception {
        // The constructor reads bgdh into NO and the indicator array into results, one entry per
        // element.
        PatientCheckJYModel model = new PatientCheckJYModel(new JSONObject(
                "{\"bgdh\":\"R1\",\"indicator\":[{\"jczbmc\":\"血糖\",\"jczbjg\":\"7.2\",\"ycts\":\"H\"}]}"));
        assertEquals("R1", model.NO);
        assertEquals(1, model.results.size());

        ArrayList<ListItemConsultQuestionModel> given = new ArrayList<ListItemConsultQuestionModel>();
        // With no array, the result must equal the given list, and nothing may be added to it.
        assertEquals(given, ParseUtil.parseList(given, null, ListItemConsultQuestionModel.class));
        assertEquals(0, given.size());
    }
}
