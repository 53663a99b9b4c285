/*
 * Holds the switches and filter strings for one HTTP test. parse builds it from a comma-separated
 * option list, and toString turns it back into a comma-separated string. parse reads the test file
 * only to choose the line separator, and it records both file paths. Flags default to false and
 * strings to null, except tokenMask, which starts empty. toString writes only set flags and
 * non-empty strings, so defaults are left out of its output.
 */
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
    /**
     * Boxed so that null can mean not set, apart from true or false.
     */
    public Boolean useFileA;
    public Boolean useFileB;
    /**
     * Each instance gets a new empty list; parse never fills it.
     */
    public ArgumentList argumentList;
    public String tokenMask;
    
    public HttpTestOptions() {
        this.useFileA = null;
        this.useFileB = null;
        this.argumentList = new ArgumentList();
        this.tokenMask = "";
    }
    
    /**
     * Items are matched one at a time, so "StatusCode,SkipHeaders=Date" sets statusCode and sets
     * skipHeaders to "Date".
     */
    public static HttpTestOptions parse(final String filePath, final String strResponseFile, final String text) throws ParseException {
        String content = null;
        final HttpTestOptions options = new HttpTestOptions();
        // content stays null when the file is missing; the exists check on the separator test
        // keeps it from being used.
        final boolean exists = TextUtils.fileExists(new File(filePath));
        if (exists) {
            content = TextUtils.readFile(filePath, "utf-8");
        }
        // CRLF is the default. LF is chosen only when the file has LF and no CRLF anywhere, so a
        // file with both, or a missing file, keeps CRLF.
        options.lineSeparator = "\r\n";
        if (exists && !content.contains("\r\n") && content.contains("\n")) {
            options.lineSeparator = "\n";
        }
        options.httpTestFile = filePath;
        options.responseFile = strResponseFile;
        // Empty option text turns on both line comparisons and returns before any other flag is
        // touched.
        if (TextUtils.isEmpty(text)) {
            options.requestLines = true;
            options.responseLines = true;
            return options;
        }
        // StatusCode sits in its own if, so the else-if chain below still runs for that item but
        // matches none of its names.
        for (final String s : TextUtils.split(text, ",")) {
            if (TextUtils.sameText(s, "StatusCode")) {
                options.statusCode = true;
            }
            if (TextUtils.sameText(s, "StatusMessage")) {
                options.statusMessage = true;
            }
            else if (TextUtils.sameText(s, "RequestHeaders")) {
                options.requestHeaders = true;
            }
            else if (TextUtils.sameText(s, "ResponseHeaders")) {
                options.responseHeaders = true;
            }
            else if (TextUtils.sameText(s, "RequestLines")) {
                options.requestLines = true;
            }
            else if (TextUtils.sameText(s, "ResponseLines")) {
                options.responseLines = true;
            }
            else if (TextUtils.sameText(s, "ValidateUrl")) {
                options.validateUrl = true;
            }
            else if (TextUtils.sameText(s, "ValidateHttpMethod")) {
                options.validateHttpMethod = true;
            }
            else if (TextUtils.sameText(s, "ValidateRequestHeaders")) {
                options.validateRequestHeaders = true;
            }
            else if (TextUtils.sameText(s, "IgnoreOrder")) {
                options.ignoreOrder = true;
            }
            else if (TextUtils.sameText(s, "CaseInsensitive")) {
                options.caseInsensitive = true;
            }
            else if (TextUtils.sameText(s, "EncodeRequest")) {
                options.encodeRequest = true;
            }
            else if (TextUtils.sameText(s, "EncodeResponse")) {
                options.encodeResponse = true;
            }
            else if (TextUtils.sameText(s, "ResetConnection")) {
                options.resetConnection = true;
            }
            else if (TextUtils.sameText(s, "Interrupted")) {
                options.interrupted = true;
            }
            else if (TextUtils.startsWith(s, "TokenMask=", true)) {
                options.tokenMask = s.substring("TokenMask=".length());
            }
            else if (TextUtils.startsWith(s, "SkipURLParameters=", true)) {
                options.skipUrlParameters = s.substring("SkipURLParameters=".length());
            }
            else if (TextUtils.startsWith(s, "SkipRequestElements=", true)) {
                options.skipRequestElements = s.substring("SkipRequestElements=".length());
            }
            else {
                // Items that match no name or prefix are skipped without error.
                if (!TextUtils.startsWith(s, "SkipHeaders=", true)) {
                    continue;
                }
                options.skipHeaders = s.substring("SkipHeaders=".length());
            }
        }
        return options;
    }
    
    /**
     * The order here is fixed, with ValidateRequestHeaders after IgnoreOrder. LineSeparator and
     * HttpTestFile are written even though parse takes them from its arguments, not from the text,
     * so passing this output back to parse skips them as unrecognized.
     */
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
        // After parse this is always set, so the raw separator characters appear in the output.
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
    
    /**
     * Adds a comma only when something is already written, so statusMessage alone gives
     * "StatusMessage" with no leading comma.
     */
    private void appendSeparator(final StringBuilder target) {
        if (target.length() > 0) {
            target.append(",");
        }
    }
}
