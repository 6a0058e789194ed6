package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One question of an in-app study, with its answer options. */
public class StudyQuestion {
    public final String id;
    public final String text;
    public final List<String> options;

    public StudyQuestion(String id, String text, List<String> options) {
        this.id = id;
        this.text = text;
        this.options = options;
    }

    /** Sample questions for previewing the study dialog. */
    public static List<StudyQuestion> createMockList() {
        List<StudyQuestion> list = new ArrayList<>();
        list.add(new StudyQuestion("q1", "How would you rate this screen?", Arrays.asList("1", "2", "3", "4", "5")));
        list.add(new StudyQuestion("q2", "Did you find what you were looking for?", Arrays.asList("Yes", "No")));
        return list;
    }
}
