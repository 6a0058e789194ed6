package internal;

import java.util.List;

/**
 * Receives the outcome of one question page of a study: the question's id, its position, whether
 * it was skipped (closed) and the chosen answers (option ids, a rating value or typed text).
 */
public interface AnswerListener {
    void onAnswer(String questionId, Integer questionIndex, Boolean skipped, List<String> answers);
}
