/*
 * ASN.1 value holding an object identifier followed by a context-tagged sequence. Encoding writes
 * both children and then wraps them under its own tag. Decoding parses them in the same order and
 * rejects any other identifier.
 */
package CymeTia;

class DataContentInfo extends Asn1Type {
    ObjectIdentifier contentType;
    AsnSequence contentInfo;

    public DataContentInfo() {
        this.contentType = new ObjectIdentifier();
        this.contentInfo = new AsnSequence(160);
        this.tag = 48;
    }

    @Override
    public void encode(final AsnEncoder target) throws DecodeException {
        // Children go to a scratch encoder first, so wrap can prefix the tag and the finished
        // length.
        final AsnEncoder temp = new AsnEncoder();

        this.contentType.encode(temp);
        this.contentInfo.encode(temp);

        temp.wrap(this.tag);
        target.append(temp.toByteArray());
    }

    @Override
    protected int decodeContent(final byte[] source, int index) throws DecodeException {
        index = this.contentType.parse(source, index);
        if (!this.contentType.valid) {
            return index;
        }

        // Only this one identifier is decoded; any other identifier throws with code 224.
        if (this.contentType.oid.equals("1.2.840.113549.1.9.22.1")) {
            index = this.contentInfo.parse(source, index, new AsnContext());
            if (!this.contentInfo.valid) {
                return index;
            }
        }
        else {
            throw new DecodeException(224, "Unrecognized Content-Type object identifier " + this.contentType.oid);
        }
        return this.decodeTrailer(source, index);
    }
}
