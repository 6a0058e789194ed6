// Stand-in for Instabug's SurveyCache (SDK code, not served): the fetched surveys, kept in memory by id.
package com.instabug.survey.cache;

import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SurveyCache {
    private static final Map<Long, Survey> surveys = new LinkedHashMap<>();

    private SurveyCache() {
    }

    public static synchronized void insertOrUpdate(Survey survey) {
        surveys.put(survey.getId(), survey);
    }

    public static synchronized Survey getSurveyById(long id) {
        return surveys.get(id);
    }

    public static synchronized List<Survey> getSurveys() {
        return new ArrayList<>(surveys.values());
    }

    public static synchronized void delete(long id) {
        surveys.remove(id);
    }
}
