/*
 * Maps the Header element of an XML response with Simple XML. Each of the four child elements is
 * optional and read as a string, and because strict is false, unknown elements are ignored.
 */
package kr.co.belsanex.android;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Header", strict = false)
public class ResponseHeader {

    @Element(name = "ClientName", required = false)
    private String clientName;

    /**
     * Kept as text, so callers compare codes as strings.
     */
    @Element(name = "ResultCode", required = false)
    private String resultCode;

    @Element(name = "ResultMessage", required = false)
    private String resultMessage;

    /**
     * Also arrives as text, so callers must parse it before using it as a number.
     */
    @Element(name = "ResultCount", required = false)
    private String resultCount;

    public String getClientName() {
        return clientName;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultCount() {
        return resultCount;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultCount(String resultCount) {
        this.resultCount = resultCount;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

}
