package CymeTia;

import java.io.File;

public class HttpTestOptions
{
    public boolean statusCode;
    public boolean statusMessage;
    public boolean responseHeaders;
    public boolean requestHeaders;
    public boolean responseLines;
    public boolean requestLines;
    public boolean validateUrl;
    public boolean validateHttpMethod;
    public boolean caseInsensitive;
    public boolean ignoreOrder;
    public boolean validateRequestHeaders;
    public boolean encodeRequest;
    public boolean encodeResponse;
    public boolean resetConnection;
    public boolean interrupted;
    public String skipHeaders;
    public String skipUrlParameters;
    public String skipRequestElements;
    public String lineSeparator;
    public String httpTestFile;
    public String responseFile;
    public String extraX;
    public String extraY;
    public String extraZ;
    public Boolean useFileA;
    public Boolean useFileB;
    public ArgumentList argumentList;
    public String tokenMask;
    
    public HttpTestOptions() {
        this.useFileA = null;
        this.useFileB = null;
        this.argumentList = new ArgumentList();
        this.tokenMask = "";
    }
    
    public static HttpTestOptions parse(final String filePath, final String strResponseFile, final String text) throws ParseException {
        String lsTemp = null;
        final HttpTestOptions cmdLn = new HttpTestOptions();
        final boolean isExist = TextUtils.fileExists(new File(filePath));
        if (isExist) {
            lsTemp = TextUtils.readFile(filePath, "utf-8");
        }
        cmdLn.lineSeparator = "\r\n";
        if (isExist && !lsTemp.contains("\r\n") && lsTemp.contains("\n")) {
            cmdLn.lineSeparator = "\n";
        }
        cmdLn.httpTestFile = filePath;
        cmdLn.responseFile = strResponseFile;
        if (TextUtils.isEmpty(text)) {
            cmdLn.requestLines = true;
            cmdLn.responseLines = true;
            return cmdLn;
        }
        for (final String s : TextUtils.split(text, ",")) {
            if (TextUtils.sameText(s, "StatusCode")) {
                cmdLn.statusCode = true;
            }
            if (TextUtils.sameText(s, "StatusMessage")) {
                cmdLn.statusMessage = true;
            }
            else if (TextUtils.sameText(s, "RequestHeaders")) {
                cmdLn.requestHeaders = true;
            }
            else if (TextUtils.sameText(s, "ResponseHeaders")) {
                cmdLn.responseHeaders = true;
            }
            else if (TextUtils.sameText(s, "RequestLines")) {
                cmdLn.requestLines = true;
            }
            else if (TextUtils.sameText(s, "ResponseLines")) {
                cmdLn.responseLines = true;
            }
            else if (TextUtils.sameText(s, "ValidateUrl")) {
                cmdLn.validateUrl = true;
            }
            else if (TextUtils.sameText(s, "ValidateHttpMethod")) {
                cmdLn.validateHttpMethod = true;
            }
            else if (TextUtils.sameText(s, "ValidateRequestHeaders")) {
                cmdLn.validateRequestHeaders = true;
            }
            else if (TextUtils.sameText(s, "IgnoreOrder")) {
                cmdLn.ignoreOrder = true;
            }
            else if (TextUtils.sameText(s, "CaseInsensitive")) {
                cmdLn.caseInsensitive = true;
            }
            else if (TextUtils.sameText(s, "EncodeRequest")) {
                cmdLn.encodeRequest = true;
            }
            else if (TextUtils.sameText(s, "EncodeResponse")) {
                cmdLn.encodeResponse = true;
            }
            else if (TextUtils.sameText(s, "ResetConnection")) {
                cmdLn.resetConnection = true;
            }
            else if (TextUtils.sameText(s, "Interrupted")) {
                cmdLn.interrupted = true;
            }
            else if (TextUtils.startsWith(s, "TokenMask=", true)) {
                cmdLn.tokenMask = s.substring("TokenMask=".length());
            }
            else if (TextUtils.startsWith(s, "SkipURLParameters=", true)) {
                cmdLn.skipUrlParameters = s.substring("SkipURLParameters=".length());
            }
            else if (TextUtils.startsWith(s, "SkipRequestElements=", true)) {
                cmdLn.skipRequestElements = s.substring("SkipRequestElements=".length());
            }
            else {
                if (!TextUtils.startsWith(s, "SkipHeaders=", true)) {
                    continue;
                }
                cmdLn.skipHeaders = s.substring("SkipHeaders=".length());
            }
        }
        return cmdLn;
    }
    
    @Override
    public String toString() {
        final StringBuilder value = new StringBuilder();
        if (this.statusCode) {
            value.append("StatusCode");
        }
        if (this.statusMessage) {
            this.appendSeparator(value);
            value.append("StatusMessage");
        }
        if (this.requestHeaders) {
            this.appendSeparator(value);
            value.append("RequestHeaders");
        }
        if (this.responseHeaders) {
            this.appendSeparator(value);
            value.append("ResponseHeaders");
        }
        if (this.requestLines) {
            this.appendSeparator(value);
            value.append("RequestLines");
        }
        if (this.responseLines) {
            this.appendSeparator(value);
            value.append("ResponseLines");
        }
        if (this.validateUrl) {
            this.appendSeparator(value);
            value.append("ValidateUrl");
        }
        if (this.validateHttpMethod) {
            this.appendSeparator(value);
            value.append("ValidateHttpMethod");
        }
        if (this.ignoreOrder) {
            this.appendSeparator(value);
            value.append("IgnoreOrder");
        }
        if (this.validateRequestHeaders) {
            this.appendSeparator(value);
            value.append("ValidateRequestHeaders");
        }
        if (this.caseInsensitive) {
            this.appendSeparator(value);
            value.append("CaseInsensitive");
        }
        if (this.encodeRequest) {
            this.appendSeparator(value);
            value.append("EncodeRequest");
        }
        if (this.encodeResponse) {
            this.appendSeparator(value);
            value.append("EncodeResponse");
        }
        if (this.resetConnection) {
            this.appendSeparator(value);
            value.append("ResetConnection");
        }
        if (this.interrupted) {
            this.appendSeparator(value);
            value.append("Interrupted");
        }
        if (!TextUtils.isEmpty(this.lineSeparator)) {
            this.appendSeparator(value);
            value.append("LineSeparator").append("=").append(this.lineSeparator);
        }
        if (!TextUtils.isEmpty(this.httpTestFile)) {
            this.appendSeparator(value);
            value.append("HttpTestFile").append("=").append(this.httpTestFile);
        }
        if (!TextUtils.isEmpty(this.skipHeaders)) {
            this.appendSeparator(value);
            value.append("SkipHeaders").append("=").append(this.skipHeaders);
        }
        if (!TextUtils.isEmpty(this.tokenMask)) {
            this.appendSeparator(value);
            value.append("TokenMask").append("=").append(this.tokenMask);
        }
        if (!TextUtils.isEmpty(this.skipUrlParameters)) {
            this.appendSeparator(value);
            value.append("SkipURLParameters").append("=").append(this.skipUrlParameters);
        }
        if (!TextUtils.isEmpty(this.skipRequestElements)) {
            this.appendSeparator(value);
            value.append("SkipRequestElements").append("=").append(this.skipRequestElements);
        }
        return value.toString();
    }
    
    private void appendSeparator(final StringBuilder target) {
        if (target.length() > 0) {
            target.append(",");
        }
    }
}
