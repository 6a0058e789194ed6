/*
 * Turns text-document keyframes into the document to show at a given progress. With a value
 * callback installed, it hands the keyframe's frames and documents to that callback. Otherwise it
 * switches from the start document to the end document only at full progress.
 * setStringValueCallback lets a caller supply just a string, and the wrapper it installs reuses
 * one FrameInfo and one DocumentData on every frame.
 */
package o;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentRating extends KeyframeAnimator<DocumentData> {
    @Override
    DocumentData getKeyframeValue(AnimationKeyframe<DocumentData> keyframe, float f) {
        return getDocumentValue(keyframe, f);
    }

    public DocumentRating(List<AnimationKeyframe<DocumentData>> list) {
        super(list);
    }

    public void setStringValueCallback(ValueCallback<String> callback) {
        FrameInfo frameInfo = new FrameInfo();
        DocumentData documentData = new DocumentData();
        super.setValueCallback(new TextKeyframeListener(frameInfo, callback, documentData));
    }

    DocumentData getDocumentValue(AnimationKeyframe<DocumentData> keyframe, float f) {
        DocumentData documentData;
        if (valueCallback != null) {
            ValueCallback<DocumentData> obj = valueCallback;
            float f2 = keyframe.startFrame;
            // A missing end frame is sent to the callback as Float.MAX_VALUE, and a missing end
            // value is sent as the start document.
            float floatValue = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue();
            DocumentData documentData2 = keyframe.startValue;
            if (keyframe.endValue == null) {
                documentData = keyframe.startValue;
            } else {
                documentData = (DocumentData) keyframe.endValue;
            }
            return (DocumentData) obj.resolveValue(f2, floatValue, documentData2, documentData, f, getInterpolatedKeyframeProgress(), getProgress());
        } else if (f != 1.0f || keyframe.endValue == null) {
            return (DocumentData) keyframe.startValue;
        } else {
            return (DocumentData) keyframe.endValue;
        }
    }
}
