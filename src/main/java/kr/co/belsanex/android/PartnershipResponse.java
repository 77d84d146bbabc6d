/*
 * Maps the PARTNERSHIP element to an optional Header and an optional Body. Either one is null when
 * absent, and strict=false skips any other child elements.
 */
package kr.co.belsanex.android;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PARTNERSHIP", strict = false)
public class PartnershipResponse {
    @Element(name = "Header", required = false)
    private ResponseHeader header;
    @Element(name = "Body", required = false)
    private PC001Body body;

    public ResponseHeader getHeader() {
        return header;
    }

    public PC001Body getBody() {
        return body;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setBody(PC001Body body) {
        this.body = body;
    }
}
