/*
 * Base class keeping a zip4j HeaderSignature for subclasses; it stays null until setSignature is
 * called.
 */
package o;

import net.lingala.zip4j.headers.HeaderSignature;

public abstract class HeaderSignatureHolder {
    private HeaderSignature signature;

    public HeaderSignature getSignature() {
        return this.signature;
    }

    public void setSignature(HeaderSignature signature) {
        this.signature = signature;
    }
}
