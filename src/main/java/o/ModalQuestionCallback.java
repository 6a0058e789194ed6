/*
 * Forwards the study sheet's question answers to PlotlineModal.handleAnswer, together with the
 * sheet, question container and scroll view captured when the callback was built.
 */
package o;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

import internal.AnswerListener;

/** Hands each answered (or closed) question page of the study sheet back to the sheet. */
public final class ModalQuestionCallback implements AnswerListener {
    private final PlotlineModal modal;
    private final LinearLayout containerView;
    private final NestedScrollView scrollView;

    public ModalQuestionCallback(PlotlineModal modal, LinearLayout containerView, NestedScrollView scrollView) {
        this.modal = modal;
        this.containerView = containerView;
        this.scrollView = scrollView;
    }

    @Override
    public void onAnswer(String questionId, Integer questionIndex, Boolean skipped, List<String> answers) {
        // The questionId is dropped; only the index, the skipped flag and the answers are passed
        // on, together with the three stored views.
        PlotlineModal.handleAnswer(modal, containerView, scrollView, questionIndex, skipped, answers);
    }
}
