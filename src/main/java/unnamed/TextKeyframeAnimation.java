/*
 * Animates a text document between keyframes by switching between values rather than blending
 * them. interpolate returns the start value until progress reaches 1 and the end value after that,
 * unless a value callback is set, in which case the callback decides. addStringCallback turns a
 * callback that works on plain strings into a document callback that keeps all other text
 * properties from the current keyframe.
 */
package unnamed;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimationBase<TextDocument> {
    public TextKeyframeAnimation(List<AnimationKeyframe<TextDocument>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextDocument interpolate(AnimationKeyframe<TextDocument> keyframe, float keyframeProgress) {
        // The callback gets the frame range, the start and end values and three progress measures;
        // a missing end frame becomes Float.MAX_VALUE, and a missing end value falls back to the
        // start value.
        if (this.valueCallback != null) {
            float f = keyframe.startFrame;
            Float f2 = keyframe.endFrame;
            Object endValue = keyframe.endValue;
            return (TextDocument) this.valueCallback.getValueInternal(f, f2 == null ? Float.MAX_VALUE : f2.floatValue(), (TextDocument) keyframe.startValue, endValue == null ? (TextDocument) keyframe.startValue : (TextDocument) endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getInterpolatedCurrentKeyframeProgress());
        } else if (keyframeProgress == 1.0f && keyframe.endValue != null) {
            return (TextDocument) keyframe.endValue;
        } else {
            return (TextDocument) keyframe.startValue;
        }
    }

    public void addStringCallback(FrameValueCallback<String> callback) {
        // Both objects are created once and reused on every frame, so each call overwrites the
        // document returned by the one before.
        final FrameInfo stringFrame = new FrameInfo();
        final TextDocument result = new TextDocument();
        super.setValueCallback(new FrameValueCallback<TextDocument>() {
            @Override
            public TextDocument getValue(FrameInfo<TextDocument> frameInfo) {
                // Passes only the text of the start and end documents to the string callback.
                stringFrame.set(frameInfo.getStartFrame(), frameInfo.getEndFrame(), frameInfo.getStartValue().text, frameInfo.getEndValue().text, frameInfo.getLinearKeyframeProgress(), frameInfo.getInterpolatedKeyframeProgress(), frameInfo.getOverallProgress());
                String text = (String)callback.getValue(stringFrame);
                // Takes the style from the end document only when the interpolated progress is
                // exactly 1, and from the start document otherwise.
                TextDocument lastTextDocument = (frameInfo.getInterpolatedKeyframeProgress() == 1.0F) ? (TextDocument)frameInfo.getEndValue() : (TextDocument)frameInfo.getStartValue();
                result.set(text, lastTextDocument.fontName, lastTextDocument.size, lastTextDocument.justification, lastTextDocument.tracking, lastTextDocument.lineHeight, lastTextDocument.baselineShift, lastTextDocument.color, lastTextDocument.strokeColor, lastTextDocument.strokeWidth, lastTextDocument.strokeOverFill, lastTextDocument.boxPosition, lastTextDocument.boxSize);
                return result;
            }
        });
    }
}
