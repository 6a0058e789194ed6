/*
 * Leaf node for a declaration-style tag. The constructor stores the required text as coreValue,
 * and the output is one self-contained tag, so appendTail writes nothing. appendHead wraps the
 * value and attributes in matching delimiters chosen by the flag: true gives <!value attrs!>, and
 * false gives <?value attrs?>.
 */
package o;

import java.io.IOException;

import org.jsoup.nodes.Document;
import kotlin.jvm.internal.Intrinsics;

public class DeclarationNode extends MarkupLeafNode {
    private final boolean processingInstruction;

    public String name() {
        return coreValue();
    }

    public DeclarationNode(String value, boolean processingInstruction) {
        // A null value throws here, before either field is set.
        Intrinsics.checkNotNull((Object) value);
        this.coreValue = value;
        this.processingInstruction = processingInstruction;
    }

    @Override
    public String nodeName() {
        return "#declaration";
    }

    @Override // o.MarkupLeafNode
    void appendTail(Appendable appendable, int depth, Document.OutputSettings outputSettings) {
    }

    @Override // o.MarkupLeafNode
    void appendHead(Appendable appendable, int depth, Document.OutputSettings outputSettings) throws IOException {
        appendable.append("<").append(this.processingInstruction ? "!" : "?").append(coreValue());
        appendAttributes(appendable, outputSettings);
        appendable.append(this.processingInstruction ? "!" : "?").append(">");
    }

    @Override // o.MarkupLeafNode
    public String toString() {
        return outerHtml();
    }

    private void appendAttributes(Appendable appendable, Document.OutputSettings outputSettings) throws IOException {
        for (NodeAttribute attribute : attributes()) {
            // An attribute keyed "#declaration" is left out, and every other attribute gets one
            // leading space.
            if (!attribute.getKey().equals(nodeName())) {
                appendable.append(' ');
                attribute.appendHtml(appendable, outputSettings);
            }
        }
    }
}
