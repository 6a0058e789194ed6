/*
 * Adapts a String value callback to DocumentData. It copies the incoming frame data into its own
 * FrameInfo and asks the String callback for text. It then writes that text, together with the
 * chosen keyframe document's other fields, into one DocumentData that it returns every time.
 * DocumentRating.setStringValueCallback creates it.
 */
package o;

import com.airbnb.lottie.model.DocumentData;

class TextKeyframeListener extends ValueCallback<DocumentData> {
    final FrameInfo val$frameInfo;
    final ValueCallback val$callback;
    final DocumentData val$documentData;

    TextKeyframeListener(FrameInfo frameInfo, ValueCallback callback, DocumentData documentData) {
        this.val$frameInfo = frameInfo;
        this.val$callback = callback;
        this.val$documentData = documentData;
    }

    @Override
    public DocumentData getValue(FrameInfo frameInfo) {
        return getDocumentValue(frameInfo);
    }

    public DocumentData getDocumentValue(FrameInfo<DocumentData> frameInfo) {
        this.val$frameInfo.set(frameInfo.getStartFrame(), frameInfo.getEndFrame(), frameInfo.getStartValue().HaptikSDK$a, frameInfo.getEndValue().HaptikSDK$a, frameInfo.getLinearKeyframeProgress(), frameInfo.getInterpolatedKeyframeProgress(), frameInfo.getOverallProgress());
        String str = (String) this.val$callback.getValue(this.val$frameInfo);
        // The end document is used only when eased progress is exactly 1.0; at 0.99 the start
        // document's fields are kept.
        DocumentData data = frameInfo.getInterpolatedKeyframeProgress() == 1.0f ? frameInfo.getEndValue() : frameInfo.getStartValue();
        this.val$documentData.InstrumentAction(str, data.InstrumentAction, data.toString, data.TemplateStorageManager$storage$2, data.HaptikSDK$c, data.ah$a, data.values, data.Instrument, data.invoke, data.HaptikSDK$d, data.ag$a, data.valueOf, data.$values);
        return this.val$documentData;
    }
}
